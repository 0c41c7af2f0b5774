/*
 * Shows either a configured page or an HTML snippet in a web view under a title bar. newInstance
 * stores the config in the arguments. createView reads the config back, sets the title and
 * listeners, and shows a loading indicator. One second later, on the main thread, it loads the URL
 * or the content. onPageFinished hides the indicator and lays out the title bar. canBack lets a
 * host step back through the web history before leaving.
 */
package com.android.scjkgj.webview;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.EventBusEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：通过webview显示
 */

public class WebViewFragment extends BaseFragment implements JKGJWebview.WebviewLoadListener {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.webview_fragment)
    JKGJWebview webView;
    @Bind(R.id.llayout_title)
    LinearLayout titleBar;

    private boolean hodeTitle;

    private String header;
    private String url;
    private String title;
    private String content;
    private boolean scrollListener;
    private WebCongigEntity webConfig;

    /**
     * Bound to the main looper so the delayed load runs on the UI thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    public static WebViewFragment newInstance(WebCongigEntity webCongig) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("Config", webCongig);
        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_webview;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    @Override
    public void createView(View view, ViewGroup container, Bundle savedInstanceState) {
        // Reads the config that newInstance stored under the key Config; getConfigData then copies
        // its fields into this fragment.
        webConfig = (WebCongigEntity) getArguments().getSerializable("Config");
        getConfigData();
        ivLeft.setVisibility(View.INVISIBLE);
        tvTitle.setText(title);
        webView.setLoadListener(this);
        webView.setScrollListener(scrollListener);
        // After one second a non-empty url wins over content; if both are empty, nothing is
        // loaded.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(url)) {
                    loadURL();
                } else if (!TextUtils.isEmpty(content)) {
                    webView.loadDataWithBaseURL("about:blank", content, "text/html", "UTF-8", "");
                }
            }
        }, 1000L);

        showLoading();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPageStarted() {

    }

    @Override
    public void onPageFinished() {
        hideLoading();
        // When true, the bar stays and the web view is pushed down by 50dp; otherwise the bar is
        // hidden.
        if (hodeTitle) {
            int top = getResources().getDimensionPixelSize(R.dimen.DIMEN_SIZE_50DP);
            WebViewUtils.setMargins(getActivity(), webView, 0, top, 0, 0);
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }

    public void loadURL() {
        // Without a header the URL loads plainly; with one, it is sent as the Authorization
        // request header. A null url loads nothing.
        if (TextUtils.isEmpty(header) && url != null) {
            webView.loadUrl(url);
        } else if (!TextUtils.isEmpty(header) && url != null) {
            Map<String, String> header = new HashMap<>();
            header.put("Authorization", this.header);
            webView.loadUrl(url, header);
        }
    }

    /**
     * Returns false when it used the back action to go back in web history, and true when there is
     * no history left.
     */
    public boolean canBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        return true;
    }

    /**
     * 获取配置信息
     */
    private void getConfigData() {
        url = webConfig.getUrl();
        header = webConfig.getHeader();
        title = webConfig.getTitle();
        content = webConfig.getContent();
        scrollListener = webConfig.isScroll();
        hodeTitle = webConfig.isHodeTitle();
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof EventBusEntity) {
            // Events of type 4 call the page's own ReLoad JavaScript function.
            if (((EventBusEntity) event).getType() == 4) {
                webView.loadUrl("javascript:ReLoad();", null);
            }
        }
    }
}
