/*
 * Binds a SugarH5Fragment's web view, radio group and its 1-day and 7-day radio buttons to its
 * package-private fields by resource id, and sets those fields back to null on unbind.
 */
package com.android.scjkgj.activitys.home.bloodsugar.widget;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.android.scjkgj.R;
import com.android.scjkgj.webview.JKGJWebview;

public class SugarH5Fragment$$ViewBinder<T extends SugarH5Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup goes through findRequiredView, so the layout must contain every one of these
    // ids. The 30-day and 90-day buttons are not bound; the fragment refers to them only by id.
    view = finder.findRequiredView(source, R.id.webview_bs_record, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview_bs_record, "field 'webView'");
    view = finder.findRequiredView(source, R.id.rg_bs, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.rg_bs, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.rb_bs_1, "field 'bs1Rb'");
    target.bs1Rb = finder.castView(view, R.id.rb_bs_1, "field 'bs1Rb'");
    view = finder.findRequiredView(source, R.id.rb_bs_7, "field 'bs7Rb'");
    target.bs7Rb = finder.castView(view, R.id.rb_bs_7, "field 'bs7Rb'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.radioGroup = null;
    target.bs1Rb = null;
    target.bs7Rb = null;
  }
}
