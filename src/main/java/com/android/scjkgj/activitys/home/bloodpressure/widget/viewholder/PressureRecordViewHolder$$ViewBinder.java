/*
 * Binds the three views of a day row by id: the date text and the two linear layouts.
 * findRequiredView fails if any of them is missing from source. unbind clears all three fields, so
 * the holder keeps no reference to the views afterwards.
 */
package com.android.scjkgj.activitys.home.bloodpressure.widget.viewholder;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class PressureRecordViewHolder$$ViewBinder<T extends PressureRecordViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.dateTv = finder.castView(finder.findRequiredView(source, R.id.tv_record_date, "field 'dateTv'"), R.id.tv_record_date, "field 'dateTv'");
        target.recordLayout = finder.castView(finder.findRequiredView(source, R.id.llyt_bprecord, "field 'recordLayout'"), R.id.llyt_bprecord, "field 'recordLayout'");
        target.containerLayout = finder.castView(finder.findRequiredView(source, R.id.llyt_bp_container, "field 'containerLayout'"), R.id.llyt_bp_container, "field 'containerLayout'");
    }

    @Override public void unbind(T target) {
        target.dateTv = null;
        target.recordLayout = null;
        target.containerLayout = null;
    }
}
