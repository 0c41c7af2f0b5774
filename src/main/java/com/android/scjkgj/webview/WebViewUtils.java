/*
 * Applies pixel margins to a view and requests a new layout so they take effect.
 */
package com.android.scjkgj.webview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 网页相关的视图工具
 */
public class WebViewUtils {

    /**
     * 设置控件外边距（像素）
     */
    public static void setMargins(Context context, View view, int left, int top, int right, int bottom) {
        // Views whose layout params carry no margins are left unchanged.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
