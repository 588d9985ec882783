package cn.gardavio.myktv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The song row's "来一首" button. Mode 0 is the plain button; in mode 1 (queued or waiting for the
 * download) the share of the download done, setProgress 0-100, fills the button from the left
 * behind its text.
 */
public class ProgressButton extends TextView {

    private static final int MODE_NORMAL = 0;
    private static final int MODE_PROGRESS = 1;

    private int mMode = MODE_NORMAL;
    private int mProgress;
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressPaint.setColor(0x66FF4A8D);
    }

    public void setButtonMode(int mode) {
        if (mMode != mode) {
            mMode = mode;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        progress = Math.max(0, Math.min(100, progress));
        if (mProgress != progress) {
            mProgress = progress;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMode == MODE_PROGRESS && mProgress > 0) {
            canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mProgressPaint);
        }
        super.onDraw(canvas);
    }

}
