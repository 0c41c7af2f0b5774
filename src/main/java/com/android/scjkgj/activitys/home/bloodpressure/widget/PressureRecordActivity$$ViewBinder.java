/*
 * Binds the record activity's four views from the inflated layout into its fields and routes the
 * back arrow's clicks to the activity's onClick. unbind clears the same fields. The activity can
 * only use these fields after bind has run.
 */
package com.android.scjkgj.activitys.home.bloodpressure.widget;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;
import com.android.scjkgj.widget.lazy.LazyViewPager;

public class PressureRecordActivity$$ViewBinder<T extends PressureRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    // The description names both the field and the handler, so the message raised when the view is
    // missing covers both uses.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'leftIv' and method 'onClick'");
    target.leftIv = finder.castView(view, R.id.iv_left, "field 'leftIv'");
    // ButterKnife's debouncing listener drops clicks that come in quick succession, so a double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_pressure_record, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_pressure_record, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabs_pressure_record, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs_pressure_record, "field 'tabLayout'");
  }

  /**
   * Nulls every bound field so the activity keeps no view references after teardown.
   */
  @Override
  public void unbind(T target) {
    target.titleTv = null;
    target.leftIv = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
