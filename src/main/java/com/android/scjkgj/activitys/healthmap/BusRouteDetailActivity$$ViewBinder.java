/*
 * Binds the bus route detail screen's views to the activity's @Bind fields and sends clicks on the
 * back icon and the right-hand text to its onClick. bind fills the fields when the activity binds;
 * unbind sets each of the same fields back to null.
 */
package com.android.scjkgj.activitys.healthmap;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

/**
 * The type bound T lets the binder write the package-private fields of BusRouteDetailActivity or
 * any subclass.
 */
public class BusRouteDetailActivity$$ViewBinder<T extends BusRouteDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field cast and the click listener, so the description names both
    // the field and the method.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in a single expression.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ivRight = finder.castView(finder.findRequiredView(source, R.id.ivRight, "field 'ivRight'"), R.id.ivRight, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRoutetime = finder.castView(finder.findRequiredView(source, R.id.tv_routetime, "field 'tvRoutetime'"), R.id.tv_routetime, "field 'tvRoutetime'");
    target.tvRoutedetail = finder.castView(finder.findRequiredView(source, R.id.tv_routedetail, "field 'tvRoutedetail'"), R.id.tv_routedetail, "field 'tvRoutedetail'");
    // The field named driveSegmentList is filled from the bus_segment_list id.
    target.driveSegmentList = finder.castView(finder.findRequiredView(source, R.id.bus_segment_list, "field 'driveSegmentList'"), R.id.bus_segment_list, "field 'driveSegmentList'");
    target.lLayoutPath = finder.castView(finder.findRequiredView(source, R.id.bus_path, "field 'lLayoutPath'"), R.id.bus_path, "field 'lLayoutPath'");
  }

  /**
   * Clears every field that bind assigned, so a view added to bind must also be nulled here.
   */
  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvRoutetime = null;
    target.tvRoutedetail = null;
    target.driveSegmentList = null;
    target.lLayoutPath = null;
  }
}
