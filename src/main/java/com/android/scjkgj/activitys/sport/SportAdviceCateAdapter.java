/*
 * Feeds a two-level list: each group is an advice category and its children are that category's
 * intensity strings. The child whose group and child positions match the activity's current
 * selection is highlighted. Group and child rows reuse the platform's simple list layouts and set
 * their colours on every bind. The selection is read from the activity's fields only at bind time,
 * so the highlight moves only when the list is bound again.
 */
package com.android.scjkgj.activitys.sport;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.android.scjkgj.bean.sport.SportAdviceType;

import java.util.List;

/**
 * 填写日志左侧目录：组为运动类别，子项为强度；当前选中的子项高亮
 */
public class SportAdviceCateAdapter extends BaseExpandableListAdapter {

    /**
     * Supplies the inflater context and also the currentGroup/currentChild pair that marks the
     * selected intensity.
     */
    private AddSportReportActivity activity;
    private List<SportAdviceType.Advice> list;

    public SportAdviceCateAdapter(AddSportReportActivity activity, List<SportAdviceType.Advice> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        // A null list shows as an empty list rather than failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<String> children = list.get(groupPosition).getChildren();
        // A category whose children are null has zero rows, so expanding it shows nothing.
        return children == null ? 0 : children.size();
    }

    @Override
    public SportAdviceType.Advice getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(getGroup(groupPosition).getName());
        textView.setTextColor(Color.parseColor("#333333"));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(getChild(groupPosition, childPosition));
        // 选中的强度高亮显示
        boolean selected = groupPosition == activity.currentGroup && childPosition == activity.currentChild;
        // Colour and background are set in both branches because convertView may come from a row
        // that was highlighted before. With group 1, child 0 selected, only that row turns teal on
        // light grey and every other child goes back to grey on white.
        textView.setTextColor(selected ? Color.parseColor("#0DB4C7") : Color.parseColor("#666666"));
        convertView.setBackgroundColor(selected ? Color.parseColor("#F2F2F2") : Color.WHITE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
