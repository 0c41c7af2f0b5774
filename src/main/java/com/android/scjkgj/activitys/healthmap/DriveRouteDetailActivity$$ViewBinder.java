/*
 * Binds the drive route detail screen's views to the activity's @Bind fields. Only the back icon
 * gets a click listener, which forwards to onClick. unbind nulls the seven fields that bind set.
 */
package com.android.scjkgj.activitys.healthmap;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class DriveRouteDetailActivity$$ViewBinder<T extends DriveRouteDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this lookup also gets a
    // listener.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ivRight = finder.castView(finder.findRequiredView(source, R.id.ivRight, "field 'ivRight'"), R.id.ivRight, "field 'ivRight'");
    // tvRight is bound as a field only; no listener is attached to it here.
    target.tvRight = finder.castView(finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'"), R.id.tvRight, "field 'tvRight'");
    target.tvRoutetime = finder.castView(finder.findRequiredView(source, R.id.tv_routetime, "field 'tvRoutetime'"), R.id.tv_routetime, "field 'tvRoutetime'");
    target.tvRoutedetail = finder.castView(finder.findRequiredView(source, R.id.tv_routedetail, "field 'tvRoutedetail'"), R.id.tv_routedetail, "field 'tvRoutedetail'");
    // The list comes from the drive_segment_list id.
    target.driveSegmentList = finder.castView(finder.findRequiredView(source, R.id.drive_segment_list, "field 'driveSegmentList'"), R.id.drive_segment_list, "field 'driveSegmentList'");
  }

  /**
   * Clears exactly the fields assigned in bind, so the two methods must stay in step.
   */
  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvRoutetime = null;
    target.tvRoutedetail = null;
    target.driveSegmentList = null;
  }
}
