/*
 * Binds the question text view of a MyQuestionAdapter.ViewHolder. bind finds the required tv_ask
 * view in the source and casts it into askView, and unbind sets askView back to null.
 */
package com.android.scjkgj.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class MyQuestionAdapter$ViewHolder$$ViewBinder<T extends MyQuestionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ask, "field 'askView'");
    target.askView = finder.castView(view, R.id.tv_ask, "field 'askView'");
  }

  @Override public void unbind(T target) {
    target.askView = null;
  }
}
