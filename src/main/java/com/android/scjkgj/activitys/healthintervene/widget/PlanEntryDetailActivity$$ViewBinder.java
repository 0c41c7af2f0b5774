/*
 * Binds PlanEntryDetailActivity's two image views and six text views from the layout. The
 * iv_do_plan and iv_back images also get debounced click listeners that call doPlan and leftClick.
 * unbind sets all eight fields back to null.
 */
package com.android.scjkgj.activitys.healthintervene.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class PlanEntryDetailActivity$$ViewBinder<T extends PlanEntryDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id bound here must exist in the inflated layout; otherwise bind fails at the first
    // missing one, with an error naming its field.
    view = finder.findRequiredView(source, R.id.iv_do_plan, "field 'ivDoPlan' and method 'doPlan'");
    target.ivDoPlan = finder.castView(view, R.id.iv_do_plan, "field 'ivDoPlan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPlan();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'leftClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Debouncing keeps a quick double tap from calling leftClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_exec_time, "field 'tvExecTime'");
    target.tvExecTime = finder.castView(view, R.id.tv_exec_time, "field 'tvExecTime'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.tv_effect_head, "field 'tvEffectHead'");
    target.tvEffectHead = finder.castView(view, R.id.tv_effect_head, "field 'tvEffectHead'");
    view = finder.findRequiredView(source, R.id.tv_effect, "field 'tvEffect'");
    target.tvEffect = finder.castView(view, R.id.tv_effect, "field 'tvEffect'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay attached to their
    // views.
    target.ivDoPlan = null;
    target.ivBack = null;
    target.tvName = null;
    target.tvExecTime = null;
    target.tvDes = null;
    target.tvNotice = null;
    target.tvEffectHead = null;
    target.tvEffect = null;
  }
}
