/*
 * Looks up the three views the activity needs by id in the given source, casts them into the
 * target's fields, and wires a debounced click on the left icon to leftClick; unbind clears those
 * same fields. The description strings passed to findRequiredView name the field or method for the
 * error raised when a view is missing.
 */
package com.android.scjkgj.activitys.healthintervene.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class PlanHistoryActivity$$ViewBinder<T extends PlanHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = (View) finder.findRequiredView(source, R.id.iv_left, "field 'leftIv' and method 'leftClick'");
    target.leftIv = finder.castView(view, R.id.iv_left, "field 'leftIv'");
    // The debouncing listener drops rapid repeat taps, so one burst of taps calls leftClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.leftClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_planTitle, "field 'planTitleTv'");
    target.planTitleTv = finder.castView(view, R.id.tv_planTitle, "field 'planTitleTv'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.leftIv = null;
    target.planTitleTv = null;
  }
}
