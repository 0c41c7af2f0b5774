/*
 * Receives the selected row index each time the wheel is released.
 */
package com.android.scjkgj.widget.wheelview;

/**
 * 滚轮停止后回调选中项下标
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
