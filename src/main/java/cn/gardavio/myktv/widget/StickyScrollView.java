package cn.gardavio.myktv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView whose descendant with android:tag="sticky" (e.g. a tab bar) stays at the top once
 * it has been scrolled past: it is drawn there, and touches on it go to the real view.
 */
public class StickyScrollView extends ScrollView {

    private static final String TAG_STICKY = "sticky";

    private boolean mTouchOnSticky;

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View findSticky() {
        return getChildCount() == 0 ? null : getChildAt(0).findViewWithTag(TAG_STICKY);
    }

    /** Left (x) or top (y) of the view in the scrolled content's coordinates. */
    private int offsetInContent(View view, boolean x) {
        int offset = 0;
        View v = view;
        while (v != this && v != null) {
            offset += x ? v.getLeft() : v.getTop();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return offset;
    }

    /** How far the sticky view is scrolled past the top, or 0 while it is still in place. */
    private int stuckBy(View sticky) {
        return sticky == null || sticky.getVisibility() != VISIBLE ? 0 : Math.max(0, getScrollY() - offsetInContent(sticky, false));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View sticky = findSticky();
        if (stuckBy(sticky) > 0) {
            canvas.save();
            canvas.translate(offsetInContent(sticky, true), getScrollY());
            canvas.clipRect(0, 0, sticky.getWidth(), sticky.getHeight());
            sticky.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View sticky = findSticky();
        int stuck = stuckBy(sticky);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchOnSticky = stuck > 0 && ev.getY() < sticky.getHeight();
        }
        if (mTouchOnSticky && stuck > 0) {
            // Moves the touch from the drawn copy onto the real view.
            MotionEvent moved = MotionEvent.obtain(ev);
            moved.offsetLocation(0, -stuck);
            boolean handled = super.dispatchTouchEvent(moved);
            moved.recycle();
            return handled;
        }
        return super.dispatchTouchEvent(ev);
    }

}
