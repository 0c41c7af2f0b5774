/*
 * Defines a listener for list item taps and long presses, each given the view and its position.
 */
package com.android.scjkgj.tools;

import android.view.View;

/**
 * 列表条目点击、长按回调
 */
public interface OnItemClickLitener {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
