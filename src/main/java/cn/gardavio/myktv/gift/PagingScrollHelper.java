/*
 * Watches the scroll state and flings of one RecyclerView to snap it page by page. Pages are
 * measured with the RecyclerView's scroll offset, extent and range on the axis its layout manager
 * scrolls. The scroll listener records the offset when a drag begins and snaps once scrolling goes
 * idle. The fling listener replaces RecyclerView's own fling with a smooth scroll to the
 * neighbouring page. setUpRecycleView has to come before scrollToPosition, and updateLayoutManger
 * must run again after the layout manager changes.
 */
package cn.gardavio.myktv.gift;

import android.support.v7.widget.RecyclerView;

/**
 * Makes a RecyclerView move a whole page at a time: a fling goes on to the next (or previous)
 * page, a slow drag settles on the nearest page. A page is the RecyclerView's scroll extent,
 * e.g. one screen of a HorizontalPageLayoutManager. The page shown is reported, once it has
 * settled, to the onPageChangeListener.
 */
public class PagingScrollHelper {

    private RecyclerView mRecyclerView;
    private onPageChangeListener mOnPageChangeListener;
    /**
     * Read in updateLayoutManger. It is false, meaning horizontal, when the RecyclerView has no
     * layout manager.
     */
    private boolean mVertical;
    /**
     * The offset where the last drag started. Flings count pages from here, not from where the
     * finger lifted.
     */
    private int mDragStartOffset;
    /**
     * The last page reported to the listener; a page is reported only when it differs from this
     * value.
     */
    private int mPage;

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Remembers where the drag began so that onFling can step exactly one page from it.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                mDragStartOffset = getOffset();
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int extent = getExtent();
                if (extent <= 0) {
                    return;
                }
                // Rounds to the nearest page. With a 400px extent, offset 650 gives 1.625, so the
                // target is page 2 and scrollToPage(2) moves 150px further.
                int target = Math.round(getOffset() / (float) extent);
                // When the offset is already aligned, the scroll that just ended was the snap
                // itself, so the page is reported instead of scrolling again.
                if (getOffset() != target * extent) {
                    scrollToPage(target);
                } else {
                    pageSettled(target);
                }
            }
        }
    };

    private final RecyclerView.OnFlingListener mOnFlingListener = new RecyclerView.OnFlingListener() {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            int extent = getExtent();
            if (extent <= 0) {
                return false;
            }
            int velocity = mVertical ? velocityY : velocityX;
            // Counting from the drag's start page means a fling moves one page whatever distance
            // was dragged. Starting on page 1, a positive velocity (toward higher offsets) targets
            // page 2.
            int startPage = Math.round(mDragStartOffset / (float) extent);
            scrollToPage(velocity > 0 ? startPage + 1 : startPage - 1);
            // Returning true consumes the fling, so RecyclerView does not also run its own fling.
            return true;
        }
    };

    public void setUpRecycleView(RecyclerView recyclerView) {
        // A previous RecyclerView is detached first so that two lists do not drive the same page
        // state.
        if (mRecyclerView != null && mRecyclerView != recyclerView) {
            mRecyclerView.removeOnScrollListener(mOnScrollListener);
            mRecyclerView.setOnFlingListener(null);
        }
        mRecyclerView = recyclerView;
        // Removing before adding keeps a repeated call on the same RecyclerView from registering
        // the scroll listener twice.
        recyclerView.removeOnScrollListener(mOnScrollListener);
        recyclerView.addOnScrollListener(mOnScrollListener);
        recyclerView.setOnFlingListener(mOnFlingListener);
        // This resets the page count to 0, even if the list is currently scrolled elsewhere.
        updateLayoutManger();
    }

    /** Reads the direction of the RecyclerView's (new) layout manager and starts again on page 0. */
    public void updateLayoutManger() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        mVertical = manager != null && manager.canScrollVertically();
        mDragStartOffset = 0;
        mPage = 0;
    }

    /** Jumps to the page holding the item at position. */
    public void scrollToPosition(int position) {
        // scrollToPosition does not settle the offset at once, so the page is computed later, in a
        // Runnable posted to the RecyclerView.
        mRecyclerView.scrollToPosition(position);
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                int extent = getExtent();
                if (extent > 0) {
                    pageSettled(Math.round(getOffset() / (float) extent));
                }
            }
        });
    }

    public int getPageCount() {
        int extent = getExtent();
        if (mRecyclerView == null || extent <= 0) {
            return 0;
        }
        int range = mVertical ? mRecyclerView.computeVerticalScrollRange() : mRecyclerView.computeHorizontalScrollRange();
        // This is ceiling division: a range of 1000 with an extent of 400 gives 3 pages.
        return (range + extent - 1) / extent;
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    private int getOffset() {
        return mVertical ? mRecyclerView.computeVerticalScrollOffset() : mRecyclerView.computeHorizontalScrollOffset();
    }

    private int getExtent() {
        if (mRecyclerView == null) {
            return 0;
        }
        return mVertical ? mRecyclerView.computeVerticalScrollExtent() : mRecyclerView.computeHorizontalScrollExtent();
    }

    private void scrollToPage(int page) {
        // Clamps the page to 0 through pageCount-1. With no pages the upper bound is -1, and the
        // max turns the result into 0.
        page = Math.max(0, Math.min(page, getPageCount() - 1));
        int distance = page * getExtent() - getOffset();
        // Already on the page, so nothing scrolls and no idle state will follow; the page is
        // reported directly.
        if (distance == 0) {
            pageSettled(page);
        } else if (mVertical) {
            mRecyclerView.smoothScrollBy(0, distance);
        } else {
            mRecyclerView.smoothScrollBy(distance, 0);
        }
    }

    private void pageSettled(int page) {
        // Repeated pages are dropped, so the listener hears each change once. The starting page 0
        // is never reported.
        if (page != mPage) {
            mPage = page;
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageChange(page);
            }
        }
    }

}
