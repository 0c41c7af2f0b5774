/*
 * Connects MedicineActivity's bound view fields and its onClick handler to the inflated layout.
 * bind looks up each id in source, casts the view into the target's field, and attaches debounced
 * listeners to tvRight and iv_left; both forward to target.onClick. unbind clears the four view
 * fields but leaves the listeners on the views.
 */
package com.android.scjkgj.activitys.healthmanage.medicine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class MedicineActivity$$ViewBinder<T extends com.android.scjkgj.activitys.healthmanage.medicine.MedicineActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is absent, so the layout must
    // hold all five ids used here.
    view = finder.findRequiredView(source, R.id.llyt_medicine_container, "field 'containerLayout'");
    target.containerLayout = finder.castView(view, R.id.llyt_medicine_container, "field 'containerLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'rightTv' and method 'onClick'");
    target.rightTv = finder.castView(view, R.id.tvRight, "field 'rightTv'");
    // The view looked up for rightTv also receives the click listener, so one lookup serves both
    // the field and the method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlyt_empty, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.rlyt_empty, "field 'emptyLayout'");
    // The back arrow has no field, only the shared onClick handler.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.containerLayout = null;
    target.titleTv = null;
    target.rightTv = null;
    target.emptyLayout = null;
  }
}
