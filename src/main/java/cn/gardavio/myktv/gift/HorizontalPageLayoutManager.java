/*
 * Keeps one horizontal scroll offset, mOffsetX, and on every layout or scroll recomputes which
 * positions fall in the visible window. Each one is placed in a fixed grid cell, and item i lands
 * on page i / (rows * columns). The scroll offset, range and extent methods and the three judge
 * methods use the same page arithmetic as fill(). PagingScrollHelper and PagingItemDecoration
 * therefore see the same pages and cells that are laid out.
 */
package cn.gardavio.myktv.gift;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Lays items out page by page, rows x columns cells a page, pages side by side horizontally;
 * each page is as wide as the RecyclerView. Only the cells that show are attached.
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager implements PageDecorationLastJudge {

    private final int mRows;
    private final int mColumns;
    private final int mOnePageSize;
    private int mOffsetX;
    private final Rect mInsets = new Rect();

    public HorizontalPageLayoutManager(int rows, int columns) {
        // Rows and columns are raised to at least 1, so mOnePageSize is never 0 and the divisions
        // below never divide by zero.
        this.mRows = Math.max(rows, 1);
        this.mColumns = Math.max(columns, 1);
        this.mOnePageSize = mRows * mColumns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    public int getPageCount() {
        // This is ceiling division. With 2 rows by 4 columns (8 per page), 10 items give (10 + 7)
        // / 8 = 2 pages, and 0 items give 0 pages.
        return (getItemCount() + mOnePageSize - 1) / mOnePageSize;
    }

    private int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getMaxOffset() {
        // This is the left edge of the last page. With 0 or 1 pages the max gives 0, so an empty
        // adapter never yields a negative limit.
        return Math.max(0, (getPageCount() - 1) * getPageWidth());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The pre-layout pass is skipped; cells are placed only in the real layout pass.
        if (state.isPreLayout()) {
            return;
        }
        // The offset is clamped again because the item count or the width may have shrunk since
        // the last scroll.
        mOffsetX = Math.max(0, Math.min(mOffsetX, getMaxOffset()));
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returning only the part actually moved tells RecyclerView where an edge was hit. For
        // example, at offset 0 a dx of -30 consumes 0.
        int offset = Math.max(0, Math.min(mOffsetX + dx, getMaxOffset()));
        int consumed = offset - mOffsetX;
        mOffsetX = offset;
        fill(recycler);
        return consumed;
    }

    /** Attaches and places the cells that are (partly) on screen at mOffsetX, recycles the rest. */
    private void fill(RecyclerView.Recycler recycler) {
        // Every attached view is scrapped first and the visible ones are added back below, so each
        // pass rebuilds the visible set from scratch.
        detachAndScrapAttachedViews(recycler);
        int pageWidth = getPageWidth();
        // Integer division drops the remainder: a 1000px page with 3 columns gives 333px cells and
        // leaves 1px unused on the right.
        int cellWidth = pageWidth / mColumns;
        int cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / mRows;
        // The cellWidth > 0 test skips placement while the RecyclerView has no width yet.
        for (int i = 0; i < getItemCount() && cellWidth > 0; i++) {
            int page = i / mOnePageSize;
            int index = i % mOnePageSize;
            // Example with 2 rows by 4 columns and 100px cells on a 400px page: item 10 is on page
            // 1 at index 2, column 2, so left = paddingLeft + 600 - mOffsetX. It shows only once
            // mOffsetX exceeds 200.
            int left = getPaddingLeft() + page * pageWidth + (index % mColumns) * cellWidth - mOffsetX;
            int top = getPaddingTop() + (index / mColumns) * cellHeight;
            // Skips cells lying wholly left or right of the padded viewport. A cell cut by either
            // edge is still laid out.
            if (left + cellWidth <= getPaddingLeft() || left >= getPaddingLeft() + pageWidth) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            calculateItemDecorationsForChild(view, mInsets);
            // The view is measured to the cell minus its decoration insets, so the divider gaps
            // fit inside the cell. layoutDecorated then spans the full cell, insets included.
            view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth - mInsets.left - mInsets.right), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, cellHeight - mInsets.top - mInsets.bottom), View.MeasureSpec.EXACTLY));
            layoutDecorated(view, left, top, left + cellWidth, top + cellHeight);
        }
        // The scrap that remains holds cells that left the viewport, and recycling returns them to
        // the pool. A copy is iterated because recycleView removes entries from the scrap list.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // Jumps to the start of the item's page without clamping; the next onLayoutChildren clamps
        // it. With 8 per page, position 9 gives page 1, so the offset becomes one page width.
        mOffsetX = position / mOnePageSize * getPageWidth();
        requestLayout();
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return mOffsetX;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        // The range is all pages and the extent is one page, so PagingScrollHelper's ceiling of
        // range / extent equals getPageCount().
        return getPageCount() * getPageWidth();
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getPageWidth();
    }

    @Override
    public boolean isLastColumn(int position) {
        // Gives the column within the page. With 2 rows by 4 columns, position 11 gives 11 % 8 = 3
        // and 3 % 4 = 3, which is the last column.
        return position % mOnePageSize % mColumns == mColumns - 1;
    }

    @Override
    public boolean isLastRow(int position) {
        // Gives the row within the page. With 2 rows by 4 columns, position 13 gives 13 % 8 = 5
        // and 5 / 4 = 1, which is the last of 2 rows.
        return position % mOnePageSize / mColumns == mRows - 1;
    }

    @Override
    public boolean isPageLast(int position) {
        // This is true for every position on the final page, not only for its last item.
        return position / mOnePageSize == getPageCount() - 1;
    }

}
