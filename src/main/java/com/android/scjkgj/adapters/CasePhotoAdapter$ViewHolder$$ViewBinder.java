/*
 * Finds the photo image and its delete icon in a row view, both required, and assigns them to a
 * CasePhotoAdapter.ViewHolder; unbind clears both fields.
 */
package com.android.scjkgj.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class CasePhotoAdapter$ViewHolder$$ViewBinder<T extends CasePhotoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.case_img, "field 'caseImg'");
    target.caseImg = finder.castView(view, R.id.case_img, "field 'caseImg'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delImg'");
    target.delImg = finder.castView(view, R.id.delete, "field 'delImg'");
  }

  @Override public void unbind(T target) {
    target.caseImg = null;
    target.delImg = null;
  }
}
