/*
 * Connects RouterMapDriveFragment to its layout. bind looks up the map view, the bottom summary
 * panel and its two text views by id, casts each into the matching fragment field, and hooks the
 * my-location button to toMylocation. unbind drops only the four field references, so it should
 * run once those views are no longer in use.
 */
package com.android.scjkgj.activitys.healthmap;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.android.scjkgj.R;

public class RouterMapDriveFragment$$ViewBinder<T extends com.android.scjkgj.activitys.healthmap.RouterMapDriveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes this description when the id is absent from
    // the inflated layout, so an id renamed in the layout must be renamed here too.
    view = finder.findRequiredView(source, R.id.map_drive, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map_drive, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.llyt_bottom, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.llyt_bottom, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.tv_routetime, "field 'routeTimeTv'");
    target.routeTimeTv = finder.castView(view, R.id.tv_routetime, "field 'routeTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_routedetail, "field 'routeDetailTv'");
    target.routeDetailTv = finder.castView(view, R.id.tv_routedetail, "field 'routeDetailTv'");
    view = finder.findRequiredView(source, R.id.btn_mylocation, "method 'toMylocation'");
    // The debouncing listener ignores further clicks until its posted re-enable runs on the main
    // thread, so a burst of taps recenters the camera once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.toMylocation();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listener set on the my-location button stays attached
    // to that view.
    target.mapView = null;
    target.bottomLayout = null;
    target.routeTimeTv = null;
    target.routeDetailTv = null;
  }
}
