/*
 * Wires RemindFragment's views from its layout. bind looks up each id in source, stores the view
 * in the matching fragment field, and attaches click listeners that all forward to the fragment's
 * single onClick, which then dispatches on view id. unbind clears the same twelve fields. The
 * fields stay null until bind has run, so the fragment must not touch them before that.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

/**
 * T is bounded by RemindFragment so the binder can assign that class's package-private fields
 * directly and call its onClick.
 */
public class RemindFragment$$ViewBinder<T extends RemindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // or method in that error.
    view = finder.findRequiredView(source, R.id.tv_sugar_tip, "field 'sugarTipTv'");
    target.sugarTipTv = finder.<TextView>castView(view, R.id.tv_sugar_tip, "field 'sugarTipTv'");
    view = finder.findRequiredView(source, R.id.tv_bp_tip, "field 'bpTipTv'");
    target.bpTipTv = finder.<TextView>castView(view, R.id.tv_bp_tip, "field 'bpTipTv'");
    view = finder.findRequiredView(source, R.id.llyt_sugar_situation, "field 'sugarSituationLayout'");
    target.sugarSituationLayout = finder.<LinearLayout>castView(view, R.id.llyt_sugar_situation, "field 'sugarSituationLayout'");
    view = finder.findRequiredView(source, R.id.llayout_bp_situation, "field 'bpSitutationLlayout'");
    target.bpSitutationLlayout = finder.<LinearLayout>castView(view, R.id.llayout_bp_situation, "field 'bpSitutationLlayout'");
    view = finder.findRequiredView(source, R.id.tv_bp_monitor_time, "field 'bpMonitorTimeTv'");
    target.bpMonitorTimeTv = finder.<TextView>castView(view, R.id.tv_bp_monitor_time, "field 'bpMonitorTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_bp_remind_time, "field 'bpRemindTimeTv'");
    target.bpRemindTimeTv = finder.<TextView>castView(view, R.id.tv_bp_remind_time, "field 'bpRemindTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_bp_remind_repeat, "field 'bpRepeatTv'");
    target.bpRepeatTv = finder.<TextView>castView(view, R.id.tv_bp_remind_repeat, "field 'bpRepeatTv'");
    // This button gets both a field and a listener, so the description names both uses for the
    // error message.
    view = finder.findRequiredView(source, R.id.btn_bs_set_time, "field 'btnBsSet' and method 'onClick'");
    target.btnBsSet = finder.<Button>castView(view, R.id.btn_bs_set_time, "field 'btnBsSet'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending, so a quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bp_set_time, "field 'btnBpSet' and method 'onClick'");
    target.btnBpSet = finder.<Button>castView(view, R.id.btn_bp_set_time, "field 'btnBpSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bs_monitor_time, "field 'bsMonitorTimeTv'");
    target.bsMonitorTimeTv = finder.<TextView>castView(view, R.id.tv_bs_monitor_time, "field 'bsMonitorTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_bs_remind_time, "field 'bsRemindTimeTv'");
    target.bsRemindTimeTv = finder.<TextView>castView(view, R.id.tv_bs_remind_time, "field 'bsRemindTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_bs_repeat, "field 'bsRepeatTv'");
    target.bsRepeatTv = finder.<TextView>castView(view, R.id.tv_bs_repeat, "field 'bsRepeatTv'");
    // These two layouts only get a listener and no field holds them, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.llayout_hm_bp, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llayout_hm_bs, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on the views and keep their
   * reference to target.
   */
  @Override public void unbind(T target) {
    target.sugarTipTv = null;
    target.bpTipTv = null;
    target.sugarSituationLayout = null;
    target.bpSitutationLlayout = null;
    target.bpMonitorTimeTv = null;
    target.bpRemindTimeTv = null;
    target.bpRepeatTv = null;
    target.btnBsSet = null;
    target.btnBpSet = null;
    target.bsMonitorTimeTv = null;
    target.bsRemindTimeTv = null;
    target.bsRepeatTv = null;
  }
}
