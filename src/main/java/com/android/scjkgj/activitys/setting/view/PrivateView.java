/*
 * Callbacks for setting and reading the privacy option, each with success and failure.
 */
package com.android.scjkgj.activitys.setting.view;

public interface PrivateView {
    void setPrivateSuc();

    void setPrivateFail(String msg);

    void getPrivateSuc(String msg);

    void getPrivateFail(String msg);
}
