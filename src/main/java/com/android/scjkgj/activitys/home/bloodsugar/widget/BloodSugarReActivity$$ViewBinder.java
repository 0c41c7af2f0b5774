/*
 * Binds the record screen's title, back icon, pager and tabs into BloodSugarReActivity fields
 * through ButterKnife. Back-icon clicks are forwarded to onClick through a debouncing listener,
 * and unbind nulls the same four fields.
 */
package com.android.scjkgj.activitys.home.bloodsugar.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class BloodSugarReActivity$$ViewBinder<T extends BloodSugarReActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    // The back icon is stored as a field and also given the click listener, which passes the view
    // to onClick.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'leftIv' and method 'onClick'");
    target.leftIv = finder.castView(view, R.id.iv_left, "field 'leftIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager and tab layout are only stored here, and the activity connects them later.
    view = finder.findRequiredView(source, R.id.vp_sugar_record, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_sugar_record, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabs_sugar_record, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs_sugar_record, "field 'tabLayout'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.leftIv = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
