/*
 * Looks up the time label, delete button and row layout of a RemindTimeAdapter time row by id and
 * stores them on the holder; unbind sets all three back to null. The holder's constructor runs
 * this binding, so the adapter's bind code can rely on the fields being set.
 */
package com.android.scjkgj.adapters.healthmanage;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class RemindTimeAdapter$TimeViewHolder$$ViewBinder<T extends RemindTimeAdapter.TimeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_bp_bs_time, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.tv_bp_bs_time, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDel'");
        target.btnDel = finder.castView(view, R.id.btn_delete, "field 'btnDel'");
        view = finder.findRequiredView(source, R.id.llayout_main, "field 'mainLayout'");
        target.mainLayout = finder.castView(view, R.id.llayout_main, "field 'mainLayout'");
    }

    @Override public void unbind(T target) {
        target.nameTv = null;
        target.btnDel = null;
        target.mainLayout = null;
    }
}
