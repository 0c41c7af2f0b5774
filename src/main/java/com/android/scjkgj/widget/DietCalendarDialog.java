package com.android.scjkgj.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseDialog;
import com.android.scjkgj.utils.DensityUtil;
import com.android.scjkgj.webview.JKGJWebview;

/**
 * 描述：webview日历
 */

public class DietCalendarDialog extends BaseDialog {

    private JKGJWebview progressWebView;
    private Context mContext;
    private String url;

    public DietCalendarDialog(Context context, String url) {
        super(context, R.style.custom_dialog);
        this.mContext = context;
        this.url = url;

    }

    @Override
    public void init() {
        progressWebView = (JKGJWebview) findViewById(R.id.webview_calendar);
        // Fixed 300 x 360 dp, converted to pixels for this device. These LinearLayout params fit
        // only a LinearLayout parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DensityUtil.dip2px(mContext, 300),
                DensityUtil.dip2px(mContext, 360));
        progressWebView.setLayoutParams(params);

        // No extra request headers are sent.
        progressWebView.loadUrl(url, null);
    }

    @Override
    public int setLayout() {
        return R.layout.dialog_calendar_common;
    }

}
