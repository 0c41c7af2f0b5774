/*
 * Callbacks for a password-reset screen: the code request outcome, the password update outcome,
 * and plain messages.
 */
package com.android.scjkgj.activitys.account.view;

public interface ForgetPwdView {


    public void getCodeSuccess();
    public void getCodeFailed();

    public void updatePwdSuc();
    public void updatePwdFailed(String errorMsg);


    public void showMessage(String msg);


}
