/*
 * Looks up each required view in the source by id, casts it, and stores it in the matching field
 * of the target activity. Clicks on five of those views are routed to the target's single onClick
 * method through debouncing listeners. unbind nulls the eight stored fields but leaves the
 * listeners set on the views.
 */
package com.android.scjkgj.activitys.home.bloodpressure.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;
import com.android.scjkgj.webview.JKGJWebview;
import com.android.scjkgj.widget.MultipleStatusView.MultipleStatusView;
import com.android.scjkgj.widget.nicespinner.NiceSpinner;

/**
 * Field names and the onClick method must stay non-private in the activity, because this binder
 * assigns and calls them directly.
 */
public class BloodPressureActivity$$ViewBinder<T extends BloodPressureActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field or method if the id is absent from the
   * layout, so every id here must exist in the inflated view tree.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spinner_member_bp, "field 'memberBpSpinner'");
    target.memberBpSpinner = finder.castView(view, R.id.spinner_member_bp, "field 'memberBpSpinner'");
    view = finder.findRequiredView(source, R.id.llayout_bp_knowledge, "field 'bpKnowledgeLLayout'");
    target.bpKnowledgeLLayout = finder.castView(view, R.id.llayout_bp_knowledge, "field 'bpKnowledgeLLayout'");
    view = finder.findRequiredView(source, R.id.btn_record, "field 'addBtn' and method 'onClick'");
    target.addBtn = finder.castView(view, R.id.btn_record, "field 'addBtn'");
    // A debouncing listener ignores clicks that arrive before the main thread's next pass, so a
    // quick double tap on the record button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llayout_blood_pressure, "field 'headerView'");
    // headerView is declared as a plain View, so no cast is needed; the activity looks up the
    // header's children inside it later.
    target.headerView = view;
    view = finder.findRequiredView(source, R.id.webview_bp, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview_bp, "field 'webView'");
    view = finder.findRequiredView(source, R.id.sv_root, "field 'rootScrollView'");
    target.rootScrollView = finder.castView(view, R.id.sv_root, "field 'rootScrollView'");
    view = finder.findRequiredView(source, R.id.llayout_data, "field 'llayoutData'");
    target.llayoutData = finder.castView(view, R.id.llayout_data, "field 'llayoutData'");
    view = finder.findRequiredView(source, R.id.multiple_status_view, "field 'multipleStatusView'");
    target.multipleStatusView = finder.castView(view, R.id.multiple_status_view, "field 'multipleStatusView'");
    // These four ids have no field, only a click listener, but they are still required views.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llayout_index_details, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llayout_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners installed in bind are not removed here; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.memberBpSpinner = null;
    target.bpKnowledgeLLayout = null;
    target.addBtn = null;
    target.headerView = null;
    target.webView = null;
    target.rootScrollView = null;
    target.llayoutData = null;
    target.multipleStatusView = null;
  }
}
