/*
 * Declares the one action a settings screen asks of its presenter, fetching update information.
 */
package com.android.scjkgj.activitys.setting.presenter;

public interface SettingPresenter {

    //获取版本更新信息
    void getUpdateInfo();
}
