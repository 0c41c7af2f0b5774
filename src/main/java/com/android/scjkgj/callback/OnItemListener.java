/*
 * Callback interface reporting the list position of a clicked item.
 */
package com.android.scjkgj.callback;

public interface OnItemListener {
    void onItemClick(int position);
}
