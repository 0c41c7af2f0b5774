/*
 * Wires PrescriptionActivity's annotated fields and click handler to the views in its layout. bind
 * looks up each id in source, casts the view into the matching field, and attaches debounced click
 * listeners that forward to onClick. unbind clears the fields afterwards. findRequiredView fails
 * with the quoted description if an id is absent from the layout.
 */
package com.android.scjkgj.activitys.healthmanage.medicine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class PrescriptionActivity$$ViewBinder<T extends PrescriptionActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.tvRight, "field 'rightTv' and method 'onClick'");
        target.rightTv = finder.castView(view, R.id.tvRight, "field 'rightTv'");
        // This listener and the one on iv_left both call the same onClick, so onClick tells them
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_prescriptiondate, "field 'prescriptionDateTv'");
        target.prescriptionDateTv = finder.castView(view, R.id.tv_prescriptiondate, "field 'prescriptionDateTv'");
        view = finder.findRequiredView(source, R.id.tv_nowdate, "field 'nowDateTv'");
        target.nowDateTv = finder.castView(view, R.id.tv_nowdate, "field 'nowDateTv'");
        view = finder.findRequiredView(source, R.id.llyt_prescription, "field 'prescriptionLayout'");
        target.prescriptionLayout = finder.castView(view, R.id.llyt_prescription, "field 'prescriptionLayout'");
        view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are set to null; the click listeners attached in bind stay on the
     * views.
     */
    @Override public void unbind(T target) {
        target.titleTv = null;
        target.rightTv = null;
        target.prescriptionDateTv = null;
        target.nowDateTv = null;
        target.prescriptionLayout = null;
    }
}
