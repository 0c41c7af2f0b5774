/*
 * Binds a list of items to RecyclerView rows that all use one layout, with subclasses filling each
 * row in convert. onCreateViewHolder builds the inner ViewHolder, onBindViewHolder hands it the
 * row's item, and its refreshData passes that item on to convert. A tap on a row goes to the
 * listener from setItemClickListener. Every method that changes the list then redraws all rows
 * through notifyDataSetChanged.
 */
package com.android.scjkgj.widget.pullmore;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    private List<T> list;
    private int layoutId;
    private OnRecyclerItemClickListener listener;


    /**
     * Called once per bind with the holder, the row's item and its position.
     */
    public abstract void convert(BaseHolder holder, T t, int position);

    public BaseAdapter(List<T> list, int layoutId) {
        this.list = list;
        this.layoutId = layoutId;
        // A null list becomes an empty one, so the add methods work straight after construction.
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
    }


    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is passed along, but every row inflates the same layoutId.
        return new ViewHolder(layoutId, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        holder.refreshData(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * 添加列表
     *
     * @param list
     */
    public void addList(List<T> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes the caller makes to it show
     * up after the next notify.
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * 添加数据
     */
    public void addItem(T t) {
        list.add(t);
        notifyDataSetChanged();
    }


    public void addItem(int position, T data) {
        list.add(position, data);
        notifyDataSetChanged();
    }

    /**
     * 移除所有数据
     */
    public void removeList() {
        list.clear();
        notifyDataSetChanged();

    }

    /**
     * 获取指定位置的数据
     */
    public T getItem(int position) {

        return list.get(position);
    }


    class ViewHolder extends BaseHolder<T> implements View.OnClickListener {

        public ViewHolder(int layoutId, @NonNull ViewGroup parent, int viewType) {
            super(layoutId, parent, viewType);
            // The click handler is set once per holder, so a click reports getAdapterPosition at
            // tap time, which RecyclerView gives as -1 while the row has no position.
            itemView.setOnClickListener(this);
        }

        @Override
        public void refreshData(T t, int position) {
            super.refreshData(t, position);
            convert(this, t, position);

        }

        @Override
        public void onClick(View v) {
            // Without a listener, clicks are ignored.
            if (listener != null) {
                listener.onItemClickListener(v, getAdapterPosition());
            }
        }
    }

    public void setItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }
}
