/*
 * Binds the caseList RecyclerView into CaseListFragment and sends clicks on the new_case button to
 * the fragment's onClick through a debouncing listener. unbind clears only the list field.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class CaseListFragment$$ViewBinder<T extends CaseListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.caseList, "field 'caseList'");
    target.caseList = finder.<RecyclerView>castView(view, R.id.caseList, "field 'caseList'");
    // new_case has no field; only its click listener is bound.
    view = finder.findRequiredView(source, R.id.new_case, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.caseList = null;
  }
}
