/*
 * Binds JudgeDetailActivity's title, content, time and level text views by id and wires the back
 * icon to its onClick method. unbind nulls the four text fields but leaves the click listener on
 * the back view.
 */
package com.android.scjkgj.activitys.me.widget.judge;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class JudgeDetailActivity$$ViewBinder<T extends com.android.scjkgj.activitys.me.widget.judge.JudgeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.tv_content, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.tv_time, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'levelTv'");
    target.levelTv = finder.castView(view, R.id.tv_level, "field 'levelTv'");
    // The back icon has no field. It is looked up only to attach the listener.
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap calls onClick once.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleTv = null;
    target.contentTv = null;
    target.timeTv = null;
    target.levelTv = null;
  }
}
