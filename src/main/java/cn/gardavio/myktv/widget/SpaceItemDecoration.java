package cn.gardavio.myktv.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps between the items of a horizontal row of mCount items: every item but the last of each
 * group of mCount gets mDistance on its right.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int mDistance;
    public int mCount;

    public SpaceItemDecoration(int space, int count) {
        this.mDistance = space;
        this.mCount = count;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int p = parent.getChildLayoutPosition(view);
        if (mCount <= 0 || p % mCount != mCount - 1) {
            outRect.right = mDistance;
        }
    }

}
