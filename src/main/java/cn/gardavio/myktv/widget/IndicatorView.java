/*
 * Each setter stores its value. Those that change the view's size also call requestLayout, while
 * setSelection only redraws because the dots keep their size. onMeasure and onDraw both size the
 * dots through dotWidth and dotHeight, so the measured width matches what is drawn.
 */
package cn.gardavio.myktv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dots under a banner (widget.CycleViewPager): one dot per page, mInterval pixels apart, the
 * selected page's dot highlighted. With setIndicatorDrawable each dot is that drawable, in the
 * selected state for the current page (so a selector drawable shows both looks); otherwise the
 * dots are plain circles.
 */
public class IndicatorView extends View {

    private static final int[] STATE_SELECTED = {android.R.attr.state_selected};
    /**
     * An empty state set gives the drawable's normal look.
     */
    private static final int[] STATE_NORMAL = {};

    private int mCount;
    private int mSelection;
    private int mInterval;
    private final int mDotSize;
    private Drawable mIndicatorDrawable;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 6 dp, converted to pixels through the display density.
        mDotSize = (int) (6 * density);
        mInterval = (int) (6 * density);
    }

    public void setCount(int count) {
        mCount = count;
        requestLayout();
        invalidate();
    }

    public void setSelection(int selection) {
        mSelection = selection;
        invalidate();
    }

    public void setIndicatorDrawable(Drawable drawable) {
        mIndicatorDrawable = drawable;
        requestLayout();
        invalidate();
    }

    public void setInterval(int interval) {
        mInterval = interval;
        requestLayout();
        invalidate();
    }

    private int dotWidth() {
        // Falls back to mDotSize when there is no drawable or it reports no intrinsic width (0 or
        // negative).
        return mIndicatorDrawable != null && mIndicatorDrawable.getIntrinsicWidth() > 0 ? mIndicatorDrawable.getIntrinsicWidth() : mDotSize;
    }

    private int dotHeight() {
        return mIndicatorDrawable != null && mIndicatorDrawable.getIntrinsicHeight() > 0 ? mIndicatorDrawable.getIntrinsicHeight() : mDotSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 3 dots of 6 px with a 6 px interval give 3*6 + 2*6 = 30 plus padding.
        // Math.max keeps a count of 0 from giving a negative gap.
        int width = mCount * dotWidth() + Math.max(0, mCount - 1) * mInterval + getPaddingLeft() + getPaddingRight();
        int height = dotHeight() + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size unless the parent's spec is exact or smaller.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = dotWidth();
        int h = dotHeight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < mCount; i++) {
            // A selection outside 0 to mCount-1 highlights no dot.
            boolean selected = i == mSelection;
            if (mIndicatorDrawable != null) {
                // One drawable is shared by all dots, so its state and bounds are set again for
                // each dot before it is drawn.
                mIndicatorDrawable.setState(selected ? STATE_SELECTED : STATE_NORMAL);
                mIndicatorDrawable.setBounds(left, top, left + w, top + h);
                mIndicatorDrawable.draw(canvas);
            } else {
                // Opaque white for the selected dot, half-transparent white for the others.
                mPaint.setColor(selected ? 0xFFFFFFFF : 0x80FFFFFF);
                // The radius is half the smaller side, so the circle fits inside a dot cell that
                // is not square.
                canvas.drawCircle(left + w / 2f, top + h / 2f, Math.min(w, h) / 2f, mPaint);
            }
            left += w + mInterval;
        }
    }

}
