/*
 * Callbacks that report ID-binding and bind-confirmation results, failure text included, and plain
 * messages to the screen.
 */
package com.android.scjkgj.activitys.account.view;

public interface BindIdView {


    public void bindIdSuc();
    public void bindIdFailed(String errorMsg);

    public void confirmBindSuc();
    public void confirmBindFailed(String errorMsg);


    public void showMsg(String msg);


}
