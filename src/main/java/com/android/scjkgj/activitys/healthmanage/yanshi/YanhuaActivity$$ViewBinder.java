/*
 * Binds YanhuaActivity's snow view and the frame layout that will hold the fireworks, and sends
 * clicks on the close icon to the activity's no-argument onClick. Every lookup is required, so
 * binding fails if the layout lacks any of the three ids.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthmanage.yanshi.yanhua.SnowView;

public class YanhuaActivity$$ViewBinder<T extends YanhuaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sanhua, "field 'snowView'");
    target.snowView = finder.castView(view, R.id.sanhua, "field 'snowView'");
    view = finder.findRequiredView(source, R.id.cotnainer, "field 'conlayout'");
    target.conlayout = finder.castView(view, R.id.cotnainer, "field 'conlayout'");
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  /**
   * The close icon's listener is not removed here.
   */
  @Override public void unbind(T target) {
    target.snowView = null;
    target.conlayout = null;
  }
}
