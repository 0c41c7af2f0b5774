/*
 * Wires SecretActivity's views when bind runs: it looks up the switch image and the title text by
 * id, stores them in the target's fields, and attaches debounced click listeners to the back
 * button and the switch row, both forwarding to target.onClick. unbind clears only the two view
 * fields; the click listeners stay attached to their views.
 */
package com.android.scjkgj.activitys.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class SecretActivity$$ViewBinder<T extends com.android.scjkgj.activitys.setting.SecretActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.iv_secret_switch, "field 'switchIv'");
    target.switchIv = finder.castView(view, R.id.iv_secret_switch, "field 'switchIv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlyt_switch, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.switchIv = null;
    target.titleTv = null;
  }
}
