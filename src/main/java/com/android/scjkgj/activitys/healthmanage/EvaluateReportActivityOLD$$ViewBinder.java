/*
 * Binds the older evaluation screen's views into an EvaluateReportActivityOLD through ButterKnife.
 * bind looks up five required views, including the jkfa_webview web view and the rlyt_empty panel,
 * and casts each into its field. It then attaches debounced listeners on three buttons (back,
 * switch and tvRight) that all forward to target.onClick. unbind nulls the five fields.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

/**
 * The type bound T restricts this binder to EvaluateReportActivityOLD or its subclasses.
 */
public class EvaluateReportActivityOLD$$ViewBinder<T extends EvaluateReportActivityOLD> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws if its id is missing from the layout, with the quoted field name
    // in the message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.jkfa_webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.jkfa_webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.rlyt_empty, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.rlyt_empty, "field 'emptyLayout'");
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
    // This third listener exists because the older screen's onClick also handles tvRight, which
    // opens a separate activity.
    view = finder.findRequiredView(source, R.id.tvRight, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the listeners attached in bind remain on the views.
    target.tvTitle = null;
    target.tvName = null;
    target.webview = null;
    target.ivHead = null;
    target.emptyLayout = null;
  }
}
