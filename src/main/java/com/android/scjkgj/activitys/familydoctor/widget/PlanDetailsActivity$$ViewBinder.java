/*
 * Connects PlanDetailsActivity's title, plan fields, scroll view, task list and empty placeholder
 * to its fields. It also wires the plan-name, plan-period and back-icon clicks to toPlanEntry,
 * toPlanHistory and onClick. unbind clears the eight field references.
 */
package com.android.scjkgj.activitys.familydoctor.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class PlanDetailsActivity$$ViewBinder<T extends PlanDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The plan name is both a field and a click target: the field is assigned first, then the same
    // view gets a debounced listener that calls toPlanEntry.
    view = finder.findRequiredView(source, R.id.tv_planname, "field 'planNameTv' and method 'toPlanEntry'");
    target.planNameTv = finder.castView(view, R.id.tv_planname, "field 'planNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toPlanEntry();
      }
    });
    // The period view works the same way but calls toPlanHistory, which reads the plan loaded
    // earlier.
    view = finder.findRequiredView(source, R.id.tv_planperiod, "field 'planPeriodTv' and method 'toPlanHistory'");
    target.planPeriodTv = finder.castView(view, R.id.tv_planperiod, "field 'planPeriodTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toPlanHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_plansport, "field 'planSportTv'");
    target.planSportTv = finder.castView(view, R.id.tv_plansport, "field 'planSportTv'");
    view = finder.findRequiredView(source, R.id.tv_diettask, "field 'dietTaskTv'");
    target.dietTaskTv = finder.castView(view, R.id.tv_diettask, "field 'dietTaskTv'");
    view = finder.findRequiredView(source, R.id.scrollview_plandetails, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview_plandetails, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.recyclerView_plandetails_task, "field 'taskRecyclerView'");
    target.taskRecyclerView = finder.castView(view, R.id.recyclerView_plandetails_task, "field 'taskRecyclerView'");
    view = finder.findRequiredView(source, R.id.rlayout_empty, "field 'emptyRlayout'");
    target.emptyRlayout = finder.castView(view, R.id.rlayout_empty, "field 'emptyRlayout'");
    // The back icon has no field, and its listener calls onClick with no argument because the
    // activity's onClick takes none.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; listeners stay on the views.
    target.tvTitle = null;
    target.planNameTv = null;
    target.planPeriodTv = null;
    target.planSportTv = null;
    target.dietTaskTv = null;
    target.scrollView = null;
    target.taskRecyclerView = null;
    target.emptyRlayout = null;
  }
}
