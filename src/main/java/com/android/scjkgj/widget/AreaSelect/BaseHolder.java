/*
 * ViewHolder base class that can inflate a layout against its parent without attaching it, with
 * helpers that find child views by id. refreshData is an empty hook for subclasses to override.
 */
package com.android.scjkgj.widget.AreaSelect;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 封装viewholder的基类
 * @param <T>
 */

public class BaseHolder<T> extends RecyclerView.ViewHolder {

	public BaseHolder(View itemView) {
		super(itemView);
	}

	public BaseHolder(int layoutId, ViewGroup parent, int ViewType) {
		super(((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId,
				parent, false));
	}

	/**
	 * The id must name a TextView inside this row, or the cast fails.
	 */
	public void setText(int id, CharSequence text) {
		((TextView) itemView.findViewById(id)).setText(text);
	}

	public View getViewById(int id) {
		return itemView.findViewById(id);
	}

	public void refreshData(T t,int position){

	}


}
