/*
 * Shows one sport report's evaluation as a web page. initializeBefore takes the report id from the
 * "ID" extra that SportReportActivity puts on its intent. initializeAfter sets the title and loads
 * evaluate.html under HMP_HTTP_ROOT with that id as a query parameter. It also sets the web view's
 * top margin from a dimension resource.
 */
package com.android.scjkgj.activitys.sport;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.http.constants.HmpGlobal;
import com.android.scjkgj.webview.JKGJWebview;
import com.android.scjkgj.webview.WebViewActivity;
import com.android.scjkgj.webview.WebViewUtils;

public class SportReportDetailActivity extends WebViewActivity {

    @Bind(R.id.webview_activity)
    JKGJWebview webView;
    @Bind(R.id.tv_title)
    TextView titleTv;
    private String id;

    @Override
    public void createViews(Bundle savedInstanceState) {

    }

    @Override
    public void initializeBefore() {
        Intent intent = getIntent();
        id = intent.getStringExtra("ID");
    }

    @Override
    public void initializeAfter() {
        initViews();
    }

    public void initViews() {
        titleTv.setText("报告详情");
        webView.loadUrl(HmpGlobal.HMP_HTTP_ROOT + "/schemes/sport/evaluate.html?id="+id);//报告id
        // getDimensionPixelSize converts DIMEN_SIZE_50DP to whole pixels for the web view's top
        // margin. The other three margins are 0.
        int top = getResources().getDimensionPixelSize(R.dimen.DIMEN_SIZE_50DP);
        WebViewUtils.setMargins(this,webView,0,top,0,0);
    }
}
