/*
 * Spaces and paints dividers for a RecyclerView with a linear layout. getItemOffsets reserves
 * dividerHeight pixels after every item, the last one included. onDraw fills that strip with the
 * paint set up in the constructor, beneath the item views.
 */
package com.android.scjkgj.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线：每个条目后留出 dividerHeight（px）并以给定颜色填充
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private int orientation;
    private int dividerHeight;
    private Paint paint;

    /**
     * @param orientation   LinearLayoutManager.VERTICAL(1) 或 HORIZONTAL(0)
     * @param dividerHeight 分割线宽度（px）
     * @param dividerColor  分割线颜色资源
     */
    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // dividerColor is resolved as a color resource id at construction time, not used as a raw
        // ARGB value.
        paint.setColor(ContextCompat.getColor(context, dividerColor));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL (1) is treated as horizontal, so the gap goes on the
        // right instead of the bottom.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (orientation == LinearLayoutManager.VERTICAL) {
            int left = parent.getPaddingLeft();
            // The bar spans the parent's inner width. Example: a child with bottom 200,
            // bottomMargin 0 and dividerHeight 2 gets a rect from y=200 to y=202.
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(left, top, right, top + dividerHeight, paint);
            }
        } else {
            // Horizontal bars span the parent's inner height and start at each child's right edge
            // plus its right margin.
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, top, left + dividerHeight, bottom, paint);
            }
        }
    }
}
