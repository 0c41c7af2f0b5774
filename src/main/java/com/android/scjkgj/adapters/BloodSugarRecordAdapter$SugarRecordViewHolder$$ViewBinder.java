/*
 * Wires the eight views of one blood sugar record row into the fields of a SugarRecordViewHolder,
 * and clears them again. bind looks up each id inside source through the finder and casts the view
 * to the field's type. unbind nulls the same eight fields, so the holder stops holding the row's
 * views.
 */
package com.android.scjkgj.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class BloodSugarRecordAdapter$SugarRecordViewHolder$$ViewBinder<T extends BloodSugarRecordAdapter.SugarRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so ButterKnife throws, with the quoted field name
   * in its message, if the row layout lacks any of these ids; fields after the missing one stay
   * unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_record_date, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.tv_record_date, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'statusTv'");
    target.statusTv = finder.castView(view, R.id.tv_status, "field 'statusTv'");
    view = finder.findRequiredView(source, R.id.tv_bs_period, "field 'periodTv'");
    target.periodTv = finder.castView(view, R.id.tv_bs_period, "field 'periodTv'");
    view = finder.findRequiredView(source, R.id.tv_bs_value, "field 'valueTv'");
    target.valueTv = finder.castView(view, R.id.tv_bs_value, "field 'valueTv'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.tv_time, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'statusIv'");
    target.statusIv = finder.castView(view, R.id.iv_status, "field 'statusIv'");
    view = finder.findRequiredView(source, R.id.iv_drug, "field 'drugIv'");
    target.drugIv = finder.castView(view, R.id.iv_drug, "field 'drugIv'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.tv_type, "field 'typeTv'");
  }

  /**
   * Clears exactly the fields bind assigned; refreshData reads these views, so it must not run on
   * the holder after this.
   */
  @Override public void unbind(T target) {
    target.dateTv = null;
    target.statusTv = null;
    target.periodTv = null;
    target.valueTv = null;
    target.timeView = null;
    target.statusIv = null;
    target.drugIv = null;
    target.typeTv = null;
  }
}
