/*
 * Connects MyFamilyActivity's fields to views in its inflated layout. bind looks up the title
 * text, back icon, member list and status view by id and casts each one to its field's type.
 * unbind sets the same four fields back to null. The quoted field names are used only in the error
 * text when a lookup or cast fails.
 */
package com.android.scjkgj.activitys.me.widget.family;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.scjkgj.R;
import com.android.scjkgj.widget.MultipleStatusView.MultipleStatusView;

public class MyFamilyActivity$$ViewBinder<T extends com.android.scjkgj.activitys.me.widget.family.MyFamilyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup. findRequiredView fails with an error naming the field if the id is
    // not present in source.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'leftIv'");
    target.leftIv = finder.castView(view, R.id.iv_left, "field 'leftIv'");
    view = finder.findRequiredView(source, R.id.recyclerView_myfamily, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_myfamily, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.multiple_status_view, "field 'multipleStatusView'");
    target.multipleStatusView = finder.castView(view, R.id.multiple_status_view, "field 'multipleStatusView'");
  }

  @Override
  public void unbind(T target) {
    target.titleTv = null;
    target.leftIv = null;
    target.recyclerView = null;
    target.multipleStatusView = null;
  }
}
