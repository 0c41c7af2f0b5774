/*
 * Binds MyQuestionActivity's title text, tab layout and lazy view pager to their ids, and routes
 * clicks on the back icon to finishThis. unbind clears the three fields but leaves the click
 * listener attached to the back view.
 */
package com.android.scjkgj.activitys.me.widget.quesiton;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;
import com.android.scjkgj.widget.lazy.LazyViewPager;

public class MyQuestionActivity$$ViewBinder<T extends MyQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tablayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // The back icon gets no field, only a click listener. DebouncingOnClickListener ignores
    // further clicks until the main thread has handled the first one, so finishThis is not called
    // twice for a quick double tap.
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
