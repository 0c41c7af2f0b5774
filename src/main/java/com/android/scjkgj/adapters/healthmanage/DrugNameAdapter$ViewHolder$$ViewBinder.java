/*
 * Looks up the drug name text view and the delete button of a DrugNameAdapter row by id, failing
 * with the quoted field description when either is missing. Each view is cast into the holder's
 * field, and unbind clears both fields again.
 */
package com.android.scjkgj.adapters.healthmanage;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class DrugNameAdapter$ViewHolder$$ViewBinder<T extends DrugNameAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_drug_name, "field 'drugNameTv'");
    target.drugNameTv = finder.castView(view, R.id.tv_drug_name, "field 'drugNameTv'");
    view = finder.findRequiredView(source, R.id.btnDelete, "field 'delBtn'");
    target.delBtn = finder.castView(view, R.id.btnDelete, "field 'delBtn'");
  }

  @Override
  public void unbind(T target) {
    target.drugNameTv = null;
    target.delBtn = null;
  }
}
