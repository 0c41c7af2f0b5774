/*
 * Finds the title text and the web view in the source by id and stores them on the target. Clicks
 * on the back icon and the right-hand view go to the target's onClick. Those two views are not
 * kept as fields, so unbind clears only the title and the web view.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;
import com.android.scjkgj.webview.JKGJWebview;

public class HealthRecordActivityNew$$ViewBinder<T extends HealthRecordActivityNew> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.webview_jkda, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview_jkda, "field 'webview'");
    // The description names only the method, because this view is needed for its listener and is
    // not stored on the target.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRight, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.webview = null;
  }
}
