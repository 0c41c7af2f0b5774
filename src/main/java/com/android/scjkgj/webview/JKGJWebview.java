/*
 * A WebView from the smtt SDK set up for in-app pages: scripts and DOM storage are on, every
 * navigation stays inside this view, and page start and finish go to an optional
 * WebviewLoadListener. Pages reach native data through the "jkgj" object, whose getData returns
 * cached JSON for a fixed set of keys. The calendar page receives finished days through
 * setDoneDays. The back key walks web history first only after setCanGoback(true).
 */
package com.android.scjkgj.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.android.scjkgj.response.healthmanage.PerMonthForCalendarResponse;
import com.android.scjkgj.utils.PreferencesUtils;
import com.google.gson.Gson;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 应用内网页：开启脚本与本地存储，页面在本控件内打开，加载开始/结束时通知监听者
 */
public class JKGJWebview extends WebView {

    public interface WebviewLoadListener {
        void onPageStarted();

        void onPageFinished();
    }

    /**
     * Optional; while it is null, load events are ignored.
     */
    private WebviewLoadListener loadListener;

    private boolean scrollListener;

    /**
     * Off by default, so the back key goes straight to the default handling.
     */
    private boolean canGoback;

    public JKGJWebview(Context context) {
        super(context);
        init();
    }

    public JKGJWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        // Both the bridge below and the javascript: call in setDoneDays need scripts enabled.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 本地图表页面（file:///android_asset/…）通过 jkgj.getData(key) 读取缓存的接口数据
        addJavascriptInterface(new DataBridge(getContext()), "jkgj");
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same view, and returning true tells the WebView the
                // navigation was handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (loadListener != null) {
                    loadListener.onPageStarted();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loadListener != null) {
                    loadListener.onPageFinished();
                }
            }
        });
    }

    public void setLoadListener(WebviewLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setScrollListener(boolean scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * 为 true 时返回键先在网页历史中后退
     */
    public void setCanGoback(boolean canGoback) {
        this.canGoback = canGoback;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks history only when the flag is set and history exists. Otherwise it
        // falls through to the default handling.
        if (canGoback && keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 日历页面（calendar.js）：把本月已完成的日期（yyyy-MM-dd）交给 setDoneDays
     */
    public void setDoneDays(PerMonthForCalendarResponse response) {
        List<String> days = new ArrayList<>();
        // A null response or body yields an empty list, so the page still receives
        // setDoneDays([]).
        if (response != null && response.getBody() != null) {
            for (PerMonthForCalendarResponse.CalendarDay day : response.getBody()) {
                if (day.isFinished()) {
                    days.add(day.getDate());
                }
            }
        }
        // Gson turns the list into a JSON array of quoted strings, which is also a valid
        // JavaScript literal. For example, two finished days give
        // javascript:setDoneDays(["d1","d2"]);.
        loadUrl("javascript:setDoneDays(" + new Gson().toJson(days) + ");");
    }

    /**
     * 把 PreferencesUtils（"setting"）中缓存的 JSON 交给页面：BPData、BPRecordData7/30/90、
     * BSData、BSRecordData、BSRecordCurveData
     */
    static class DataBridge {
        /**
         * The allow-list of keys page scripts may read; any other key, or null, returns null.
         */
        private static final Set<String> KEYS = new HashSet<>(Arrays.asList(
                "BPData", "BPRecordData7", "BPRecordData30", "BPRecordData90",
                "BSData", "BSRecordData", "BSRecordCurveData"));

        private Context context;

        DataBridge(Context context) {
            // Holds the application context, so the bridge does not keep the Activity that created
            // the view.
            this.context = context.getApplicationContext();
        }

        /**
         * Without this annotation the method is not visible to page scripts on newer platform
         * versions.
         */
        @JavascriptInterface
        public String getData(String key) {
            if (key == null || !KEYS.contains(key)) {
                return null;
            }
            return PreferencesUtils.getStringValues(context, key);
        }
    }
}
