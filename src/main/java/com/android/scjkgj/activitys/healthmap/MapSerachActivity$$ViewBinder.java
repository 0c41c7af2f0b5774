/*
 * Binds four views of MapSerachActivity's layout to its fields. Only the search button gets a
 * click handler here (onViewClicked); the back layout's listener is set in the activity's
 * initializeAfter.
 */
package com.android.scjkgj.activitys.healthmap;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class MapSerachActivity$$ViewBinder<T extends com.android.scjkgj.activitys.healthmap.MapSerachActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids fails at bind time with this
    // description.
    view = finder.findRequiredView(source, R.id.btn_search, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = finder.castView(view, R.id.btn_search, "field 'searchBtn'");
    // The debouncing listener drops repeat taps that come right away, so one quick double tap
    // starts a single search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.inputEdittext = finder.castView(finder.findRequiredView(source, R.id.input_edittext, "field 'inputEdittext'"), R.id.input_edittext, "field 'inputEdittext'");
    target.resultSearchList = finder.castView(finder.findRequiredView(source, R.id.result_search_list, "field 'resultSearchList'"), R.id.result_search_list, "field 'resultSearchList'");
    target.backLlayout = finder.castView(finder.findRequiredView(source, R.id.llayout_back, "field 'backLlayout'"), R.id.llayout_back, "field 'backLlayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the four field references are cleared; the search button keeps its listener.
    target.searchBtn = null;
    target.inputEdittext = null;
    target.resultSearchList = null;
    target.backLlayout = null;
  }
}
