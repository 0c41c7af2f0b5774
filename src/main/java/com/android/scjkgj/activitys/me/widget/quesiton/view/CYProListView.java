/*
 * Callbacks for the problem-list request; the list itself is read from the model.
 */
package com.android.scjkgj.activitys.me.widget.quesiton.view;

public interface CYProListView {
    void getSuccess();
    void getFailed(String message);
    void showLoading();
    void dismissLoading();
}
