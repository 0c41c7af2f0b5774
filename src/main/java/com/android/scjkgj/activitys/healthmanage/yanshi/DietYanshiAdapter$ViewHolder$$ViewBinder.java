/*
 * ButterKnife binder for the adapter's food-row holder, wiring seven views by id into the holder's
 * fields. The description strings name the target field, so a missing view or a wrong type can be
 * traced to that field, and unbind nulls each field so the holder stops referencing the views.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi;

import android.view.View;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class DietYanshiAdapter$ViewHolder$$ViewBinder<T extends DietYanshiAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks the id up in the source, failing with the quoted field description if the
    // view is absent, then casts it to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_diet_img, "field 'dietTagIv'");
    target.dietTagIv = finder.castView(view, R.id.iv_diet_img, "field 'dietTagIv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'dietTitleTv'");
    target.dietTitleTv = finder.castView(view, R.id.tv_title, "field 'dietTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'dietDescTv'");
    target.dietDescTv = finder.castView(view, R.id.tv_desc, "field 'dietDescTv'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.layout_state, "field 'layoutState'");
    target.layoutState = finder.castView(view, R.id.layout_state, "field 'layoutState'");
    view = finder.findRequiredView(source, R.id.layout_record, "field 'layoutRecord'");
    target.layoutRecord = finder.castView(view, R.id.layout_record, "field 'layoutRecord'");
  }

  /**
   * Clears the same seven fields that bind set.
   */
  @Override 
  public void unbind(T target) {
    target.dietTagIv = null;
    target.dietTitleTv = null;
    target.dietDescTv = null;
    target.tvNum = null;
    target.tvState = null;
    target.layoutState = null;
    target.layoutRecord = null;
  }
}
