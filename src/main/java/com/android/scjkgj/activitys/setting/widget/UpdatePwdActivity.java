/*
 * Runs the password change screen. The three password inputs are handed to UpdatePwdPresenterImp,
 * which adds a listener to each. On OK the presenter receives all three inputs and runs the
 * update. Results come back through the UpdatePwdView methods: success shows a toast and closes
 * the screen, while failures and other messages only show a toast.
 */
package com.android.scjkgj.activitys.setting.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.setting.presenter.UpdatePwdPresenter;
import com.android.scjkgj.activitys.setting.presenter.UpdatePwdPresenterImp;
import com.android.scjkgj.activitys.setting.view.UpdatePwdView;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.CustomClearableEditText;

public class UpdatePwdActivity extends BaseActivity implements UpdatePwdView {
    private UpdatePwdPresenter updatePwdPresenter;
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.iv_left)
    ImageView leftIv;
    @Bind(R.id.et_pwd_old)
    CustomClearableEditText oldPwdEt;
    @Bind(R.id.et_password_new)
    CustomClearableEditText newPwdEt;
    @Bind(R.id.et_password_again)
    CustomClearableEditText againPwdEt;

    @Override
    public void initializeBefore() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_update_pwd;
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText(getResources().getString(R.string.update_pwd));
        leftIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void initializeAfter() {
        // The presenter must exist before onClick's OK branch can run, since that branch calls it
        // directly.
        updatePwdPresenter = new UpdatePwdPresenterImp(this, this);
        updatePwdPresenter.addOldPwdListener(oldPwdEt);
        updatePwdPresenter.addNewPwdListener(newPwdEt);
        updatePwdPresenter.addAgainPwdListener(againPwdEt);
    }

    @OnClick({R.id.iv_left, R.id.ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ok:
                // The input views are passed rather than their text, so the presenter reads their
                // contents itself.
                updatePwdPresenter.updatePwd(oldPwdEt, newPwdEt, againPwdEt);
                break;
        }
    }

    @Override
    public void updatePwdSuc() {
        ToastUtil.showMessage(getResources().getString(R.string.update_pwd_suc));
        // The screen closes only on success, so after a failed attempt the typed passwords stay on
        // screen.
        finish();
    }

    @Override
    public void updatePwdFailed(String msg) {
        ToastUtil.showMessage(msg);
    }

    /**
     * Like updatePwdFailed, this only shows a toast and never closes the screen.
     */
    @Override
    public void showMsg(String error) {
        ToastUtil.showMessage(error);
    }
}
