/*
 * Generated-style ButterKnife binder that connects the sport screen's layout views to the
 * activity's fields and click handlers. bind runs once against a root view source: for each id it
 * looks up the view, casts it to the field's declared type and stores it on the target, and wraps
 * click handling in debouncing listeners that call the activity's onClick or showDesc. unbind
 * clears every view field it set so the activity stops holding those views after teardown.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;
import com.android.scjkgj.widget.WaveView;
import com.android.scjkgj.widget.ratingbar.FineRatingView;
import com.github.mikephil.charting.charts.LineChart;

public class SportActivity$$ViewBinder<T extends com.android.scjkgj.activitys.healthmanage.SportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent from the inflated layout, so each id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    // castView casts the found view to the field's type, inferred from the assignment; the same
    // description string labels the failure if the view has a different type.
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'rightTv'");
    target.rightTv = finder.castView(view, R.id.tvRight, "field 'rightTv'");
    view = finder.findRequiredView(source, R.id.tv_sport_report, "field 'tvSR'");
    target.tvSR = finder.castView(view, R.id.tv_sport_report, "field 'tvSR'");
    view = finder.findRequiredView(source, R.id.wv_energy, "field 'waveViewEnergy'");
    target.waveViewEnergy = finder.castView(view, R.id.wv_energy, "field 'waveViewEnergy'");
    view = finder.findRequiredView(source, R.id.layout_energy, "field 'waveLayoutEnergy'");
    target.waveLayoutEnergy = finder.castView(view, R.id.layout_energy, "field 'waveLayoutEnergy'");
    view = finder.findRequiredView(source, R.id.chart_view, "field 'lineChart'");
    target.lineChart = finder.castView(view, R.id.chart_view, "field 'lineChart'");
    view = finder.findRequiredView(source, R.id.tv_sportTip, "field 'tvSportTip'");
    target.tvSportTip = finder.castView(view, R.id.tv_sportTip, "field 'tvSportTip'");
    view = finder.findRequiredView(source, R.id.tv_xiaohao, "field 'xiaohaoTv'");
    target.xiaohaoTv = finder.castView(view, R.id.tv_xiaohao, "field 'xiaohaoTv'");
    view = finder.findRequiredView(source, R.id.tv_jieduan, "field 'jieduanTv'");
    target.jieduanTv = finder.castView(view, R.id.tv_jieduan, "field 'jieduanTv'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'rateView'");
    target.rateView = finder.castView(view, R.id.ratingBar, "field 'rateView'");
    view = finder.findRequiredView(source, R.id.tv_pressure_period, "field 'targetView'");
    target.targetView = finder.castView(view, R.id.tv_pressure_period, "field 'targetView'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tablayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.lv_listview_data, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_listview_data, "field 'listView'");
    // tv_addreport is both stored as a field and given a click handler, so the description names
    // the field and the method together.
    view = finder.findRequiredView(source, R.id.tv_addreport, "field 'tvAddReport' and method 'onClick'");
    target.tvAddReport = finder.castView(view, R.id.tv_addreport, "field 'tvAddReport'");
    // The debouncing listener filters out rapid repeat clicks before forwarding the clicked view
    // to the activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_advice, "field 'adviceLayout'");
    target.adviceLayout = finder.castView(view, R.id.layout_advice, "field 'adviceLayout'");
    view = finder.findRequiredView(source, R.id.tv_steps, "field 'tvSteps'");
    target.tvSteps = finder.castView(view, R.id.tv_steps, "field 'tvSteps'");
    view = finder.findRequiredView(source, R.id.tv_hbrate, "field 'tvHBRate'");
    target.tvHBRate = finder.castView(view, R.id.tv_hbrate, "field 'tvHBRate'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.tv_handring_conn, "field 'tvHandRingConn'");
    target.tvHandRingConn = finder.castView(view, R.id.tv_handring_conn, "field 'tvHandRingConn'");
    // iv_desc has no field on the activity; only its click is wired, and it goes to showDesc
    // rather than onClick.
    view = finder.findRequiredView(source, R.id.iv_desc, "method 'showDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDesc();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivRight is also routed to onClick, so whatever onClick does for this id decides the outcome
    // of tapping it.
    view = finder.findRequiredView(source, R.id.ivRight, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the nineteen fields are nulled; the click listeners set in bind stay attached to their
    // views.
    target.titleTv = null;
    target.rightTv = null;
    target.tvSR = null;
    target.waveViewEnergy = null;
    target.waveLayoutEnergy = null;
    target.lineChart = null;
    target.tvSportTip = null;
    target.xiaohaoTv = null;
    target.jieduanTv = null;
    target.rateView = null;
    target.targetView = null;
    target.tabLayout = null;
    target.listView = null;
    target.tvAddReport = null;
    target.adviceLayout = null;
    target.tvSteps = null;
    target.tvHBRate = null;
    target.tvWeight = null;
    target.tvHandRingConn = null;
  }
}
