/*
 * Shows the settings screen as a vertical list drawn by SettingAdapter, with this activity
 * receiving the list's row taps and switch toggles and serving as SettingPresenterImp's view. Row
 * taps are sent by position to password change, privacy, an update check, advice, an about page
 * and cache clearing. The exit view wipes saved account data and restarts at the login screen.
 * adapter and settingPresenter are only set in initializeAfter, so the handlers that use them
 * depend on it having run.
 */
package com.android.scjkgj.activitys.setting.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.account.widget.LoginActivity;
import com.android.scjkgj.activitys.healthmanage.yanshi.ACache;
import com.android.scjkgj.activitys.setting.SecretActivity;
import com.android.scjkgj.activitys.setting.presenter.SettingPresenter;
import com.android.scjkgj.activitys.setting.presenter.SettingPresenterImp;
import com.android.scjkgj.activitys.setting.view.OnItemClickCallBack;
import com.android.scjkgj.activitys.setting.view.OnSwitchListener;
import com.android.scjkgj.activitys.setting.view.SettingView;
import com.android.scjkgj.adapters.SettingAdapter;
import com.android.scjkgj.base.ActivityManager;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.utils.GlideCacheUtil;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.ReminderUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.webview.WebCongigEntity;
import com.android.scjkgj.webview.WebViewActivity;
import com.android.scjkgj.widget.UpdateDialog;
import com.android.scjkgj.widget.dialog.PromptDialogInterface;
import com.android.scjkgj.widget.dialog.ShowPromptDialog;

public class SettingActivity extends BaseActivity implements OnItemClickCallBack, SettingView, OnSwitchListener {
    /**
     * Used only for the update check on row 4.
     */
    private SettingPresenter settingPresenter;
    /**
     * Kept so clearCache and switchClick can redraw rows after they change saved state.
     */
    private SettingAdapter adapter;
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.iv_left)
    ImageView leftIv;
    @Bind(R.id.main)
    RecyclerView mainView;

    @Override
    public void initializeBefore() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText(getResources().getString(R.string.setting));
        leftIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void initializeAfter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mainView.setLayoutManager(layoutManager);
        // The adapter gets this activity in all three arguments; the activity implements
        // OnItemClickCallBack and OnSwitchListener, handled in onItemClick and switchClick.
        adapter = new SettingAdapter(this, this, this);
        mainView.setAdapter(adapter);
        // Built with this activity as its SettingView, so update results come back through
        // getUpdateInfoSuc or getUpdateInfoFailed.
        settingPresenter = new SettingPresenterImp(this, this);
    }

    @Override
    public void onItemClick(int position) {
        // Positions 0 and 2, and any above 7, do nothing here; row 2 is the one switchClick
        // redraws.
        switch (position) {
            case 1:
                startActivity(new Intent(this, UpdatePwdActivity.class));
                break;
            case 3:
                startActivity(new Intent(this, SecretActivity.class));
                break;
            case 4:
                settingPresenter.getUpdateInfo();
                break;
            case 5:
                startActivity(new Intent(this, AdviceActivity.class));
                break;
            case 6:
                WebViewActivity.jumpToMeWithTitleUrl(this,
                        new WebCongigEntity.Builder().title("关于我们").url("https://about.example/App/about.html").hodeTitle(true).build());
                break;
            case 7:
                // Asks "Clear cache?" with Cancel and Clear buttons; only Clear does anything.
                new ShowPromptDialog(this).showPromptNoTitle("是否清除缓存", "取消", "清除", new PromptDialogInterface() {
                    @Override
                    public void determineClickInterface() {
                        clearCache();
                        // Besides the image cache, the "YANSHI" entry in ACache is overwritten
                        // with an empty string.
                        ACache.get(SettingActivity.this).put("YANSHI", "");
                    }

                    @Override
                    public void cancelClickInterface() {

                    }
                }, true);
                break;
        }
    }

    /*清除完成缓存*/
    private void clearCache() {
        // After the image cache is cleared, every row is redrawn and a "clearing done" toast
        // appears.
        GlideCacheUtil.getInstance().clearImageAllCache(this);
        adapter.notifyDataSetChanged();
        ToastUtil.showMessage("清除完成");
    }

    /**
     * Back closes only this screen. Exit clears account, version and database state through
     * ReminderUtils, then logOut resets the preferences.
     */
    @OnClick({R.id.iv_left, R.id.exit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.exit:
                ReminderUtils.getInstance().deleteAccount(this);
                ReminderUtils.getInstance().clearVersion();
                ReminderUtils.getInstance().clearDB(this);
                logOut();
                break;
        }
    }

    /*退出登录*/
    private void logOut() {
        // Saved password, name and the bound user's ids are set to "", 0 or false rather than
        // removed, so the next account starts from none of them.
        PreferencesUtils.saveString(this, "pwd", "");
        PreferencesUtils.saveString(this, "name", "");
        PreferencesUtils.saveString(this, "idCard", "");
        PreferencesUtils.saveIntValues(this, "remoteId", 0);
        PreferencesUtils.saveString(this, "contractId", "");
        PreferencesUtils.saveBooleanValues(this, "isFromHuangHua", false);
        // Every activity held by ActivityManager is finished before LoginActivity is started from
        // this one.
        ActivityManager.getInstance().finishAllActivity();
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void getUpdateInfoSuc(String url, String serverV, String desc, boolean isRemind) {
        if (url == null) {
            return;
        }
        if (serverV == null) {
            serverV = "";
        }
        if (desc == null) {
            desc = "";
        }
        UpdateDialog dialog = new UpdateDialog(this, desc, serverV, "JKGJ" + System.currentTimeMillis(), url, isRemind);
        dialog.show();
    }

    @Override
    public void getUpdateInfoFailed(String msg) {
        // The presenter's message is shown as it is, and the screen stays open.
        ToastUtil.showMessage(msg);
    }

    @Override
    public void switchClick() {
        // Flips the saved "ONOFF" flag (on until first switched), then redraws row 2 so it shows
        // the new state.
        boolean isOpen = !PreferencesUtils.getBooleanValues(this, "ONOFF", true);
        PreferencesUtils.saveBooleanValues(this, "ONOFF", isOpen);
        adapter.notifyItemChanged(2);
    }
}
