/*
 * Binds the blood sugar detail screen's views to BloodSugarDelActivity fields through ButterKnife.
 * bind looks up each required view by id in the source and casts it into the matching field. It
 * also attaches debouncing listeners to the back icon and the delete button, and both listeners
 * forward to the activity's onClick. unbind nulls the same thirteen fields, so the activity no
 * longer holds its views. The delete button is only given a listener and is never stored.
 */
package com.android.scjkgj.activitys.home.bloodsugar.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class BloodSugarDelActivity$$ViewBinder<T extends BloodSugarDelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted description
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // This view is both a field and a click source, so the listener is attached to it before the
    // variable is reused for the next lookup.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'leftIv' and method 'onClick'");
    target.leftIv = finder.castView(view, R.id.iv_left, "field 'leftIv'");
    // The debouncing listener ignores repeat clicks that come in quick succession. It passes the
    // clicked view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.civ_head, "field 'headIv'");
    target.headIv = finder.castView(view, R.id.civ_head, "field 'headIv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.tv_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.tv_explanation, "field 'explanationTv'");
    target.explanationTv = finder.castView(view, R.id.tv_explanation, "field 'explanationTv'");
    view = finder.findRequiredView(source, R.id.tv_sugar_unit, "field 'unitTv'");
    target.unitTv = finder.castView(view, R.id.tv_sugar_unit, "field 'unitTv'");
    view = finder.findRequiredView(source, R.id.tv_sugar_num, "field 'bloodSugarValueTv'");
    target.bloodSugarValueTv = finder.castView(view, R.id.tv_sugar_num, "field 'bloodSugarValueTv'");
    view = finder.findRequiredView(source, R.id.tv_sugar_period, "field 'bloodSugarPeriodTv'");
    target.bloodSugarPeriodTv = finder.castView(view, R.id.tv_sugar_period, "field 'bloodSugarPeriodTv'");
    view = finder.findRequiredView(source, R.id.tv_sugar_level, "field 'sugarLevelTv'");
    target.sugarLevelTv = finder.castView(view, R.id.tv_sugar_level, "field 'sugarLevelTv'");
    view = finder.findRequiredView(source, R.id.iv_wave_border, "field 'waveBorderIv'");
    target.waveBorderIv = finder.castView(view, R.id.iv_wave_border, "field 'waveBorderIv'");
    view = finder.findRequiredView(source, R.id.wv_sugar, "field 'sugarWaveView'");
    target.sugarWaveView = finder.castView(view, R.id.wv_sugar, "field 'sugarWaveView'");
    view = finder.findRequiredView(source, R.id.tv_del_date, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.tv_del_date, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.iv_index_details_del, "field 'indexDetailsIv'");
    target.indexDetailsIv = finder.castView(view, R.id.iv_index_details_del, "field 'indexDetailsIv'");
    // The delete button has no field because it is looked up only to attach a listener, which is
    // why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_sugar_del, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the stored fields are cleared; the listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.leftIv = null;
    target.headIv = null;
    target.nameTv = null;
    target.explanationTv = null;
    target.unitTv = null;
    target.bloodSugarValueTv = null;
    target.bloodSugarPeriodTv = null;
    target.sugarLevelTv = null;
    target.waveBorderIv = null;
    target.sugarWaveView = null;
    target.timeTv = null;
    target.indexDetailsIv = null;
  }
}
