/*
 * Binds HealthMapMainActivity's layout views to five of its fields and sends clicks on three views
 * to its methods: back icon to killSelf, search bar to toSerach, location button to toMylocation.
 * unbind clears the same five fields.
 */
package com.android.scjkgj.activitys.healthmap;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class HealthMapMainActivity$$ViewBinder<T extends com.android.scjkgj.activitys.healthmap.HealthMapMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is missing, so every view looked up
    // here must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'killSelf'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap finishes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.killSelf();
      }
    });
    target.mapView = finder.castView(finder.findRequiredView(source, R.id.mapView, "field 'mapView'"), R.id.mapView, "field 'mapView'");
    target.radioGroup = finder.castView(finder.findRequiredView(source, R.id.map_keyword_radiogroup, "field 'radioGroup'"), R.id.map_keyword_radiogroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.llayout_search, "field 'searchLlayout' and method 'toSerach'");
    target.searchLlayout = finder.castView(view, R.id.llayout_search, "field 'searchLlayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSerach();
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'"), R.id.tv_title, "field 'titleTv'");
    // This button has no field, only a click handler, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_mylocation, "method 'toMylocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMylocation();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the listeners set in bind stay on the views.
    target.ivLeft = null;
    target.mapView = null;
    target.radioGroup = null;
    target.searchLlayout = null;
    target.titleTv = null;
  }
}
