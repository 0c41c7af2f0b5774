/*
 * Generic RecyclerView adapter over a list that inflates the same layout for every row. Binding
 * runs from onBindViewHolder to ViewHolder.refreshData and then to the subclass's convert. A row
 * tap goes to one optional listener along with the holder's adapter position. Each mutator changes
 * or replaces the list and then calls notifyDataSetChanged, so every visible row is rebound.
 */
package com.android.scjkgj.widget.AreaSelect;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>>{
	private Context context;
	private OnRecyclerItemClickListener listener;
	private int layoutId;
	/**
	 * Held by reference: addList and addItem change the caller's own list, and setList swaps in
	 * another list.
	 */
	private List<T> list;

	public BaseAdapter(Context context, List<T> list, int layoutId) {
		this.context = context;
		this.list = list;

		this.layoutId = layoutId;
	}

	/**
	 * 控制RecyclerView中显示complete
	 *
	 * @param holder
	 * @param t
	 * @param position
	 */
	public abstract void convert(BaseHolder holder, T t, int position);

	@NonNull
	@Override
	public BaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// viewType is passed along, but every row is inflated from the single layoutId.
		return new ViewHolder(layoutId, parent, viewType);
	}


	@Override
	public void onBindViewHolder(@NonNull BaseHolder<T> holder, int position) {

		// The holder's refreshData calls back into this adapter's convert.
		holder.refreshData(list.get(position), position);
	}

	@Override
	public int getItemCount() {

		// A null list shows zero rows instead of throwing.
		return list == null ? 0 : list.size();
	}

	public List<T> getList() {
		return list;
	}

	/**
	 * Needs a non-null current list; the whole data set is refreshed, not just the appended range.
	 */
	public void addList(List<T> lists) {
		list.addAll(lists);
		notifyDataSetChanged();

	}

	public void setList(List<T> lists) {
		list = lists;

		notifyDataSetChanged();
	}

	public void addItem(T t) {
		list.add(t);
		notifyDataSetChanged();
	}

	/**
	 * position must be between 0 and the list size, inclusive, or List.add throws.
	 */
	public void addItem(int position, T t) {
		list.add(position, t);
		notifyDataSetChanged();
	}

	public T getItem(int position) {
		return list.get(position);
	}


	/**
	 * 设置item的点击事件
	 *
	 * @param listener
	 */
	public void setItemClickListener(OnRecyclerItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * 处理每个item中的view
	 */
	class ViewHolder extends BaseHolder<T> implements View.OnClickListener {
		// 构造方法
		public ViewHolder(int layoutId, ViewGroup parent, int ViewType) {

			super(layoutId, parent, ViewType);
			// The whole row view is the click target.
			itemView.setOnClickListener(this);

		}

		/**
		 * 刷新数据
		 */
		@Override
		public void refreshData(T t, int position) {
			super.refreshData(t, position);
			convert(this, t, position);
		}

		@Override
		public void onClick(View view) {
			if (listener != null) {
				// getAdapterPosition can be RecyclerView.NO_POSITION while an update is pending,
				// so listeners must check for it.
				listener.onItemClickListener(view, getAdapterPosition());
			}
		}

	}
}
