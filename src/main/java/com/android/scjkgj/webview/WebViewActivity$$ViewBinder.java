/*
 * When the Activity is bound, a click handler on the view with id iv_left is wired to the
 * Activity's onClick.
 */
package com.android.scjkgj.webview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

/**
 * Routes taps on iv_left to onClick.
 */
public class WebViewActivity$$ViewBinder<T extends com.android.scjkgj.webview.WebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming this method when the layout has no iv_left.
        view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        // DebouncingOnClickListener debounces repeated taps, so onClick does not fire twice in
        // quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nothing to release, since no view references are stored on the target.
     */
    @Override
    public void unbind(T target) {
    }
}
