package cn.gardavio.myktv.widget;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps between the items of a linear list, none before the first item: mDistance above each
 * later item, or to its left when the list runs horizontally.
 */
public class SpaceItemDecorationLinearLayout extends RecyclerView.ItemDecoration {

    public int mDistance;

    public SpaceItemDecorationLinearLayout(int space) {
        this.mDistance = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int p = parent.getChildLayoutPosition(view);
        if (p <= 0) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.left = mDistance;
        } else {
            outRect.top = mDistance;
        }
    }

}
