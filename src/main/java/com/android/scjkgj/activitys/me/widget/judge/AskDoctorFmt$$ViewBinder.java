/*
 * Binds AskDoctorFmt's recyclerView field to the recyclerView_myjudge view in the fragment's
 * layout, failing with an error naming the field if it is missing. unbind clears the field again.
 */
package com.android.scjkgj.activitys.me.widget.judge;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class AskDoctorFmt$$ViewBinder<T extends com.android.scjkgj.activitys.me.widget.judge.AskDoctorFmt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_myjudge, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_myjudge, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
