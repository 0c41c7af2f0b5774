/*
 * Callback interface reporting the list position handed to onDel.
 */
package com.android.scjkgj.callback;

public interface OnSwipeListener {
    void onDel(int position);
}
