/*
 * Connects BsRemindDetailActivity's annotated fields and its click handler to the inflated layout.
 * bind looks up each view by id, casts it to the field's type and assigns it. It also gives three
 * views (the finish button, the set-time button and the back icon) a listener that forwards to the
 * target's single onClick, which switches on the view id. unbind only nulls the seven view fields,
 * so the click listeners stay on the views.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;
import com.android.scjkgj.webview.JKGJWebview;

public class BsRemindDetailActivity$$ViewBinder<T extends BsRemindDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every view bound here must exist in it.
    view = finder.findRequiredView(source, R.id.sv_root, "field 'rootScrollview'");
    target.rootScrollview = (ScrollView) finder.castView(view, R.id.sv_root, "field 'rootScrollview'");
    view = finder.findRequiredView(source, R.id.tv_bs_monitor_time, "field 'bsMonitorTimeTv'");
    target.bsMonitorTimeTv = (TextView) finder.castView(view, R.id.tv_bs_monitor_time, "field 'bsMonitorTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_bs_remind_time, "field 'bsRemindTimeTv'");
    target.bsRemindTimeTv = (TextView) finder.castView(view, R.id.tv_bs_remind_time, "field 'bsRemindTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_bs_repeat, "field 'bsRepeatTv'");
    target.bsRepeatTv = (TextView) finder.castView(view, R.id.tv_bs_repeat, "field 'bsRepeatTv'");
    // This view is both a field and a click source, so it is cast and assigned first and then gets
    // its listener.
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'finishTv' and method 'onClick'");
    target.finishTv = (TextView) finder.castView(view, R.id.btn_finish, "field 'finishTv'");
    // The debouncing wrapper suppresses rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bs_tip, "field 'bsTipTv'");
    target.bsTipTv = (TextView) finder.castView(view, R.id.tv_bs_tip, "field 'bsTipTv'");
    view = finder.findRequiredView(source, R.id.webview_calendar, "field 'calendarWebView'");
    target.calendarWebView = (JKGJWebview) finder.castView(view, R.id.webview_calendar, "field 'calendarWebView'");
    // No field is kept for this view or the back icon; they are looked up only to attach the click
    // forwarder.
    view = finder.findRequiredView(source, R.id.btn_bs_set_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rootScrollview = null;
    target.bsMonitorTimeTv = null;
    target.bsRemindTimeTv = null;
    target.bsRepeatTv = null;
    target.finishTv = null;
    target.bsTipTv = null;
    target.calendarWebView = null;
  }
}
