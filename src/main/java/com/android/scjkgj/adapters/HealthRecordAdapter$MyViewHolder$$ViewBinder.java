/*
 * Wires the two views of a HealthRecordAdapter.MyViewHolder. bind finds the required record_name
 * and item_layout views in the source and casts them into nameTv and itemLayout, and fails when
 * either is absent; unbind nulls both fields.
 */
package com.android.scjkgj.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class HealthRecordAdapter$MyViewHolder$$ViewBinder<T extends HealthRecordAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.record_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.record_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
  }

  @Override public void unbind(T target) {
    target.nameTv = null;
    target.itemLayout = null;
  }
}
