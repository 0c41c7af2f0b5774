/*
 * Reports a tapped list item by its adapter position.
 */
package com.android.scjkgj.activitys.home.presenter;

/**
 * 列表条目点击回调
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
