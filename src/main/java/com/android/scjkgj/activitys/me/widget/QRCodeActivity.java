/*
 * Shows the activity_qrcode layout with a fixed title set in createViews. finishThis closes the
 * screen when the back icon is tapped. The initializeBefore and initializeAfter hooks are empty.
 */
package com.android.scjkgj.activitys.me.widget;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseActivity;

public class QRCodeActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView titleView;

    @Override
    public int setLayout() {
        return R.layout.activity_qrcode;
    }

    @Override
    public void initializeBefore() {

    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleView.setText("我的二维码");
    }

    @Override
    public void initializeAfter() {

    }

    @OnClick(R.id.iv_back)
    public void finishThis() {
        finish();
    }
}
