/*
 * Binds SugarRecordFragment's RecyclerView and its custom SwipeRefreshLayout by resource id,
 * requiring both ids in the layout, and sets the fields back to null in unbind.
 */
package com.android.scjkgj.activitys.home.bloodsugar.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.android.scjkgj.R;
import com.android.scjkgj.widget.swiperefresh.SwipeRefreshLayout;

public class SugarRecordFragment$$ViewBinder<T extends SugarRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_bs_record, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_bs_record, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.springview_bs_record, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.springview_bs_record, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
