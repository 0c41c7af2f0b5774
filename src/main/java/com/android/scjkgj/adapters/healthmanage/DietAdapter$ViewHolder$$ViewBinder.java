/*
 * Wires the three views of a DietAdapter row into its ViewHolder fields and releases them again.
 * bind looks up each id with findRequiredView, which fails with the quoted field description if
 * the layout lacks that id, then casts the view to the field's type. unbind nulls the same three
 * fields so the holder stops referencing the row's views.
 */
package com.android.scjkgj.adapters.healthmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class DietAdapter$ViewHolder$$ViewBinder<T extends DietAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_diettag, "field 'dietTagIv'");
    target.dietTagIv = finder.castView(view, R.id.iv_diettag, "field 'dietTagIv'");
    view = finder.findRequiredView(source, R.id.tv_diet_name, "field 'dietNameTv'");
    target.dietNameTv = finder.castView(view, R.id.tv_diet_name, "field 'dietNameTv'");
    view = finder.findRequiredView(source, R.id.iv_diet_img, "field 'dietIv'");
    target.dietIv = finder.castView(view, R.id.iv_diet_img, "field 'dietIv'");
  }

  @Override
  public void unbind(T target) {
    target.dietTagIv = null;
    target.dietNameTv = null;
    target.dietIv = null;
  }
}
