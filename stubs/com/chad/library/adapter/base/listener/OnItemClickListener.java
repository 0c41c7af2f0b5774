// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): item click listener added with RecyclerView.addOnItemTouchListener.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Clicks reach this listener through the rows: BaseQuickAdapter makes each data row clickable and, on
 * a click (a real tap or performClick), hands the row to every OnItemClickListener of its RecyclerView.
 * The position given is the data position (headers excluded); header, footer and empty rows are ignored.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    public abstract void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
