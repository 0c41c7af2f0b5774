/*
 * Fills MyScoreActivity's title, back-icon and RecyclerView fields from source by id, and clears
 * them in unbind. findRequiredView throws if any of the three ids is missing. No click listeners
 * are attached here.
 */
package com.android.scjkgj.activitys.me.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class MyScoreActivity$$ViewBinder<T extends MyScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'leftIv'");
    target.leftIv = finder.castView(view, R.id.iv_left, "field 'leftIv'");
    view = finder.findRequiredView(source, R.id.list_score, "field 'scoreList'");
    target.scoreList = finder.castView(view, R.id.list_score, "field 'scoreList'");
  }

  /**
   * Nulls exactly the three fields that bind set.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.leftIv = null;
    target.scoreList = null;
  }
}
