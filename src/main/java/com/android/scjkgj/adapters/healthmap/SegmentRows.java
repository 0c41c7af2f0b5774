/*
 * Backs the drive, walk and bus segment lists. The constructor adds the start row, each subclass
 * constructor appends its own rows and then calls addEnd, and getView binds every Row through the
 * shared bind method. The expanded flag is stored on the Row itself, so each row keeps its open or
 * closed state while views are recycled.
 */
package com.android.scjkgj.adapters.healthmap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.scjkgj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线分段列表（驾车、步行、公交共用）：出发、子类加入的各段、到达终点；
 * 每行图标、文字、副文字，可展开的途经站
 */
abstract class SegmentRows extends BaseAdapter {
    protected Context mContext;
    /**
     * Filled only during construction, and a row's index here is its item id.
     */
    protected List<Row> mRows = new ArrayList<>();

    SegmentRows(Context context) {
        mContext = context;
        mRows.add(new Row(R.drawable.ic_route_start, "出发"));
    }

    /**
     * 各段加完后由子类调用
     */
    protected void addEnd() {
        // Calling this before the subclass adds its rows would put the end row in the middle of
        // the list.
        mRows.add(new Row(R.drawable.ic_route_end, "到达终点"));
    }

    @Override
    public int getCount() {
        return mRows.size();
    }

    @Override
    public Object getItem(int position) {
        return mRows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(mContext, mRows.get(position), convertView, parent);
    }

    static class Row {
        int icon;
        String name;
        String sub;
        List<String> stations = new ArrayList<>();
        /**
         * False by default, so rows with stations start closed.
         */
        boolean expanded;

        Row(int icon, String name) {
            this.icon = icon;
            this.name = name;
        }
    }

    static View bind(Context context, final Row row, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_route_segment, parent, false);
        }
        ImageView icon = (ImageView) convertView.findViewById(R.id.segment_dir_icon);
        TextView name = (TextView) convertView.findViewById(R.id.segment_name);
        TextView sub = (TextView) convertView.findViewById(R.id.segment_sub);
        final ImageView expandImage = (ImageView) convertView.findViewById(R.id.segment_expand_image);
        final LinearLayout expandContent = (LinearLayout) convertView.findViewById(R.id.segment_expand_content);
        View item = convertView.findViewById(R.id.segment_item);
        icon.setImageResource(row.icon);
        name.setText(row.name);
        sub.setText(row.sub);
        // Rows without sub text hide the view instead of showing an empty line.
        sub.setVisibility(row.sub == null ? View.GONE : View.VISIBLE);
        // convertView may still hold the previous row's station views, so they are removed before
        // this row's stations are added.
        expandContent.removeAllViews();
        for (String station : row.stations) {
            TextView tv = new TextView(context);
            tv.setText(station);
            tv.setTextSize(13);
            // The padding is in raw pixels, while the text size of 13 is in scaled pixels.
            tv.setPadding(0, 8, 0, 8);
            tv.setCompoundDrawablesWithIntrinsicBounds(com.jalvano.amap.R.drawable.dir_station, 0, 0, 0);
            tv.setCompoundDrawablePadding(10);
            expandContent.addView(tv);
        }
        final boolean expandable = !row.stations.isEmpty();
        expandImage.setVisibility(expandable ? View.VISIBLE : View.GONE);
        showExpanded(row, expandImage, expandContent);
        // Rows with no stations get no listener. The clickable flag is set afterwards because
        // setting a listener makes a view clickable.
        item.setOnClickListener(expandable ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row.expanded = !row.expanded;
                showExpanded(row, expandImage, expandContent);
            }
        } : null);
        item.setClickable(expandable);
        return convertView;
    }

    /**
     * The arrow and the station list both follow row.expanded, so calling this after a toggle
     * keeps them in step.
     */
    private static void showExpanded(Row row, ImageView expandImage, LinearLayout expandContent) {
        expandImage.setImageResource(row.expanded ? com.jalvano.amap.R.drawable.up : com.jalvano.amap.R.drawable.down);
        expandContent.setVisibility(row.expanded ? View.VISIBLE : View.GONE);
    }
}
