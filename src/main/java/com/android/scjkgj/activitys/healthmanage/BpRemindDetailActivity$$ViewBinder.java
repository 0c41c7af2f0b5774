/*
 * Connects BpRemindDetailActivity's layout to its fields and click handler. bind looks up each
 * view by id, casts it to the field's type and stores it on the target. Three views (btn_finish,
 * btn_bp_set_time, iv_back) get listeners that all call target.onClick. unbind clears only the
 * stored fields. findRequiredView throws if an id is missing from the layout, and its description
 * string names the field or method in the error.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;
import com.android.scjkgj.webview.JKGJWebview;

public class BpRemindDetailActivity$$ViewBinder<T extends BpRemindDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sv_root, "field 'rootScrollview'");
    target.rootScrollview = finder.castView(view, R.id.sv_root, "field 'rootScrollview'");
    view = finder.findRequiredView(source, R.id.tv_bp_monitor_time, "field 'bpMonitorTimeTv'");
    target.bpMonitorTimeTv = finder.castView(view, R.id.tv_bp_monitor_time, "field 'bpMonitorTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_bp_remind_time, "field 'bpRemindTimeTv'");
    target.bpRemindTimeTv = finder.castView(view, R.id.tv_bp_remind_time, "field 'bpRemindTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_bp_remind_repeat, "field 'bpRepeatTv'");
    target.bpRepeatTv = finder.castView(view, R.id.tv_bp_remind_repeat, "field 'bpRepeatTv'");
    // btn_finish is both stored as btnState and wired to onClick, so its description names both
    // uses.
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnState' and method 'onClick'");
    target.btnState = finder.castView(view, R.id.btn_finish, "field 'btnState'");
    // DebouncingOnClickListener ignores a second click that arrives before its posted re-enable
    // runs on the main thread. This stops a double tap from starting two activities.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bp_tip, "field 'bpTipTv'");
    target.bpTipTv = finder.castView(view, R.id.tv_bp_tip, "field 'bpTipTv'");
    view = finder.findRequiredView(source, R.id.webview_calendar, "field 'calendarWebView'");
    target.calendarWebView = finder.castView(view, R.id.webview_calendar, "field 'calendarWebView'");
    // btn_bp_set_time and iv_back get only a listener and no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.btn_bp_set_time, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are dropped here; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.rootScrollview = null;
    target.bpMonitorTimeTv = null;
    target.bpRemindTimeTv = null;
    target.bpRepeatTv = null;
    target.btnState = null;
    target.bpTipTv = null;
    target.calendarWebView = null;
  }
}
