/*
 * Binds NormalActivity's back button and title to their views, and routes the back button's
 * debounced click to onViewClicked. unbind clears both fields. A missing id makes findRequiredView
 * fail with the quoted description.
 */
package com.android.scjkgj.activitys.healthmanage.step;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class NormalActivity$$ViewBinder<T extends NormalActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_left, "field 'leftIv' and method 'onViewClicked'");
        target.leftIv = finder.castView(view, R.id.iv_left, "field 'leftIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    }

    /**
     * Only the references are cleared; the click listener stays on iv_left.
     */
    @Override public void unbind(T target) {
        target.leftIv = null;
        target.titleTv = null;
    }
}
