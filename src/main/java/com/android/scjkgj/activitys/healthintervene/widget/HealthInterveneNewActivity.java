/*
 * Shows a health intervention report in an embedded web view under a fixed title. createViews
 * configures zoom and wide-viewport settings, registers the activity as the load listener and
 * loads the report page. While a page loads, the title bar and a loading indicator are shown; when
 * loading finishes, both are hidden. onDestroy tears the web view down after the base class has
 * run.
 */
package com.android.scjkgj.activitys.healthintervene.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.webview.JKGJWebview;
import com.tencent.smtt.sdk.WebSettings;

public class HealthInterveneNewActivity extends BaseActivity implements JKGJWebview.WebviewLoadListener {


    @Bind(R.id.common_titlebar)
    LinearLayout titlebarLayout;
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.container)
    JKGJWebview webview;

    @Override
    public int setLayout() {
        return R.layout.activity_health_intervene_new;
    }

    @Override
    public void initializeBefore() {

    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText("健康干预");
        initWebViewSetting();
        loadUrl();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * The title bar is shown while a page loads and hidden again in onPageFinished, so a loaded
     * page fills the screen without it.
     */
    @Override
    public void onPageStarted() {
        showLoading();
        if(titlebarLayout.getVisibility() == View.GONE)
            titlebarLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onPageFinished() {

        if(titlebarLayout.getVisibility() == View.VISIBLE)
            titlebarLayout.setVisibility(View.GONE);

        hideLoading();
    }

    @OnClick(R.id.iv_left)
    public void onClick() {
        finish();
    }

    private void initWebViewSetting() {
        //配置是否可以朝浏览器上一次缩短和放大，
        WebSettings webSetting = webview.getSettings();
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        // Starts at 25 percent scale, alongside the wide viewport enabled above.
        webview.setInitialScale(25);
        webview.setCanGoback(true);
        webview.setLoadListener(this);
    }
    /**
     * Clears history, loads a blank page, empties the cache, pauses timers, destroys the view and
     * drops the field. The null check makes a second call do nothing.
     */
    private void destroyWebview() {
        if (webview != null) {
            webview.clearHistory();
            //加载一个空白页
            webview.loadUrl("about:blank");
            webview.clearCache(true);
            webview.pauseTimers();
            webview.destroy();
            webview = null;
        }

    }

    private void loadUrl() {
        webview.loadUrl("http://203.0.113.10:51280/pages/report/detail.html?token=YOUR_TOKEN&id=f4b0e604-0fbd-4e4f-a988-035b94c8a8ba");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyWebview();
    }

    @Override
    public void initializeAfter() {

    }
}
