/*
 * Receives update-check results: download url, server version, description and remind flag, or a
 * failure message.
 */
package com.android.scjkgj.activitys.setting.view;

public interface SettingView {
    void getUpdateInfoSuc(String url, String serverV, String desc, boolean isRemind);

    void getUpdateInfoFailed(String msg);
}
