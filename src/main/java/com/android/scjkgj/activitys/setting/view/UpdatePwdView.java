/*
 * Callbacks the password-change flow uses: success, failure message and validation messages.
 */
package com.android.scjkgj.activitys.setting.view;

public interface UpdatePwdView {
    void updatePwdSuc();

    void updatePwdFailed(String msg);

    void showMsg(String msg);
}
