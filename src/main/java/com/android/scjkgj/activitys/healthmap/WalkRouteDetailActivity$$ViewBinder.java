/*
 * Connects WalkRouteDetailActivity to its layout. bind fills seven view fields by id: the title
 * bar's left and right icons and texts, the two summary texts and the step list. Both iv_left and
 * tvRight send their clicks to the activity's onClick, while ivRight gets no listener. unbind
 * nulls all seven fields but leaves the two listeners on their views.
 */
package com.android.scjkgj.activitys.healthmap;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class WalkRouteDetailActivity$$ViewBinder<T extends com.android.scjkgj.activitys.healthmap.WalkRouteDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting this description when iv_left is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // The debouncing listener ignores further clicks until its posted re-enable runs on the main
    // thread, so a double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    // This shares onClick with iv_left; the handler tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_routetime, "field 'tvRoutetime'");
    target.tvRoutetime = finder.castView(view, R.id.tv_routetime, "field 'tvRoutetime'");
    view = finder.findRequiredView(source, R.id.tv_routedetail, "field 'tvRoutedetail'");
    target.tvRoutedetail = finder.castView(view, R.id.tv_routedetail, "field 'tvRoutedetail'");
    view = finder.findRequiredView(source, R.id.walk_segment_list, "field 'mWalkSegmentList'");
    target.mWalkSegmentList = finder.castView(view, R.id.walk_segment_list, "field 'mWalkSegmentList'");
  }

  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvRoutetime = null;
    target.tvRoutedetail = null;
    target.mWalkSegmentList = null;
  }
}
