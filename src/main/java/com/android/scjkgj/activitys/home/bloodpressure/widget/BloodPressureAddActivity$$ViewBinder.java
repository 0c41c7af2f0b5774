/*
 * Connects BloodPressureAddActivity to its layout. bind looks up each view id in source through
 * the finder, casts the view to the target field's type and stores it. For the save button, day
 * text, time text and back icon it also installs a click listener that forwards to target.onClick.
 * unbind later clears the stored fields, and bind must run once the layout is in place because
 * every lookup is required.
 */
package com.android.scjkgj.activitys.home.bloodpressure.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class BloodPressureAddActivity$$ViewBinder<T extends BloodPressureAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so binding stops at the first absent view.
    target.LeftLoopView = finder.castView((View) finder.findRequiredView(source, R.id.wheel_left, "field 'LeftLoopView'"), R.id.wheel_left, "field 'LeftLoopView'");
    target.centerLoopView = finder.castView((View) finder.findRequiredView(source, R.id.wheel_center, "field 'centerLoopView'"), R.id.wheel_center, "field 'centerLoopView'");
    target.rightLoopView = finder.castView((View) finder.findRequiredView(source, R.id.wheel_right, "field 'rightLoopView'"), R.id.wheel_right, "field 'rightLoopView'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_save, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = finder.castView(view, R.id.btn_save, "field 'saveBtn'");
    // DebouncingOnClickListener swallows a repeat click that arrives before the previous one has
    // finished dispatching, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_day, "field 'dayTv' and method 'onClick'");
    target.dayTv = finder.castView(view, R.id.tv_day, "field 'dayTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'timeTv' and method 'onClick'");
    target.timeTv = finder.castView(view, R.id.tv_time, "field 'timeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.drugIsUsedCheckBox = finder.castView((View) finder.findRequiredView(source, R.id.check_drug_used, "field 'drugIsUsedCheckBox'"), R.id.check_drug_used, "field 'drugIsUsedCheckBox'");
    // The back icon gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are dropped here; the listeners installed in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.LeftLoopView = null;
    target.centerLoopView = null;
    target.rightLoopView = null;
    target.tvTitle = null;
    target.saveBtn = null;
    target.dayTv = null;
    target.timeTv = null;
    target.drugIsUsedCheckBox = null;
  }
}
