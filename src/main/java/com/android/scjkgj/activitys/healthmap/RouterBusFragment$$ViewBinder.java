/*
 * Binds the bus_result_list ListView into RouterBusFragment.mBusResultList and nulls it on unbind.
 * This binder adds no click handlers.
 */
package com.android.scjkgj.activitys.healthmap;

import android.view.View;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class RouterBusFragment$$ViewBinder<T extends RouterBusFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bus_result_list, "field 'mBusResultList'");
    target.mBusResultList = finder.castView(view, R.id.bus_result_list, "field 'mBusResultList'");
  }

  /**
   * Clearing the field here drops the fragment's reference to the list view.
   */
  @Override public void unbind(T target) {
    target.mBusResultList = null;
  }
}
