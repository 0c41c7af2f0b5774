/*
 * Binds the title TextView and the left ImageView of PictureActivity by id, failing if either is
 * missing from the layout, and clears both references on unbind.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class PictureActivity$$ViewBinder<T extends PictureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'leftIv'");
    target.leftIv = finder.castView(view, R.id.iv_left, "field 'leftIv'");
  }

  /**
   * Only these two references exist. createViews uses both, so it relies on bind having run first.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.leftIv = null;
  }
}
