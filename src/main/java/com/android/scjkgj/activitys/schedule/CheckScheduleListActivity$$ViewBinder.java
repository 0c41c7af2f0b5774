/*
 * Looks up the activity's views by id in the source and assigns them to the target's bound fields.
 * It sends clicks on tvRight and iv_left to target.onClick through DebouncingOnClickListener. bind
 * must run before those fields are used, and unbind clears the three field references.
 */
package com.android.scjkgj.activitys.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class CheckScheduleListActivity$$ViewBinder<T extends com.android.scjkgj.activitys.schedule.CheckScheduleListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'rightTv' and method 'onClick'");
    target.rightTv = finder.castView(view, R.id.tvRight, "field 'rightTv'");
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_schedule, "field 'scheduleList'");
    target.scheduleList = finder.castView(view, R.id.list_schedule, "field 'scheduleList'");
    // iv_left gets only a click listener; no field holds it.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.rightTv = null;
    target.scheduleList = null;
  }
}
