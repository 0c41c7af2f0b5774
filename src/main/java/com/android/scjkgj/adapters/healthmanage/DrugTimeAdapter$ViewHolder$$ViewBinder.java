/*
 * Finds the three views of a DrugTimeAdapter row by id: the time text, the delete button and the
 * clickable RelativeLayout. Any missing id fails with the quoted field description. Each view is
 * cast into the holder, and unbind nulls all three so the holder drops its view references.
 */
package com.android.scjkgj.adapters.healthmanage;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class DrugTimeAdapter$ViewHolder$$ViewBinder<T extends DrugTimeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_drug_time, "field 'drugTimeTv'");
    target.drugTimeTv = finder.castView(view, R.id.tv_drug_time, "field 'drugTimeTv'");
    view = finder.findRequiredView(source, R.id.btnDelete, "field 'delBtn'");
    target.delBtn = finder.castView(view, R.id.btnDelete, "field 'delBtn'");
    view = finder.findRequiredView(source, R.id.rlayout_main, "field 'mainRlayout'");
    target.mainRlayout = finder.castView(view, R.id.rlayout_main, "field 'mainRlayout'");
  }

  @Override
  public void unbind(T target) {
    target.drugTimeTv = null;
    target.delBtn = null;
    target.mainRlayout = null;
  }
}
