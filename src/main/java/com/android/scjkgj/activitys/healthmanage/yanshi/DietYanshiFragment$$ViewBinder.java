/*
 * ButterKnife binder for the diet fragment: bind finds the required recyclerView_diet and
 * diet_root views in the source and stores them in recyclerView and dietRoot, where the fragment
 * attaches its adapter and anchors its popup; unbind nulls both.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi;

import android.view.View;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class DietYanshiFragment$$ViewBinder<T extends DietYanshiFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_diet, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_diet, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.diet_root, "field 'dietRoot'");
    target.dietRoot = finder.castView(view, R.id.diet_root, "field 'dietRoot'");
  }

  @Override 
  public void unbind(T target) {
    target.recyclerView = null;
    target.dietRoot = null;
  }
}
