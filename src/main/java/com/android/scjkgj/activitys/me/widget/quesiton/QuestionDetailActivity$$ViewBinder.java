/*
 * Binds QuestionDetailActivity's title and body text views to tv_title and textView, and routes
 * back-icon clicks to finishThis through a debouncing listener. unbind nulls only the two text
 * fields.
 */
package com.android.scjkgj.activitys.me.widget.quesiton;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class QuestionDetailActivity$$ViewBinder<T extends QuestionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    // Binding throws if the inflated layout lacks either id, so both text views are non-null once
    // bind returns.
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'finishThis'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.textView = null;
  }
}
