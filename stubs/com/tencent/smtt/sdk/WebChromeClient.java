// Stand-in for Tencent X5 (com.tencent.smtt.sdk): progress/title callbacks of an X5 WebView (fed from android.webkit.WebChromeClient).
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
