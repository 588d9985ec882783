/*
 * Reserves room for dividers between the cells of a paged grid and draws them. It asks a
 * PageDecorationLastJudge, such as HorizontalPageLayoutManager, which positions sit in a page's
 * last column or row. getItemOffsets adds the gaps, which that layout manager subtracts when it
 * measures a cell, and onDraw paints the divider drawable into those gaps.
 */
package cn.gardavio.myktv.gift;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines of the paged gift grid: a divider to the right of every cell but the page's last
 * column and below every cell but the page's last row, as the layout manager judges them.
 */
public class PagingItemDecoration extends RecyclerView.ItemDecoration {

    private final PageDecorationLastJudge mJudge;
    private final Drawable mDivider;
    private final int mSize;

    public PagingItemDecoration(Context context, PageDecorationLastJudge judge) {
        this.mJudge = judge;
        // The theme's listDivider drawable is used when the context's theme provides one;
        // otherwise the divider is a translucent white ColorDrawable.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable divider = a.getDrawable(0);
        a.recycle();
        this.mDivider = divider != null ? divider : new ColorDrawable(0x33FFFFFF);
        // A ColorDrawable reports an intrinsic size of -1, so the max with 1 gives a 1px line. A
        // divider with an intrinsic height of 2 gives 2px.
        this.mSize = Math.max(1, Math.max(mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position gets no offsets from this decoration.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Gaps go only on the right and bottom. With 4 columns, cells in columns 0 to 2 get a
        // right gap of mSize and column 3 gets none.
        outRect.set(0, 0, mJudge.isLastColumn(position) ? 0 : mSize, mJudge.isLastRow(position) ? 0 : mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (!mJudge.isLastColumn(position)) {
                // The vertical line runs mSize past the cell's bottom, so it also fills the corner
                // where the right and bottom gaps meet.
                mDivider.setBounds(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom() + mSize);
                mDivider.draw(c);
            }
            if (!mJudge.isLastRow(position)) {
                // This horizontal line fills the bottom gap across the cell's width.
                mDivider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSize);
                mDivider.draw(c);
            }
        }
    }

}
