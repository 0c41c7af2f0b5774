/*
 * Binds DietFragment's four view fields to its layout by id. bind finds each required view, casts
 * it to the field's type and assigns it, and unbind sets the same four fields back to null. No
 * click listeners are attached here; the fragment sets its own.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.scjkgj.R;
import com.android.scjkgj.widget.MultipleStatusView.MultipleStatusView;

public class DietFragment$$ViewBinder<T extends DietFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description.
    view = finder.findRequiredView(source, R.id.multiple_status_view, "field 'multipleStatusView'");
    target.multipleStatusView = (MultipleStatusView) finder.castView(view, R.id.multiple_status_view, "field 'multipleStatusView'");
    view = finder.findRequiredView(source, R.id.recyclerView_diet, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView_diet, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_task_num, "field 'taskNumTv'");
    target.taskNumTv = (TextView) finder.castView(view, R.id.tv_task_num, "field 'taskNumTv'");
    view = finder.findRequiredView(source, R.id.iv_diet_calendar, "field 'dietCalendarIv'");
    target.dietCalendarIv = (ImageView) finder.castView(view, R.id.iv_diet_calendar, "field 'dietCalendarIv'");
  }

  @Override
  public void unbind(T target) {
    target.multipleStatusView = null;
    target.recyclerView = null;
    target.taskNumTv = null;
    target.dietCalendarIv = null;
  }
}
