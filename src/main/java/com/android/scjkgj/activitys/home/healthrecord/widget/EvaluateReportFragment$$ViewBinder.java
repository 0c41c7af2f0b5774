/*
 * Binds EvaluateReportFragment's web view and its empty-state layout by resource id. bind throws
 * if either id is missing, and unbind clears both fields.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class EvaluateReportFragment$$ViewBinder<T extends EvaluateReportFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_evaluate, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview_evaluate, "field 'webview'");
    view = finder.findRequiredView(source, R.id.llayout_empty, "field 'emptyRLayout'");
    target.emptyRLayout = finder.castView(view, R.id.llayout_empty, "field 'emptyRLayout'");
  }

  @Override
  public void unbind(T target) {
    target.webview = null;
    target.emptyRLayout = null;
  }
}
