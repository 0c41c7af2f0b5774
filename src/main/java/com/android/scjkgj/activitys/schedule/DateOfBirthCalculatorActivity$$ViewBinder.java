/*
 * Connects a DateOfBirthCalculatorActivity instance to the views in its layout. bind looks up each
 * view by its resource id, casts it and stores it in the matching field of the target. It also
 * attaches click handlers for the last-period date, the cycle length, the calculate button and the
 * back icon, and each handler forwards to the activity's single onClick method. unbind clears the
 * view fields again.
 */
package com.android.scjkgj.activitys.schedule;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class DateOfBirthCalculatorActivity$$ViewBinder<T extends com.android.scjkgj.activitys.schedule.DateOfBirthCalculatorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_menstruation_final, "field 'finalMenstruationTv' and method 'onClick'");
    target.finalMenstruationTv = finder.castView(view, R.id.tv_menstruation_final, "field 'finalMenstruationTv'");
    // The debouncing listener drops repeated taps that arrive too close together, and then calls
    // onClick with the tapped view so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_period, "field 'periodTv' and method 'onClick'");
    target.periodTv = finder.castView(view, R.id.tv_period, "field 'periodTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_calculate, "field 'calculateBtn' and method 'onClick'");
    target.calculateBtn = finder.castView(view, R.id.btn_calculate, "field 'calculateBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_year, "field 'yearTv'");
    target.yearTv = finder.castView(view, R.id.tv_year, "field 'yearTv'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'monthTv'");
    target.monthTv = finder.castView(view, R.id.tv_month, "field 'monthTv'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'dayTv'");
    target.dayTv = finder.castView(view, R.id.tv_day, "field 'dayTv'");
    view = finder.findRequiredView(source, R.id.tv_days_birth, "field 'daysBirthTv'");
    target.daysBirthTv = finder.castView(view, R.id.tv_days_birth, "field 'daysBirthTv'");
    view = finder.findRequiredView(source, R.id.tv_pregnant_day, "field 'pregnantDayTv'");
    target.pregnantDayTv = finder.castView(view, R.id.tv_pregnant_day, "field 'pregnantDayTv'");
    view = finder.findRequiredView(source, R.id.tv_pregnant_week, "field 'pregnantWeekTv'");
    target.pregnantWeekTv = finder.castView(view, R.id.tv_pregnant_week, "field 'pregnantWeekTv'");
    // The back icon gets only a click handler and no field, which is why unbind has nothing to
    // clear for it.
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
    target.titleTv = null;
    target.finalMenstruationTv = null;
    target.periodTv = null;
    target.calculateBtn = null;
    target.yearTv = null;
    target.monthTv = null;
    target.dayTv = null;
    target.daysBirthTv = null;
    target.pregnantDayTv = null;
    target.pregnantWeekTv = null;
  }
}
