/*
 * Callback for a tap on a settings list row, given its position.
 */
package com.android.scjkgj.activitys.setting.view;

/**
 * 设置列表行点击
 */
public interface OnItemClickCallBack {
    void onItemClick(int position);
}
