/*
 * Connects the views of the schedule-setting layout to a ScheduleSettingActivity by id and routes
 * their taps to one handler. bind looks up each required view, stores it in the matching target
 * field where one exists, and gives five of the views a DebouncingOnClickListener that forwards
 * every tap to target.onClick, which tells them apart by view id. unbind clears the six view
 * fields after the screen is done with them.
 */
package com.android.scjkgj.activitys.schedule;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class ScheduleSettingActivity$$ViewBinder<T extends ScheduleSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails if the id is missing from source. Fields are set in layout order,
   * so the activity can only read them after bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'rightTv' and method 'onClick'");
    target.rightTv = finder.castView(view, R.id.tvRight, "field 'rightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_calculator, "field 'calculatorTv' and method 'onClick'");
    target.calculatorTv = finder.castView(view, R.id.tv_calculator, "field 'calculatorTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'settingTv' and method 'onClick'");
    target.settingTv = finder.castView(view, R.id.tv_setting, "field 'settingTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week, "field 'weekTv'");
    target.weekTv = finder.castView(view, R.id.tv_week, "field 'weekTv'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'dayTv'");
    target.dayTv = finder.castView(view, R.id.tv_day, "field 'dayTv'");
    // These two views only take clicks and have no field, which is why unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llayout_date_of_birth, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six field-backed views are cleared; the listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.rightTv = null;
    target.calculatorTv = null;
    target.settingTv = null;
    target.weekTv = null;
    target.dayTv = null;
  }
}
