/*
 * Binds AskFamilyDoctorFmt's recyclerView field to the view with id recyclerView_myjudge, and sets
 * the field back to null on unbind.
 */
package com.android.scjkgj.activitys.me.widget.quesiton;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class AskFamilyDoctorFmt$$ViewBinder<T extends AskFamilyDoctorFmt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the layout lacks this id,
    // instead of returning null.
    view = finder.findRequiredView(source, R.id.recyclerView_myjudge, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_myjudge, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
