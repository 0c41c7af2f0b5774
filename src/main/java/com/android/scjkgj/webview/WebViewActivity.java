/*
 * A screen that hosts a WebViewFragment in fl_webview. The fragment is built from a
 * WebCongigEntity passed as "Config", or failing that from plain "title" and "url" extras. The
 * left title-bar icon closes the screen, and the fragment gates the back key.
 */
package com.android.scjkgj.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseActivity;

import butterknife.OnClick;

/**
 * 显示网页：配置来自 "Config"，或 "title"/"url"；页面由 WebViewFragment 显示。
 * 子类可以不加载 fragment，直接使用布局中的 webview_activity 与标题栏。
 */
public class WebViewActivity extends BaseActivity {

    private WebViewFragment fragment;

    /**
     * The entity goes in as the "Config" extra, which createViews reads back.
     */
    public static void jumpToMeWithTitleUrl(Context context, WebCongigEntity webCongigEntity) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("Config", webCongigEntity);
        context.startActivity(intent);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public void initializeBefore() {
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        WebCongigEntity config = (WebCongigEntity) getIntent().getSerializableExtra("Config");
        if (config == null) {
            // The fallback is for callers that pass only a title and url, and a missing extra
            // leaves its field null.
            config = new WebCongigEntity.Builder().title(getIntent().getStringExtra("title"))
                    .url(getIntent().getStringExtra("url")).hodeTitle(true).build();
        }
        // After recreation the FragmentManager has already restored the fragment, so reusing it
        // avoids adding a second copy on top.
        fragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fl_webview);
        if (fragment == null) {
            fragment = WebViewFragment.newInstance(config);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_webview, fragment).commit();
        }
    }

    @Override
    public void initializeAfter() {
    }

    @OnClick(R.id.iv_left)
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // While the fragment exists, the press reaches the default handling that closes the screen
        // only if canBack returns true. Otherwise it is consumed here.
        if (fragment == null || fragment.canBack()) {
            super.onBackPressed();
        }
    }
}
