/*
 * Binds the two image views of a PhotoAdapter.ViewHolder. bind finds the required selectImg and
 * checkbox views in the source and casts them into the fields of the same names, and unbind clears
 * both fields.
 */
package com.android.scjkgj.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class PhotoAdapter$ViewHolder$$ViewBinder<T extends PhotoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.selectImg, "field 'selectImg'");
    target.selectImg = finder.castView(view, R.id.selectImg, "field 'selectImg'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
  }

  @Override public void unbind(T target) {
    target.selectImg = null;
    target.checkbox = null;
  }
}
