/*
 * Wires SettingActivity's views once its layout exists: bind looks up the title, back icon and
 * list by id and stores them in the activity's fields, and sends clicks on the back icon and the
 * exit view to the activity's onClick. unbind clears the stored view fields.
 */
package com.android.scjkgj.activitys.setting.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class SettingActivity$$ViewBinder<T extends com.android.scjkgj.activitys.setting.widget.SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.iv_left, "field \'leftIv\' and method \'onClick\'");
        target.leftIv = finder.castView(view, R.id.iv_left, "field 'leftIv'");
        // DebouncingOnClickListener drops a tap that comes straight after one it just handled, so
        // a quick double tap on back runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.main, "field 'mainView'");
        target.mainView = finder.castView(view, R.id.main, "field 'mainView'");
        // The exit view is looked up only to get a listener and is not kept, so unbind has no
        // field to clear for it.
        view = finder.findRequiredView(source, R.id.exit, "method 'onClick'");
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
        target.mainView = null;
    }
}
