/*
 * Looks up the five views HWActivity uses in the given source by resource id, casts each to its
 * field type and stores it on the target. It also sends clicks on the weight and BMI tabs to the
 * target's onClick. bind must run before the activity touches these fields, and unbind clears them
 * again.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;
import com.github.mikephil.charting.charts.LineChart;

public class HWActivity$$ViewBinder<T extends HWActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id, so binding
    // stops at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'leftIv'");
    target.leftIv = finder.castView(view, R.id.iv_left, "field 'leftIv'");
    view = finder.findRequiredView(source, R.id.tv_weightline, "field 'weightTv' and method 'onClick'");
    target.weightTv = finder.castView(view, R.id.tv_weightline, "field 'weightTv'");
    // ButterKnife's debouncing listener ignores a further click that arrives before the earlier
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bmiline, "field 'bmiTv' and method 'onClick'");
    target.bmiTv = finder.castView(view, R.id.tv_bmiline, "field 'bmiTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chart_view, "field 'lineChart'");
    target.lineChart = finder.castView(view, R.id.chart_view, "field 'lineChart'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.leftIv = null;
    target.weightTv = null;
    target.bmiTv = null;
    target.lineChart = null;
  }
}
