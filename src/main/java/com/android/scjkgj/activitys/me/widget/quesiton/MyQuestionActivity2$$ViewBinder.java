/*
 * Binds MyQuestionActivity2's question RecyclerView and title text to their ids. Clicks on the
 * left icon go to onClick with the clicked view, so onClick can switch on its id.
 */
package com.android.scjkgj.activitys.me.widget.quesiton;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class MyQuestionActivity2$$ViewBinder<T extends MyQuestionActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.question, "field 'questionView'");
    target.questionView = finder.castView(view, R.id.question, "field 'questionView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    // The click goes through DebouncingOnClickListener, which ignores repeat clicks until the
    // first has been handled. unbind nulls the two fields but does not remove this listener.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.questionView = null;
    target.titleView = null;
  }
}
