/*
 * Wires UpdatePwdActivity's views: bind fetches the title, back icon and the old, new and repeat
 * password fields by id into the activity's fields. It attaches click listeners to the back icon
 * and the OK view, and both call the activity's onClick. unbind nulls the five stored fields so
 * the activity no longer holds those views.
 */
package com.android.scjkgj.activitys.setting.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class UpdatePwdActivity$$ViewBinder<T extends com.android.scjkgj.activitys.setting.widget.UpdatePwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is missing from the
        // layout; the string names the field or method that needed the view.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.iv_left, "field \'leftIv\' and method \'onClick\'");
        target.leftIv = finder.castView(view, R.id.iv_left, "field 'leftIv'");
        // Debounced, so a fast double tap on back calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_pwd_old, "field 'oldPwdEt'");
        target.oldPwdEt = finder.castView(view, R.id.et_pwd_old, "field 'oldPwdEt'");
        view = finder.findRequiredView(source, R.id.et_password_new, "field 'newPwdEt'");
        target.newPwdEt = finder.castView(view, R.id.et_password_new, "field 'newPwdEt'");
        view = finder.findRequiredView(source, R.id.et_password_again, "field 'againPwdEt'");
        target.againPwdEt = finder.castView(view, R.id.et_password_again, "field 'againPwdEt'");
        // The OK view only gets a listener and is not stored, so unbind has no field for it.
        view = finder.findRequiredView(source, R.id.ok, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.leftIv = null;
        target.oldPwdEt = null;
        target.newPwdEt = null;
        target.againPwdEt = null;
    }
}
