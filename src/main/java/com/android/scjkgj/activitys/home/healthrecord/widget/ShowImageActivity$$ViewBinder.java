/*
 * Binds ShowImageActivity's single PhotoView from iv_img, failing with the field name in the
 * message if the id is missing, and nulls it on unbind.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class ShowImageActivity$$ViewBinder<T extends ShowImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'photoView'");
    target.photoView = finder.castView(view, R.id.iv_img, "field 'photoView'");
  }

  @Override public void unbind(T target) {
    target.photoView = null;
  }
}
