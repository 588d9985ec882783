package cn.gardavio.songcurrentlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

/**
 * Shows lyrics: the row being sung is highlighted in the middle of the view, the rows before and
 * after it above and below. seekLrcToTime moves the highlight to the last row whose time has
 * come; setLrc(null) clears the view.
 */
public class LrcView extends View {

    private List<LrcRow> mRows;
    /** The highlighted row, -1 before the first row's time. */
    private int mCurrentRow = -1;
    private final Paint mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCurrentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mLineHeight;

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        mNormalPaint.setTextSize(textSize);
        mNormalPaint.setColor(0xFFCCCCCC);
        mNormalPaint.setTextAlign(Paint.Align.CENTER);
        mCurrentPaint.setTextSize(textSize * 1.2f);
        mCurrentPaint.setColor(0xFFFFD34D);
        mCurrentPaint.setTextAlign(Paint.Align.CENTER);
        mCurrentPaint.setFakeBoldText(true);
        mLineHeight = textSize * 2f;
    }

    public void setLrc(List<LrcRow> rows) {
        mRows = rows;
        mCurrentRow = -1;
        setContentDescription(null);
        invalidate();
    }

    public void seekLrcToTime(long timeMs) {
        if (mRows == null || mRows.isEmpty()) {
            return;
        }
        int row = -1;
        for (int i = 0; i < mRows.size() && mRows.get(i).time <= timeMs; i++) {
            row = i;
        }
        if (row != mCurrentRow) {
            mCurrentRow = row;
            // The sung line, for accessibility and for reading the screen.
            setContentDescription(row < 0 ? null : mRows.get(row).content);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRows == null || mRows.isEmpty()) {
            return;
        }
        float x = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        int middle = Math.max(mCurrentRow, 0);
        for (int i = 0; i < mRows.size(); i++) {
            float y = centerY + (i - middle) * mLineHeight;
            if (y < -mLineHeight || y > getHeight() + mLineHeight) {
                continue;
            }
            Paint paint = i == mCurrentRow ? mCurrentPaint : mNormalPaint;
            // Baseline that centres the text on y.
            canvas.drawText(mRows.get(i).content, x, y - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }

}
