/*
 * Opens an online consultation. A button asks CYYSPresenter for a signature, passing this activity
 * as the CYYSView. getSignSuccess then builds a login URL for a partner web page from the returned
 * user id, sign and atime, and shows it in WebViewActivity. The right-hand title button opens the
 * user's question list, and the tip text shows progress while waiting and is cleared on either
 * outcome.
 */
package com.android.scjkgj.activitys.cyys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.cyys.presenter.CYYSPresenter;
import com.android.scjkgj.activitys.cyys.view.CYYSView;
import com.android.scjkgj.activitys.me.widget.quesiton.MyQuestionActivity;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.response.ChunyuSignResponse;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.webview.WebCongigEntity;
import com.android.scjkgj.webview.WebViewActivity;

/**
 * 在线咨询（春雨医生）：获取签名后以当前用户登录春雨医生的合作页面提问；可查看我的提问
 */
public class CyysActivity extends BaseActivity implements CYYSView {

    private CYYSPresenter cyysPresenter;
    private TextView tipTv;

    @Override
    public int setLayout() {
        return R.layout.activity_cyys;
    }

    @Override
    public void initializeBefore() {
        // Created before createViews, so the button handler below can use it from the first click.
        cyysPresenter = new CYYSPresenter();
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("在线咨询");
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tipTv = (TextView) findViewById(R.id.tv_empty_msg);
        findViewById(R.id.btn_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipTv.setText("正在进入在线咨询…");
                cyysPresenter.getSign("", CyysActivity.this);
            }
        });
        TextView rightTv = (TextView) findViewById(R.id.tvRight);
        rightTv.setText("我的提问");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CyysActivity.this, MyQuestionActivity.class));
            }
        });
    }

    @Override
    public void initializeAfter() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void getSignSuccess(ChunyuSignResponse sign) {
        tipTv.setText("");
        // A missing response or body is treated as a failure, so the URL is never built from null
        // fields.
        if (sign == null || sign.getBody() == null) {
            getSignFailed("");
            return;
        }
        // Body values are concatenated into the query as they are, in the order user_id, partner,
        // sign, atime.
        String url = "http://test.chunyu.mobi/cooperation/wap/login/?user_id=" + sign.getBody().getUserId()
                + "&partner=YOUR_PARTNER_ID&sign=" + sign.getBody().getSign() + "&atime=" + sign.getBody().getAtime();
        WebViewActivity.jumpToMeWithTitleUrl(this, new WebCongigEntity.Builder()
                .title("在线咨询").url(url).hodeTitle(false).build());
    }

    @Override
    public void getSignFailed(String msg) {
        // The message passed in is not shown; every failure gets the same retry toast.
        tipTv.setText("");
        ToastUtil.showMessage("获取数据失败，请稍后重试");
    }
}
