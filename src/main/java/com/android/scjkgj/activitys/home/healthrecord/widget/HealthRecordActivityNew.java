/*
 * Shows a health record page in a web view whose address needs a key fetched at start.
 * initializeAfter asks a PrivateManageController for the key and passes this activity as the
 * TQKeyView callback. getTqKeySuc builds the page address from stored preferences and the key,
 * while a failure or an empty key only shows a toast. The right-hand title action opens
 * HealthRecordActivityOLD.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.familydoctor.view.TQKeyView;
import com.android.scjkgj.activitys.setting.presenter.PrivateManageController;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.webview.JKGJWebview;

/**
 * 健康档案
 */

public class HealthRecordActivityNew extends BaseActivity implements TQKeyView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.webview_jkda)
    JKGJWebview webview;
    private PrivateManageController privateManageController;

    @Override
    public int setLayout() {
        return R.layout.activity_health_record_new;
    }

    @Override
    public void initializeBefore() {

    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        tvTitle.setText("健康档案");
    }

    @Override
    public void initializeAfter() {

        privateManageController = new PrivateManageController(this);
        // The result comes back asynchronously through getTqKeySuc or getTqKeyFail on this
        // activity.
        privateManageController.getTQFuckKey(this);

    }

    @OnClick({R.id.iv_left, R.id.tvRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tvRight://家庭成员的档案（健康档案主页）
                startActivity(new Intent(this, HealthRecordActivityOLD.class));
                break;
        }
    }

    @Override
    public void getTqKeySuc(String key) {
        // TextUtils.isEmpty treats both null and "" as missing; either case shows the failure
        // toast and the web view stays unloaded.
        if (!TextUtils.isEmpty(key)) {
            String TQDANGANURL = PreferencesUtils.getStringValues(this, "TQDANGANURL");
            int uid = PreferencesUtils.getIntValues(this, "remoteId");
            // The stored prefix is joined directly to "key=", so it must already end where a query
            // parameter can start; for example, key abc and remoteId 42 give prefix +
            // "key=abc&pid=42".
            webview.loadUrl(TQDANGANURL + "key=" + key + "&pid=" + uid);
        } else {
            ToastUtil.showMessage("获取Key失败");
        }
    }

    @Override
    public void getTqKeyFail(String mssage) {
        ToastUtil.showMessage(mssage);
    }
}
