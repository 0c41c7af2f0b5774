/*
 * Callback interface reporting the list position of an item to delete.
 */
package com.android.scjkgj.callback;

public interface OnItemDelListener {
    void onItemDelClick(int position);
}
