package com.android.scjkgj.adapters.healthmap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.scjkgj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线分段列表的一行：图标、文字、副文字，可展开的途经站
 */
class SegmentRows {

    static class Row {
        int icon;
        String name;
        String sub;
        List<String> stations = new ArrayList<>();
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
        sub.setVisibility(row.sub == null ? View.GONE : View.VISIBLE);
        expandContent.removeAllViews();
        for (String station : row.stations) {
            TextView tv = new TextView(context);
            tv.setText(station);
            tv.setTextSize(13);
            tv.setPadding(0, 8, 0, 8);
            tv.setCompoundDrawablesWithIntrinsicBounds(com.jalvano.amap.R.drawable.dir_station, 0, 0, 0);
            tv.setCompoundDrawablePadding(10);
            expandContent.addView(tv);
        }
        final boolean expandable = !row.stations.isEmpty();
        expandImage.setVisibility(expandable ? View.VISIBLE : View.GONE);
        showExpanded(row, expandImage, expandContent);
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

    private static void showExpanded(Row row, ImageView expandImage, LinearLayout expandContent) {
        expandImage.setImageResource(row.expanded ? com.jalvano.amap.R.drawable.up : com.jalvano.amap.R.drawable.down);
        expandContent.setVisibility(row.expanded ? View.VISIBLE : View.GONE);
    }
}
