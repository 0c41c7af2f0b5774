/*
 * Wires the drug-adding screen's views to its fields and its click handler. bind looks up each
 * required view in the source by id and casts it into the matching field. The back icon and the
 * right-hand label share one debouncing listener that forwards to onViewClicked, and unbind clears
 * the same five fields.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class DrugAddActivity$$ViewBinder<T extends com.android.scjkgj.activitys.healthmanage.DrugAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain all five of these
    // ids; the string names the field and method for that error.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'leftIv' and method 'onViewClicked'");
    target.leftIv = finder.castView(view, R.id.iv_left, "field 'leftIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = finder.castView(view, R.id.tvRight, "field 'rightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_drug_add, "field 'drugAddEt'");
    target.drugAddEt = finder.castView(view, R.id.et_drug_add, "field 'drugAddEt'");
    view = finder.findRequiredView(source, R.id.et_dose_add, "field 'doseAddEt'");
    target.doseAddEt = finder.castView(view, R.id.et_dose_add, "field 'doseAddEt'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.leftIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.drugAddEt = null;
    target.doseAddEt = null;
  }
}
