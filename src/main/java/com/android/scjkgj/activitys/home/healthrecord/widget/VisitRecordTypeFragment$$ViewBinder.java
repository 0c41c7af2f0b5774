/*
 * Binds the follow-up type list and the status view of VisitRecordTypeFragment by id, and clears
 * both on unbind. Both ids must exist: createView configures the RecyclerView and initData sets
 * the retry listener on the status view, so a missing id stops binding with an error naming the
 * field.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class VisitRecordTypeFragment$$ViewBinder<T extends VisitRecordTypeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_record_list, "field 'recordView'");
    target.recordView = finder.castView(view, R.id.visit_record_list, "field 'recordView'");
    view = finder.findRequiredView(source, R.id.multiple_status_view, "field 'multipleStatusView'");
    target.multipleStatusView = finder.castView(view, R.id.multiple_status_view, "field 'multipleStatusView'");
  }

  @Override public void unbind(T target) {
    target.recordView = null;
    target.multipleStatusView = null;
  }
}
