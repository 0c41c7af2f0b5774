/*
 * ButterKnife binder for the adapter's header holder: bind finds the required tv_time view in the
 * source, casts it and stores it in timeTv, and unbind sets that field back to null.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi;

import android.view.View;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class DietYanshiAdapter$TopHolder$$ViewBinder<T extends DietYanshiAdapter.TopHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.tv_time, "field 'timeTv'");
  }

  @Override 
  public void unbind(T target) {
    target.timeTv = null;
  }
}
