/*
 * Looks up the blood sugar screen's status view, name spinner, list and scan icon in the given
 * source and stores them in the activity's fields. It also routes taps on the back icon to the
 * activity's onClick through a debouncing listener. unbind clears those four fields so the
 * activity no longer holds the views.
 */
package com.android.scjkgj.activitys.home.bloodsugar.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;
import com.android.scjkgj.widget.MultipleStatusView.MultipleStatusView;
import com.android.scjkgj.widget.nicespinner.NiceSpinner;

public class BloodSugarActivity$$ViewBinder<T extends com.android.scjkgj.activitys.home.bloodsugar.widget.BloodSugarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.multiple_status_view, "field 'multipleStatusView'");
    target.multipleStatusView = (MultipleStatusView) finder.castView(view, R.id.multiple_status_view, "field 'multipleStatusView'");
    view = finder.findRequiredView(source, R.id.spinner_name, "field 'nameSpinner'");
    target.nameSpinner = (NiceSpinner) finder.castView(view, R.id.spinner_name, "field 'nameSpinner'");
    view = finder.findRequiredView(source, R.id.rv_suagr, "field 'sugarRv'");
    target.sugarRv = (RecyclerView) finder.castView(view, R.id.rv_suagr, "field 'sugarRv'");
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'scanIv'");
    target.scanIv = (ImageView) finder.castView(view, R.id.iv_scan, "field 'scanIv'");
    // The back icon is only looked up to attach the listener and is never stored in a field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_Left, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listener set in bind is left attached; only the stored field references are
    // released.
    target.multipleStatusView = null;
    target.nameSpinner = null;
    target.sugarRv = null;
    target.scanIv = null;
  }
}
