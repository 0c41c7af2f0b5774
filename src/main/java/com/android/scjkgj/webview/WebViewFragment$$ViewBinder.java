/*
 * Binds WebViewFragment's four view fields. bind looks up each required view by id in the source
 * and casts it into the matching field. unbind sets the same four fields back to null, so the
 * fragment stops holding the views.
 */
package com.android.scjkgj.webview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class WebViewFragment$$ViewBinder<T extends WebViewFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used in the error ButterKnife raises when a required view is
    // missing.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.webview_fragment, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview_fragment, "field 'webView'");
    view = finder.findRequiredView(source, R.id.llayout_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.llayout_title, "field 'titleBar'");
  }

  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitle = null;
    target.webView = null;
    target.titleBar = null;
  }
}
