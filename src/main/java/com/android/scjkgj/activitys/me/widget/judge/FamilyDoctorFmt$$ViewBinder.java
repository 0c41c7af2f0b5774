/*
 * Binds FamilyDoctorFmt's list and its no-data image by id and casts each to its field type.
 * unbind sets both back to null. FamilyDoctorFmt switches between these two views, so both ids
 * must be present in its layout, or bind fails with an error naming the field.
 */
package com.android.scjkgj.activitys.me.widget.judge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class FamilyDoctorFmt$$ViewBinder<T extends com.android.scjkgj.activitys.me.widget.judge.FamilyDoctorFmt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_myjudge, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_myjudge, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'IvNoData'");
    target.IvNoData = finder.castView(view, R.id.no_data, "field 'IvNoData'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.IvNoData = null;
  }
}
