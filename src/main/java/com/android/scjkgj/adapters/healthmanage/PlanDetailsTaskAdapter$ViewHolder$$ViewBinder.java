/*
 * Fills a PlanDetailsTaskAdapter row holder's name and quantity TextView fields from its item view
 * by id, and sets them back to null on unbind. bind must run before the holder writes any text,
 * since both fields are null until then.
 */
package com.android.scjkgj.adapters.healthmanage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class PlanDetailsTaskAdapter$ViewHolder$$ViewBinder<T extends PlanDetailsTaskAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from source, and the quoted field name
        // goes into that error message.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.tv_name, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.tv_quantity, "field 'quantityTv'");
        target.quantityTv = finder.castView(view, R.id.tv_quantity, "field 'quantityTv'");
    }

    @Override public void unbind(T target) {
        target.nameTv = null;
        target.quantityTv = null;
    }
}
