/*
 * Binds HealthInterveneNewActivity's title bar, title text and web view fields from the layout,
 * and sends debounced taps on the back icon to onClick. unbind clears the three fields.
 */
package com.android.scjkgj.activitys.healthintervene.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class HealthInterveneNewActivity$$ViewBinder<T extends HealthInterveneNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_titlebar, "field 'titlebarLayout'");
    target.titlebarLayout = finder.castView(view, R.id.common_titlebar, "field 'titlebarLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.container, "field 'webview'");
    target.webview = finder.castView(view, R.id.container, "field 'webview'");
    // The back icon is looked up only to attach the listener; it has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titlebarLayout = null;
    target.titleTv = null;
    target.webview = null;
  }
}
