/*
 * Stand-in for PagerGridLayoutManager (com.shencoder:pagergridlayoutmanager, not served by any
 * registry here): a RecyclerView.LayoutManager that lays items out in pages of rows x columns,
 * row by row within a page, one page per RecyclerView width (HORIZONTAL) or height (VERTICAL).
 * The list scrolls freely and settles on the nearest page. The PagerChangedListener hears
 * onPagerIndexSelected(prePagerIndex, currentPagerIndex) when the current page changes (page 0 at
 * the first layout with items), onPagerCountChanged(pagerCount) when the number of pages changes.
 */
package com.shencoder.pagergridlayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A single scroll offset along the paging axis drives the layout. Each layout or scroll clamps
 * that offset to the start of the last page, then lays out only the one or two pages that overlap
 * the viewport, and recycles the other views. It then finds the current page by rounding offset
 * over page size. Every item is measured exactly to one cell: the padded RecyclerView size divided
 * by columns and rows. So the item views' own layout params are ignored.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager {

    public interface PagerChangedListener {
        void onPagerIndexSelected(int prePagerIndex, int currentPagerIndex);

        void onPagerCountChanged(int pagerCount);
    }

    private final int rows;
    private final int columns;
    private final boolean horizontal;
    private PagerChangedListener listener;
    private RecyclerView recyclerView;
    /** Scroll distance from the start of the first page, along the paging axis. */
    private int offset;
    private int pageCount;
    private int currentPage = -1;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        this.horizontal = orientation == RecyclerView.HORIZONTAL;
    }

    public void setPagerChangedListener(PagerChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public boolean canScrollHorizontally() {
        return horizontal;
    }

    @Override
    public boolean canScrollVertically() {
        return !horizontal;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int pageExtent() {
        return horizontal ? pageWidth() : pageHeight();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int perPage = rows * columns;
        int pages = (state.getItemCount() + perPage - 1) / perPage;
        if (pages != pageCount) {
            pageCount = pages;
            if (listener != null) listener.onPagerCountChanged(pageCount);
        }
        offset = Math.max(0, Math.min(offset, maxOffset()));
        fill(recycler, state);
        updateCurrentPage();
    }

    private int maxOffset() {
        return Math.max(0, (pageCount - 1) * pageExtent());
    }

    /** Lays out the items of the pages that the viewport shows. */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int extent = pageExtent();
        int cellWidth = pageWidth() / columns;
        int cellHeight = pageHeight() / rows;
        int perPage = rows * columns;
        int firstPage = extent > 0 ? offset / extent : 0;
        int lastPage = extent > 0 ? Math.min(pageCount - 1, (offset + extent - 1) / extent) : -1;
        int end = Math.min(state.getItemCount(), (lastPage + 1) * perPage);
        for (int position = firstPage * perPage; position < end; position++) {
            int page = position / perPage;
            int index = position % perPage;
            int left = getPaddingLeft() + (index % columns) * cellWidth;
            int top = getPaddingTop() + (index / columns) * cellHeight;
            if (horizontal) left += page * extent - offset;
            else top += page * extent - offset;
            View child = recycler.getViewForPosition(position);
            addView(child);
            child.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY));
            layoutDecorated(child, left, top, left + cellWidth, top + cellHeight);
        }
        // Views scrapped above and not laid out again go back to the pool.
        List<RecyclerView.ViewHolder> scrap = recycler.getScrapList();
        while (!scrap.isEmpty()) recycler.recycleView(scrap.get(scrap.size() - 1).itemView);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(offset + delta, maxOffset()));
        int consumed = target - offset;
        offset = target;
        fill(recycler, state);
        updateCurrentPage();
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || recyclerView == null || pageExtent() <= 0) return;
        int extent = pageExtent();
        int distance = Math.round(offset / (float) extent) * extent - offset;
        if (distance == 0) return;
        if (horizontal) recyclerView.smoothScrollBy(distance, 0);
        else recyclerView.smoothScrollBy(0, distance);
    }

    private void updateCurrentPage() {
        int extent = pageExtent();
        int page = pageCount == 0 || extent <= 0 ? -1 : Math.round(offset / (float) extent);
        if (page != currentPage) {
            int previous = currentPage;
            currentPage = page;
            if (page >= 0 && listener != null) listener.onPagerIndexSelected(previous, page);
        }
    }
}
