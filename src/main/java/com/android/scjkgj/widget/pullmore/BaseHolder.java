/*
 * Row holder that inflates a layout into its item view and finds child views by id; refreshData
 * does nothing here and is overridden to bind data.
 */
package com.android.scjkgj.widget.pullmore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class BaseHolder<T> extends RecyclerView.ViewHolder {
    public BaseHolder(View itemView) {
        super(itemView);
    }

    public BaseHolder(int layoutId, ViewGroup parent, int viewType) {
        // The parent is passed so its layout params apply, but attachToRoot is false because
        // RecyclerView attaches rows itself.
        super(((LayoutInflater) (parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(layoutId, parent, false));
    }
    public void setText(int resId, CharSequence text) {
        TextView tv = itemView.findViewById(resId);
        tv.setText(text);
    }
    public View getViewById(int id) {
        return itemView.findViewById(id);
    }

    public void refreshData(T t, int position) {
    }
}
