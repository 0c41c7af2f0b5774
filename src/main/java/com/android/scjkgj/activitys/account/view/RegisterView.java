/*
 * Registration callbacks: the code request outcome, success with the mobile and password used,
 * failure text, and plain messages.
 */
package com.android.scjkgj.activitys.account.view;

public interface RegisterView {


    public void getCodeSuccess();
    public void getCodeFailed();

    public void registerSuccess(String mobile,String pwd);
    public void registerFailed(String errorMsg);


    public void showMessage(String msg);


}
