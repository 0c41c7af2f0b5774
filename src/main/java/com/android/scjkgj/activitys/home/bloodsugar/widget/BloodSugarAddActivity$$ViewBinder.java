/*
 * Wires the activity's views into its fields after layout inflation. Each id is looked up in
 * source, cast to the field's type and stored on target. Four ids also get a debounced click
 * listener that forwards to target.onClick, which dispatches by view id. unbind reverses the field
 * assignments. The descriptive strings passed with each lookup name the field or method, and the
 * finder reports them when a required view is absent.
 */
package com.android.scjkgj.activitys.home.bloodsugar.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class BloodSugarAddActivity$$ViewBinder<T extends BloodSugarAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in the order the fields are declared. A missing required id makes findRequiredView
   * throw and stops binding there, so every later field stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'leftIv' and method 'onClick'");
    target.leftIv = finder.castView(view, R.id.iv_left, "field 'leftIv'");
    // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
    // debounced, so a quick double tap on the back icon dispatches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wheel_left, "field 'leftLoopView'");
    target.leftLoopView = finder.castView(view, R.id.wheel_left, "field 'leftLoopView'");
    view = finder.findRequiredView(source, R.id.wheel_center, "field 'centerLoopView'");
    target.centerLoopView = finder.castView(view, R.id.wheel_center, "field 'centerLoopView'");
    view = finder.findRequiredView(source, R.id.wheel_right, "field 'rightLoopView'");
    target.rightLoopView = finder.castView(view, R.id.wheel_right, "field 'rightLoopView'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'dayBtn' and method 'onClick'");
    target.dayBtn = finder.castView(view, R.id.tv_day, "field 'dayBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'timeBtn' and method 'onClick'");
    target.timeBtn = finder.castView(view, R.id.tv_time, "field 'timeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drug_use_check, "field 'drugUseCheckBox'");
    target.drugUseCheckBox = finder.castView(view, R.id.drug_use_check, "field 'drugUseCheckBox'");
    // The save button is bound only for its click and no field holds it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the eight view fields; the listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.leftIv = null;
    target.leftLoopView = null;
    target.centerLoopView = null;
    target.rightLoopView = null;
    target.dayBtn = null;
    target.timeBtn = null;
    target.drugUseCheckBox = null;
  }
}
