/*
 * Wires the PoiInfoActivity layout into the activity's view fields and routes clicks on four views
 * to its handler methods. Each lookup is a required find, so bind fails at once if the inflated
 * layout lacks one of these ids. Five views become fields, and of those only llayout_intro also
 * gets a click handler. The telephone, route and back views get only a click listener and no
 * field. unbind nulls just the five fields and leaves the listeners on the views.
 */
package com.android.scjkgj.activitys.healthmap;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class PoiInfoActivity$$ViewBinder<T extends PoiInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.tv_poititle, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_poititle, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_poidis, "field 'disView'");
    target.disView = finder.castView(view, R.id.tv_poidis, "field 'disView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    // One lookup serves both the introLlayout field and the poiIntro click handler, so the same
    // view object is cast and given a listener.
    view = finder.findRequiredView(source, R.id.llayout_intro, "field 'introLlayout' and method 'poiIntro'");
    target.introLlayout = finder.castView(view, R.id.llayout_intro, "field 'introLlayout'");
    // The debouncing listener drops a second click that arrives in the same frame, so a quick
    // double tap opens the intro only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.poiIntro();
      }
    });
    // No field exists for this view, so it is looked up only to attach the callPhone listener.
    view = finder.findRequiredView(source, R.id.llyt_tel, "method 'callPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.callPhone();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_go, "method 'go'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.go();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "method 'killSelf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.killSelf();
      }
    });
  }

  /**
   * Only the five bound fields are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mapView = null;
    target.titleView = null;
    target.disView = null;
    target.titleTv = null;
    target.introLlayout = null;
  }
}
