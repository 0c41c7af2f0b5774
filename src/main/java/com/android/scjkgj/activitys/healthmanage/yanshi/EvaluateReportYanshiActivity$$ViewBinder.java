/*
 * Connects the evaluation-report screen's views to the activity's fields. It also sends clicks on
 * five views to the activity's single onClick. bind looks up each required view by id in source,
 * casts it to the field's type and stores it on the target. unbind clears the eleven view fields
 * again. Click listeners set here are not removed by unbind and stay on their views.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class EvaluateReportYanshiActivity$$ViewBinder<T extends EvaluateReportYanshiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, and the quoted
    // description names the field in the error, so every id listed here must exist in that layout.
    view = finder.findRequiredView(source, R.id.recyclerView_healthplan, "field 'recyclerViewPlan'");
    // castView checks the found view against the field's declared type and fails with the same
    // description when the layout holds a different widget class for this id.
    target.recyclerViewPlan = finder.castView(view, R.id.recyclerView_healthplan, "field 'recyclerViewPlan'");
    view = finder.findRequiredView(source, R.id.scrollview_yanshi, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview_yanshi, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_gxy, "field 'tvGxy'");
    target.tvGxy = finder.castView(view, R.id.tv_gxy, "field 'tvGxy'");
    view = finder.findRequiredView(source, R.id.tv_tnb, "field 'tvTnb'");
    target.tvTnb = finder.castView(view, R.id.tv_tnb, "field 'tvTnb'");
    view = finder.findRequiredView(source, R.id.tv_dxzhz, "field 'tvDxzhz'");
    target.tvDxzhz = finder.castView(view, R.id.tv_dxzhz, "field 'tvDxzhz'");
    view = finder.findRequiredView(source, R.id.tv_qxxxxg, "field 'tvQxxxxg'");
    target.tvQxxxxg = finder.castView(view, R.id.tv_qxxxxg, "field 'tvQxxxxg'");
    view = finder.findRequiredView(source, R.id.tv_fa, "field 'tvFa'");
    target.tvFa = finder.castView(view, R.id.tv_fa, "field 'tvFa'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.tv_date, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    // Each click target gets its own DebouncingOnClickListener, which ignores repeat clicks fired
    // in quick succession; all five pass the clicked view, so the activity's onClick tells them
    // apart by its id.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_switch, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llayout_evaluate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlyt_report_title, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlyt_ganyufangan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields assigned in bind are nulled here; the listeners keep their reference to the
   * target until the views themselves go away.
   */
  @Override
  public void unbind(T target) {
    target.recyclerViewPlan = null;
    target.scrollView = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvGxy = null;
    target.tvTnb = null;
    target.tvDxzhz = null;
    target.tvQxxxxg = null;
    target.tvFa = null;
    target.dateTv = null;
    target.ivHead = null;
  }
}
