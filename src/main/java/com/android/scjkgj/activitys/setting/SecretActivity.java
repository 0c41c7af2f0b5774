/*
 * Shows and toggles the user's privacy setting. After setup, the stored contractId and remoteId
 * are sent through PrivateManageController to read the current state, which sets the switch image
 * and the onOff flag. Tapping the switch row sends a set request and, on success, flips the image
 * and the flag and shows a toast. The back button closes the screen.
 */
package com.android.scjkgj.activitys.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.setting.presenter.PrivateManageController;
import com.android.scjkgj.activitys.setting.view.PrivateView;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.ToastUtil;

/**
 * 隐私设置页Activity
 */
public class SecretActivity extends BaseActivity {

    /**
     * 持有标题栏文字引用
     */
    @Bind(R.id.tv_title)
    TextView titleTv;

    /**
     * 持有开关控件引用
     */
    @Bind(R.id.iv_secret_switch)
    ImageView switchIv;

    /**
     * 隐私设置逻辑类
     */
    private PrivateManageController privateManageController;

    /**
     * 标记当前开关状态
     */
    private boolean onOff;


    /**
     * The controller has to exist before initializeAfter runs, since initPrivate and setPrivate
     * both call it.
     */
    @Override
    public void initializeBefore() {
        //初始化逻辑类
        privateManageController = new PrivateManageController(this);
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        //设置标题栏
        titleTv.setText(getResources().getString(R.string.secrete_title));
    }

    /**
     * 初始化私密状态
     */
    private void initPrivate() {

        // The stored contractId is passed to the controller as the area code, and remoteId as the
        // person id.
        String contractId = PreferencesUtils.getStringValues(this, "contractId");
        int remoteId = PreferencesUtils.getIntValues(this, "remoteId");

        privateManageController.getPrivate(contractId, remoteId, new PrivateView() {
            @Override
            public void setPrivateSuc() {

            }

            @Override
            public void setPrivateFail(String msg) {

            }

            @Override
            public void getPrivateSuc(String onOff) {
                // Any status message other than "1", including null, shows the switch as off.
                if ("1".equals(onOff)){
                    SecretActivity.this.onOff = true;
                    switchIv.setImageResource(R.mipmap.ic_switch_on);
                }else {
                    SecretActivity.this.onOff = false;
                    switchIv.setImageResource(R.mipmap.ic_switch_off);
                }
            }

            @Override
            public void getPrivateFail(String msg) {

            }
        });
    }

    /**
     * 设置私密状态
     */
    private void setPrivate() {

        String contractId = PreferencesUtils.getStringValues(this, "contractId");
        int remoteId = PreferencesUtils.getIntValues(this, "remoteId");

        // The loading indicator is hidden in both set callbacks. The request itself carries no
        // target state, so onOff, which stays false until a read succeeds, decides which image and
        // toast are shown.
        showLoading();
        privateManageController.setPrivate(contractId, remoteId, new PrivateView() {
            @Override
            public void setPrivateSuc() {
                hideLoading();
                // onOff still holds the old state here, so it is checked before being inverted
                // below; for example, true shows the off image and the closing toast, then becomes
                // false.
                if (onOff){
                    //已经开启，修改为关闭状态
                    switchIv.setImageResource(R.mipmap.ic_switch_off);
                    ToastUtil.showMessage("关闭隐私成功");
                }else {
                    //已经关闭，修改为开启状态
                    switchIv.setImageResource(R.mipmap.ic_switch_on);
                    ToastUtil.showMessage("打开隐私成功");
                }
                //取反标记
                onOff = !onOff;
            }

            @Override
            public void setPrivateFail(String msg) {
                hideLoading();
                ToastUtil.showMessage(msg);
            }

            @Override
            public void getPrivateSuc(String onOff) {

            }

            @Override
            public void getPrivateFail(String msg) {

            }
        });
    }

    @Override
    public void initializeAfter() {
        //初始化私密状态
        initPrivate();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_secret;
    }

    @OnClick({R.id.iv_left, R.id.rlyt_switch})
    public void onClick(View v){
        // Both ids are also wired by the view binder; any other id falls through with no action.
        switch (v.getId()){
            case R.id.iv_left:
                finish();
                break;

            case R.id.rlyt_switch:
                setPrivate();
                break;
        }
    }
}
