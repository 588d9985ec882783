/*
 * RecyclerView reserves this top inset above each item view, so in a vertical list it separates
 * rows.
 */
package cn.gardavio.myktv.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives every item mDistance on its top side.
 */
public class SpaceItemDecorationTop extends RecyclerView.ItemDecoration {

    public int mDistance;

    public SpaceItemDecorationTop(int space) {
        this.mDistance = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Applied to the first item too, so the list also starts with this gap.
        outRect.top = mDistance;
    }

}
