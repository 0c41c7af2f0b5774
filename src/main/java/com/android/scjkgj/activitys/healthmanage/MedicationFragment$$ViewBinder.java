/*
 * Butter Knife binder for MedicationFragment. It finds the fragment's three views by id, casts
 * them into its package-visible fields, and wires the add-tip text view and the add-tip button to
 * the fragment's single onClick. findRequiredView fails when an id is absent from the source view,
 * so the layout must contain all five ids.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class MedicationFragment$$ViewBinder<T extends com.android.scjkgj.activitys.healthmanage.MedicationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_medication, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_medication, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.llyt_medication, "field 'medicationLayout'");
    target.medicationLayout = finder.castView(view, R.id.llyt_medication, "field 'medicationLayout'");
    view = finder.findRequiredView(source, R.id.llayout_empty, "field 'emptyLlayout'");
    target.emptyLlayout = finder.castView(view, R.id.llayout_empty, "field 'emptyLlayout'");
    view = finder.findRequiredView(source, R.id.tv_addtip, "method 'onClick'");
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap opens the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_addtip, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Unbinding only nulls the three fields; the click listeners stay attached to their views.
    target.recyclerView = null;
    target.medicationLayout = null;
    target.emptyLlayout = null;
  }
}
