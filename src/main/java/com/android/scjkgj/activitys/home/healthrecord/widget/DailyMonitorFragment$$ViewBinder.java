/*
 * Connects DailyMonitorFragment to its inflated layout. bind looks up each view by resource id,
 * casts it to the type of the matching field, stores it on the target, and wires three container
 * layouts to the target's single onClick method. unbind clears the same fields so the fragment no
 * longer holds the views. bind must run before any code reads those fields, and after unbind they
 * stay null until bind runs again.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class DailyMonitorFragment$$ViewBinder<T extends DailyMonitorFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This variable is reused for every lookup. Each pair of lines below finds one view and then
    // casts it, and the description string is the text the library puts in its error if the id is
    // missing or the cast fails.
    View view;
    // findRequiredView does not return null, so a layout without this id makes bind throw instead
    // of leaving the field empty.
    view = finder.findRequiredView(source, R.id.root_scl, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.root_scl, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_pressure_date, "field 'pressureDateTv'");
    target.pressureDateTv = finder.castView(view, R.id.tv_pressure_date, "field 'pressureDateTv'");
    view = finder.findRequiredView(source, R.id.iv_pressure_pointer, "field 'pressurePointerIv'");
    target.pressurePointerIv = finder.castView(view, R.id.iv_pressure_pointer, "field 'pressurePointerIv'");
    view = finder.findRequiredView(source, R.id.tv_pressure_level, "field 'pressureLevelTv'");
    target.pressureLevelTv = finder.castView(view, R.id.tv_pressure_level, "field 'pressureLevelTv'");
    view = finder.findRequiredView(source, R.id.tv_pressure_hight_value, "field 'pressureHightValueTv'");
    target.pressureHightValueTv = finder.castView(view, R.id.tv_pressure_hight_value, "field 'pressureHightValueTv'");
    view = finder.findRequiredView(source, R.id.tv_pressure_low_value, "field 'pressureLowValueTv'");
    target.pressureLowValueTv = finder.castView(view, R.id.tv_pressure_low_value, "field 'pressureLowValueTv'");
    view = finder.findRequiredView(source, R.id.tv_pressure_rate_value, "field 'pressureRateValueTv'");
    target.pressureRateValueTv = finder.castView(view, R.id.tv_pressure_rate_value, "field 'pressureRateValueTv'");
    view = finder.findRequiredView(source, R.id.tv_sugar_date, "field 'sugarDateTv'");
    target.sugarDateTv = finder.castView(view, R.id.tv_sugar_date, "field 'sugarDateTv'");
    view = finder.findRequiredView(source, R.id.tv_sugar_level, "field 'sugarLevelTv'");
    target.sugarLevelTv = finder.castView(view, R.id.tv_sugar_level, "field 'sugarLevelTv'");
    view = finder.findRequiredView(source, R.id.tv_suagr_after_value, "field 'suagrAfterValueTv'");
    target.suagrAfterValueTv = finder.castView(view, R.id.tv_suagr_after_value, "field 'suagrAfterValueTv'");
    view = finder.findRequiredView(source, R.id.tv_suagr_before_value, "field 'suagrBeforeValueTv'");
    target.suagrBeforeValueTv = finder.castView(view, R.id.tv_suagr_before_value, "field 'suagrBeforeValueTv'");
    view = finder.findRequiredView(source, R.id.iv_suagr_point, "field 'sugarPointIv'");
    target.sugarPointIv = finder.castView(view, R.id.iv_suagr_point, "field 'sugarPointIv'");
    // The description names both the field and onClick because this one view fills the field and
    // also receives the click listener below.
    view = finder.findRequiredView(source, R.id.llayout_pressure, "field 'pressureLlayout' and method 'onClick'");
    target.pressureLlayout = finder.castView(view, R.id.llayout_pressure, "field 'pressureLlayout'");
    // DebouncingOnClickListener drops further clicks until the pending one has been handled, so a
    // quick double tap opens only one screen. target is final so the anonymous listener can
    // capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llayout_sugar, "field 'sugarLlayout' and method 'onClick'");
    target.sugarLlayout = finder.castView(view, R.id.llayout_sugar, "field 'sugarLlayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.web_heart, "field 'webViewHeart'");
    target.webViewHeart = finder.castView(view, R.id.web_heart, "field 'webViewHeart'");
    view = finder.findRequiredView(source, R.id.tv_height_value, "field 'heightTv'");
    target.heightTv = finder.castView(view, R.id.tv_height_value, "field 'heightTv'");
    view = finder.findRequiredView(source, R.id.tv_weight_value, "field 'weightTv'");
    target.weightTv = finder.castView(view, R.id.tv_weight_value, "field 'weightTv'");
    view = finder.findRequiredView(source, R.id.tv_hw_date, "field 'hwDateTv'");
    target.hwDateTv = finder.castView(view, R.id.tv_hw_date, "field 'hwDateTv'");
    // This view is only a click target. No field receives it, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.llayout_hw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set. The click listeners stay attached to their views and still
    // reference target.
    target.scrollView = null;
    target.pressureDateTv = null;
    target.pressurePointerIv = null;
    target.pressureLevelTv = null;
    target.pressureHightValueTv = null;
    target.pressureLowValueTv = null;
    target.pressureRateValueTv = null;
    target.sugarDateTv = null;
    target.sugarLevelTv = null;
    target.suagrAfterValueTv = null;
    target.suagrBeforeValueTv = null;
    target.sugarPointIv = null;
    target.pressureLlayout = null;
    target.sugarLlayout = null;
    target.webViewHeart = null;
    target.heightTv = null;
    target.weightTv = null;
    target.hwDateTv = null;
  }
}
