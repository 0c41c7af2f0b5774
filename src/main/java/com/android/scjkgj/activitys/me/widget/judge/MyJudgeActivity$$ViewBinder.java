/*
 * Binds MyJudgeActivity's title, tab layout and lazy view pager by id, casting each to its field
 * type, and routes back-icon clicks to finishThis. unbind clears only the three view fields.
 */
package com.android.scjkgj.activitys.me.widget.judge;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;
import com.android.scjkgj.widget.lazy.LazyViewPager;

public class MyJudgeActivity$$ViewBinder<T extends com.android.scjkgj.activitys.me.widget.judge.MyJudgeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tablayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // Looked up only to attach the click listener. The debouncing listener ignores a second click
    // that comes before the first has been handled, so finishThis is not called twice from a
    // double tap.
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
    target.tabLayout = null;
    target.viewPager = null;
  }
}
