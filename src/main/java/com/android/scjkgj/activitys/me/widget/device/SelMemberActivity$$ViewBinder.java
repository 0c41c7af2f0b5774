/*
 * Binds SelMemberActivity's title, back button, text action, member list and no-data image from
 * the layout through ButterKnife's finder; unlike the device screen's binder, it adds no click
 * listeners, so the activity sets its own.
 */
package com.android.scjkgj.activitys.me.widget.device;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class SelMemberActivity$$ViewBinder<T extends SelMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = (View) finder.findRequiredView(source, R.id.iv_left, "field 'leftIv'");
    target.leftIv = (ImageView) finder.castView(view, R.id.iv_left, "field 'leftIv'");
    // Here the right-hand header view is looked up as text, since this screen shows a "完成" label
    // rather than an icon.
    view = (View) finder.findRequiredView(source, R.id.tvRight, "field 'rightTv'");
    target.rightTv = (TextView) finder.castView(view, R.id.tvRight, "field 'rightTv'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView_myfamily, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView_myfamily, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.no_data, "field 'noDataIv'");
    target.noDataIv = (ImageView) finder.castView(view, R.id.no_data, "field 'noDataIv'");
  }

  /**
   * Nulls all five bound fields so the activity stops holding its views.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.leftIv = null;
    target.rightTv = null;
    target.recyclerView = null;
    target.noDataIv = null;
  }
}
