/*
 * Computes per-item offsets for a grid so that outer edges and gaps between columns all equal
 * space. A layout manager that is not a GridLayoutManager is treated as one column.
 */
package com.android.scjkgj.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间距：每格四周留出间距，列与列之间平分
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public RecyclerViewItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int column = position % spanCount;
        // Left and right offsets are split so adjacent columns sum to space. With space 30 and 3
        // columns, columns 0, 1 and 2 get left 30, 20, 10 and right 10, 20, 30, so each inner gap
        // is 10+20=30.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        // Only the first row gets a top offset. Later rows rely on the bottom offset of the row
        // above.
        if (position < spanCount) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
