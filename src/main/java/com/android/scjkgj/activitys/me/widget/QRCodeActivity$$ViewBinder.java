/*
 * Binds QRCodeActivity's title TextView and routes back-icon clicks to finishThis through a
 * debouncing listener. unbind clears only titleView.
 */
package com.android.scjkgj.activitys.me.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class QRCodeActivity$$ViewBinder<T extends QRCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    // The back view is used only to attach the listener and is not kept in a field.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'finishThis'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleView = null;
  }
}
