/*
 * Binds NormalYanshiActivity's back icon and title text into its fields and sends clicks on the
 * back icon and the right-hand text to its onViewClicked, which tells them apart by view id.
 * unbind clears the two fields but leaves the click listeners in place.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class NormalYanshiActivity$$ViewBinder<T extends NormalYanshiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'leftIv' and method 'onViewClicked'");
    target.leftIv = finder.castView(view, R.id.iv_left, "field 'leftIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The right-hand text is required but kept in no field, so the activity reaches it through
    // findViewById.
    view = finder.findRequiredView(source, R.id.tvRight, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
  }

  @Override public void unbind(T target) {
    target.leftIv = null;
    target.titleTv = null;
  }
}
