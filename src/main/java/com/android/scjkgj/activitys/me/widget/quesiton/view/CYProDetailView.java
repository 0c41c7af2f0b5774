/*
 * Callbacks for the problem-detail request: one result or error, plus loading state.
 */
package com.android.scjkgj.activitys.me.widget.quesiton.view;

import com.android.scjkgj.response.CYProDetailRes;

public interface CYProDetailView {
    void getSuccess(CYProDetailRes response);
    void getFailed(String message);
    void showLoading();
    void dismissLoading();
}
