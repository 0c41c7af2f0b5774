/*
 * Binds SportReportDetailActivity's web view and title text from the layout by id. bind first lets
 * the WebViewActivity binder bind its own fields, then looks up and casts these two required
 * views. unbind likewise calls the parent binder first and then nulls the two fields.
 */
package com.android.scjkgj.activitys.sport;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.scjkgj.R;
import com.android.scjkgj.webview.JKGJWebview;
import com.android.scjkgj.webview.WebViewActivity$$ViewBinder;

public class SportReportDetailActivity$$ViewBinder<T extends com.android.scjkgj.activitys.sport.SportReportDetailActivity> extends WebViewActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling the parent first binds the fields declared on WebViewActivity before the subclass
    // fields are set.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webview_activity, "field 'webView'");
    target.webView = (JKGJWebview) finder.castView(view, R.id.webview_activity, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.tv_title, "field 'titleTv'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.webView = null;
    target.titleTv = null;
  }
}
