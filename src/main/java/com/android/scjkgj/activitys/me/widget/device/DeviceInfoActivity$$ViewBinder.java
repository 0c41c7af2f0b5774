/*
 * Binds DeviceInfoActivity's title text, right-hand text and left icon by id. The tvRight view is
 * both stored in rightTv and given a debouncing click listener that calls nextStep. unbind clears
 * the three fields.
 */
package com.android.scjkgj.activitys.me.widget.device;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class DeviceInfoActivity$$ViewBinder<T extends DeviceInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    // The description names both the field and the method, so an error for a missing tvRight
    // mentions both uses.
    view = finder.findRequiredView(source, R.id.tvRight, "field 'rightTv' and method 'nextStep'");
    target.rightTv = finder.castView(view, R.id.tvRight, "field 'rightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nextStep();
      }
    });
    // leftIv gets no listener here; the activity attaches its own close handler in createViews.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'leftIv'");
    target.leftIv = finder.castView(view, R.id.iv_left, "field 'leftIv'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.rightTv = null;
    target.leftIv = null;
  }
}
