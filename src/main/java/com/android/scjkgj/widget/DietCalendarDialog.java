/*
 * Shows a calendar page in a web view inside a dialog and marks days from the current month's diet
 * records. init sizes the web view, registers a load listener and loads the URL. Once the page
 * finishes, a controller requests this month's data with this dialog as its callback. A successful
 * result is handed to the web view through setDoneDays.
 */
package com.android.scjkgj.widget;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.Calendar;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthmanage.controller.DietCalendarController;
import com.android.scjkgj.base.BaseDialog;
import com.android.scjkgj.callback.DietCalendarResultListener;
import com.android.scjkgj.response.healthmanage.PerMonthForCalendarResponse;
import com.android.scjkgj.utils.DensityUtil;
import com.android.scjkgj.webview.JKGJWebview;

/**
 * 描述：webview日历
 */

public class DietCalendarDialog extends BaseDialog implements DietCalendarResultListener {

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
        // Fixes the web view at 300 by 360 dp, converted to pixels for this device.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DensityUtil.dip2px(mContext, 300),
                DensityUtil.dip2px(mContext, 360));
        progressWebView.setLayoutParams(params);

        // 页面加载完后取本月饮食记录，交给日历
        progressWebView.setLoadListener(new JKGJWebview.WebviewLoadListener() {
            @Override
            public void onPageStarted() {
            }

            @Override
            public void onPageFinished() {
                Calendar now = Calendar.getInstance();
                // Calendar.MONTH counts from zero, so March gives 2 and is sent as 3.
                new DietCalendarController(mContext, DietCalendarDialog.this).getDietPerMonthCalendarData(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
            }
        });
        progressWebView.loadUrl(url, null);
    }

    @Override
    public void getCalendrPerMonthDataSuc(PerMonthForCalendarResponse responsecalendar) {
        // Passes the month's records to the web view so it can mark the done days.
        progressWebView.setDoneDays(responsecalendar);
    }

    @Override
    public void getCalendrPerMonthDataFailed() {
    }

    @Override
    public int setLayout() {
        return R.layout.dialog_calendar_common;
    }

}
