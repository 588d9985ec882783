/*
 * RecyclerView reserves this bottom inset below each item view, which sets the gap between
 * consecutive rows.
 */
package cn.gardavio.myktv.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives every item mDistance on its bottom side.
 */
public class SpaceItemDecorationBottom extends RecyclerView.ItemDecoration {

    public int mDistance;

    public SpaceItemDecorationBottom(int space) {
        this.mDistance = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // No position check, so the last item gets the gap too, leaving space at the list's end.
        outRect.bottom = mDistance;
    }

}
