/*
 * Login outcome callbacks; success carries an integer bind status, and failure carries a message.
 */
package com.android.scjkgj.activitys.account.view;

public interface LoginView {


    public void loginSuc(int bindStatus);
    public void loginFailed(String errorMsg);

    public void showMsg(String msg);


}
