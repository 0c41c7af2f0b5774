/*
 * Binds MyDeviceActivity's title, back and scan views from the inflated layout through
 * ButterKnife's finder, and routes clicks on the scan image to startScan through a debouncing
 * listener.
 */
package com.android.scjkgj.activitys.me.widget.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class MyDeviceActivity$$ViewBinder<T extends MyDeviceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = (View) finder.findRequiredView(source, R.id.iv_left, "field 'leftIv'");
    target.leftIv = (ImageView) finder.castView(view, R.id.iv_left, "field 'leftIv'");
    // One lookup serves both the field and the click method, so the same view gets the cast and
    // the listener.
    view = (View) finder.findRequiredView(source, R.id.ivRight, "field 'rightTv' and method 'startScan'");
    target.rightTv = (ImageView) finder.castView(view, R.id.ivRight, "field 'rightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.startScan();
      }
    });
  }

  /**
   * Clears the same three fields that bind set, so the activity no longer keeps those views.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.leftIv = null;
    target.rightTv = null;
  }
}
