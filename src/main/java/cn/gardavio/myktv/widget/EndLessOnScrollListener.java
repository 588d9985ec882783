package cn.gardavio.myktv.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

//加载数据
public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener {
    private int currentPage = 0;

    // The total number of items in the dataset after the last load
    private int previousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    private int visibleItemCount, totalItemCount, firstVisibleItem;

    private LinearLayoutManager mLinearLayoutManager;

    public EndLessOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();//屏幕数
        totalItemCount = mLinearLayoutManager.getItemCount();//总数
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        // After a load, no further load fires until the item count grows, so scrolling at the end
        // cannot call onLoadMore repeatedly.
        if (loading) {//是否加载更多
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // Fires when the last item is on screen, e.g. 20 items, 5 visible, first visible 15. Pages
        // start at 1. A load adding nothing leaves loading true, so no further call is made.
        if (!loading && (totalItemCount - visibleItemCount) <= firstVisibleItem) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    public abstract void onLoadMore(int current_page);
}
