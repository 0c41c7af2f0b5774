/*
 * Connects BloodPressureDelActivity to its layout. bind finds each required view by id, casts it
 * to the field's type and stores it. It also adds click listeners that forward to target.onClick
 * for the details row, the delete button and the back icon. unbind clears the ten stored fields.
 */
package com.android.scjkgj.activitys.home.bloodpressure.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class BloodPressureDelActivity$$ViewBinder<T extends BloodPressureDelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain every one of these views.
    target.titleTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'"), R.id.tv_title, "field 'titleTv'");
    target.nameTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'"), R.id.tv_name, "field 'nameTv'");
    target.recordDateTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_record_date, "field 'recordDateTv'"), R.id.tv_record_date, "field 'recordDateTv'");
    target.pressureLevelTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_pressure_level, "field 'pressureLevelTv'"), R.id.tv_pressure_level, "field 'pressureLevelTv'");
    View view;
    // This listener only reaches onClick, which has no branch for this id; onBloodPressureGetSuc
    // later replaces it with a listener that opens the detail page.
    view = finder.findRequiredView(source, R.id.llayout_bp_details, "field 'bpDetailsLlayout' and method 'onClick'");
    target.bpDetailsLlayout = finder.castView(view, R.id.llayout_bp_details, "field 'bpDetailsLlayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.crestValueTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_crest_value, "field 'crestValueTv'"), R.id.tv_crest_value, "field 'crestValueTv'");
    target.troughValueTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_trough_value, "field 'troughValueTv'"), R.id.tv_trough_value, "field 'troughValueTv'");
    target.rateValueTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_rate_value, "field 'rateValueTv'"), R.id.tv_rate_value, "field 'rateValueTv'");
    target.explanationTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_explanation, "field 'explanationTv'"), R.id.tv_explanation, "field 'explanationTv'");
    target.bpLevelImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_bp_level, "field 'bpLevelImg'"), R.id.iv_bp_level, "field 'bpLevelImg'");
    // Delete and back have a listener but no field, so unbind skips them.
    view = finder.findRequiredView(source, R.id.btn_pressure_del, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners stay attached to the views; only the activity's references to them are cleared.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.nameTv = null;
    target.recordDateTv = null;
    target.pressureLevelTv = null;
    target.bpDetailsLlayout = null;
    target.crestValueTv = null;
    target.troughValueTv = null;
    target.rateValueTv = null;
    target.explanationTv = null;
    target.bpLevelImg = null;
  }
}
