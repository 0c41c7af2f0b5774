/*
 * Finds the fragment's record list and its refresh container in the inflated layout and stores
 * them in the fragment's fields, failing if either view is missing. unbind nulls both, so no views
 * are kept after the fragment's view is gone.
 */
package com.android.scjkgj.activitys.home.bloodpressure.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.android.scjkgj.R;
import com.android.scjkgj.widget.swiperefresh.SwipeRefreshLayout;

public class PressureRecordFragment$$ViewBinder<T extends PressureRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_bp_record, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_bp_record, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.springview_bp_record, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.springview_bp_record, "field 'swipeRefreshLayout'");
  }

  /**
   * Called at teardown so the fragment drops both view references.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
