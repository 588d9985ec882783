package cn.gardavio.myktv.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page each time a scroll comes to rest with the last item on screen.
 */
public abstract class onLoadMoreListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        // GridLayoutManager is a LinearLayoutManager too.
        int countItem = manager.getItemCount();
        int lastItem = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        if (countItem > 0 && lastItem == countItem - 1) {
            onLoading(countItem, lastItem);
        }
    }

    /**
     * @param countItem the number of items in the list
     * @param lastItem  the position of the last visible item (countItem - 1)
     */
    protected abstract void onLoading(int countItem, int lastItem);
}
