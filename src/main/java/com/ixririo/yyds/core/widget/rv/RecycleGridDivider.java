/*
 * getItemOffsets runs for each child. It shifts the adapter position past the headers, returns
 * early for headers and footers, works out the column, and splits the gap so every column keeps
 * the same width. The column is position modulo span count, which counts every item as one span.
 */
package com.ixririo.yyds.core.widget.rv;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of `space` pixels between the cells of a grid, and around it when includeEdge is set.
 * The first headCount and last footCount items (headers and footers) get no gap.
 */
public class RecycleGridDivider extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean includeEdge;
    private int headCount = 0;
    private int footCount = 0;

    public RecycleGridDivider(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    public void setHeadFootCount(int headCount, int footCount) {
        this.headCount = headCount;
        this.footCount = footCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view being removed reports NO_POSITION (−1), which stays negative and gets no offsets.
        int position = parent.getChildAdapterPosition(view) - headCount;
        int itemCount = state.getItemCount() - headCount - footCount;
        if (position < 0 || position >= itemCount) {
            return;
        }
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = position % spanCount;
        if (includeEdge) {
            // Each column's left plus right equals space·(spanCount+1)/spanCount, keeping cells
            // equal: space 12 over 3 columns gives (12,4), (8,8), (4,12).
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            outRect.top = position < spanCount ? space : 0;
            outRect.bottom = space;
        } else {
            outRect.left = column * space / spanCount;
            // Without edges each pair sums to space·(spanCount−1)/spanCount: space 12 over 3
            // columns gives (0,8), (4,4), (8,0).
            outRect.right = space - (column + 1) * space / spanCount;
            // Every row but the first gets a top gap and no row gets a bottom gap, so the grid has
            // no outer space.
            outRect.top = position >= spanCount ? space : 0;
        }
    }
}
