package cn.gardavio.myktv.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecorationGridLayout extends RecyclerView.ItemDecoration {

    public int mDistance;

    public SpaceItemDecorationGridLayout(int space) {
        this.mDistance = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Assumes two columns: odd positions are the right column. Positions 0 and 1 get no top
        // gap, and the last item gets no bottom gap and, outside the first row, a top gap.
        final int p = parent.getChildLayoutPosition(view);
        final int itemCount = state.getItemCount();
        // 最后一个
        if (p == itemCount - 1) {
            outRect.bottom = 0;
            outRect.top = p < 2 ? 0 : mDistance;
        } else if (p % 2 == 1) {
            // 右边
            outRect.bottom = mDistance;
            // 第一行右边的不设置顶部间距
            if (p != 1) {
                outRect.top = mDistance;
            }
        } else if (p == 0) {
            // 第一个
            outRect.bottom = mDistance;
            outRect.top = 0;
        } else {
            // 左边
            outRect.bottom = mDistance;
            outRect.top = mDistance;
        }
    }

}
