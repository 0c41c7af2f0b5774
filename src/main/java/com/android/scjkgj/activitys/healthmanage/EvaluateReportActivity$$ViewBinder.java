/*
 * Binds the evaluation report screen's views into an EvaluateReportActivity through ButterKnife.
 * bind looks up five required views by id, casts each into the matching field, and attaches
 * debounced click listeners to the back and switch buttons that forward to target.onClick. unbind
 * nulls those five fields again.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

/**
 * The type bound T limits this binder to EvaluateReportActivity or its subclasses, so the field
 * assignments below are type-checked against that class.
 */
public class EvaluateReportActivity$$ViewBinder<T extends EvaluateReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, and the description
    // string names the field in the error message.
    view = finder.findRequiredView(source, R.id.webview_evaluate, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview_evaluate, "field 'webview'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'NoDataLayout'");
    target.NoDataLayout = finder.castView(view, R.id.no_data, "field 'NoDataLayout'");
    // Both buttons route to the same onClick, which tells them apart by switching on the view id.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_switch, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five fields are cleared here; the click listeners set in bind stay attached to
    // their views.
    target.webview = null;
    target.tvTitle = null;
    target.tvName = null;
    target.ivHead = null;
    target.NoDataLayout = null;
  }
}
