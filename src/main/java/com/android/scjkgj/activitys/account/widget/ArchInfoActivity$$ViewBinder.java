/*
 * Connects ArchInfoActivity's annotated fields and its close handler to views found in a layout
 * source, and clears those fields again on unbind. Each lookup is required, so a missing id fails
 * at bind time, and the quoted field or method name appears in the error.
 */
package com.android.scjkgj.activitys.account.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class ArchInfoActivity$$ViewBinder<T extends ArchInfoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.titleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'"),
                R.id.tv_title, "field 'titleTv'");
        target.layoutContent = (LinearLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.llyt_archinfo, "field 'layoutContent'"),
                R.id.llyt_archinfo, "field 'layoutContent'");
        target.tvUnit = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.tv_unit, "field 'tvUnit'"),
                R.id.tv_unit, "field 'tvUnit'");
        target.tvMode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mode, "field 'tvMode'"),
                R.id.tv_mode, "field 'tvMode'");
        View view;
        // The back icon is only wired to a click handler and is not stored in a field; the
        // debouncing listener drops taps that come in quick succession.
        view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'finishThis'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishThis();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.layoutContent = null;
        target.tvUnit = null;
        target.tvMode = null;
    }
}
