/*
 * Base list adapter for the spinner popup: a subclass only supplies the text for each position,
 * and each row is a plain TextView showing that text.
 */
package com.android.scjkgj.widget.nicespinner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * NiceSpinner 的下拉列表适配器：默认每行一个 TextView，显示 getItemInDataset 的文字
 */
public abstract class NiceSpinnerAdapter<T> extends BaseAdapter {

    protected Context mContext;
    private List<T> mItems;

    public NiceSpinnerAdapter(Context context, List<T> items) {
        this.mContext = context;
        this.mItems = items;
    }

    /**
     * 第 position 项显示的文字
     */
    public abstract String getItemInDataset(int position);

    @Override
    public int getCount() {
        // A null list counts as empty, which NiceSpinner reads as nothing to show.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // A recycled TextView already has its padding, so only new views get it. Any other kind of
        // convertView is replaced.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(mContext);
            // 12 dp in pixels, applied on all four sides. For example, at density 2.0 this gives
            // 24 px.
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
        }
        textView.setText(getItemInDataset(position));
        return textView;
    }
}
