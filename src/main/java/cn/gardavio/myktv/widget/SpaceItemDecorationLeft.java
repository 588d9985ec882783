package cn.gardavio.myktv.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal gaps of a grid with mSpanCount columns: mDistance before the first column, between
 * the columns and after the last one, shared out so that every cell keeps the same width.
 */
public class SpaceItemDecorationLeft extends RecyclerView.ItemDecoration {

    public int mDistance;
    public int mSpanCount;

    public SpaceItemDecorationLeft(int space, int spanCount) {
        this.mDistance = space;
        this.mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int p = parent.getChildLayoutPosition(view);
        if (p < 0 || mSpanCount <= 0) {
            return;
        }
        // 第几列
        final int column = p % mSpanCount;
        outRect.left = mDistance - column * mDistance / mSpanCount;
        outRect.right = (column + 1) * mDistance / mSpanCount;
    }

}
