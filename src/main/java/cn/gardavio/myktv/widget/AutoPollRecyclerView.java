package cn.gardavio.myktv.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that, once started, scrolls on by itself a few pixels a frame, as far as its
 * items reach; it stops when it leaves the window.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long TIME_AUTO_POLL = 16;
    private static final int STEP = 2;

    private boolean mRunning;

    private final Runnable mAutoPollTask = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            LayoutManager manager = getLayoutManager();
            if (manager != null && manager.canScrollHorizontally()) {
                if (canScrollHorizontally(1)) {
                    scrollBy(STEP, 0);
                }
            } else if (canScrollVertically(1)) {
                scrollBy(0, STEP);
            }
            postDelayed(this, TIME_AUTO_POLL);
        }
    };

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        removeCallbacks(mAutoPollTask);
        mRunning = true;
        postDelayed(mAutoPollTask, TIME_AUTO_POLL);
    }

    @Override
    protected void onDetachedFromWindow() {
        mRunning = false;
        removeCallbacks(mAutoPollTask);
        super.onDetachedFromWindow();
    }

}
