/*
 * Wires the health plan screen's views and click handlers onto a HealthInterveneActivity instance.
 * bind looks up each required view by resource id and casts it into the matching target field. For
 * three of those views it also attaches a debouncing click listener that calls back into the
 * activity. unbind sets the same seven fields back to null so the activity no longer holds the
 * views.
 */
package com.android.scjkgj.activitys.healthintervene.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class HealthInterveneActivity$$ViewBinder<T extends HealthInterveneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // source view tree, so every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'leftIv' and method 'leftClick'");
    target.leftIv = finder.castView(view, R.id.iv_left, "field 'leftIv'");
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a fast
    // double tap on the back icon finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvRight, "field 'rightTv' and method 'history'");
    target.rightTv = finder.castView(view, R.id.tvRight, "field 'rightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.history();
      }
    });
    view = finder.findRequiredView(source, R.id.flayout_root, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.flayout_root, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'icNoData' and method 'dietPicture'");
    target.icNoData = finder.castView(view, R.id.no_data, "field 'icNoData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dietPicture();
      }
    });
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tablayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay attached to their
    // views.
    target.titleTv = null;
    target.leftIv = null;
    target.rightTv = null;
    target.frameLayout = null;
    target.icNoData = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
