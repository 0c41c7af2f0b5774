/*
 * Base RecyclerView adapter that keeps its items in one ArrayList of BaseEntity subtypes. Each
 * method that changes that list also sends the matching notify call, so the view stays in step
 * with getItemCount.
 */
package com.android.scjkgj.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.android.scjkgj.bean.BaseEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListBaseAdapter<T extends BaseEntity> extends RecyclerView.Adapter {

    protected int mScreenWidth;

    public void setScreenWidth(int screenWidth) {
        this.mScreenWidth = screenWidth;
    }

    protected Context mContext;

    /**
     * Created once and never replaced, so the reference returned by getDataList stays valid across
     * setDataList and clear.
     */
    protected ArrayList<T> mDataList = new ArrayList<T>();


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Returns the live list; edits made through it send no notification to the RecyclerView.
     */
    public List<T> getDataList() {
        return this.mDataList;
    }


    /**
     * Copies the given items into the existing list rather than keeping the caller's collection,
     * then redraws everything.
     */
    public void setDataList(Collection<T> list) {
        this.mDataList.clear();
        this.mDataList.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Notifies only when items were really added: with 5 items and 3 new ones, rows 5 to 7 are
     * announced; an empty collection adds nothing and sends no notification.
     */
    public void addAll(Collection<T> list) {
        int lastIndex = this.mDataList.size();
        if (this.mDataList.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size());
        }
    }


    public void clear() {
        this.mDataList.clear();
        notifyDataSetChanged();
    }

}
