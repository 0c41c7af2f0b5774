/*
 * Binds the views of the new-case screen into NewCaseActivity's fields and sends clicks on the
 * type, date, submit and back-arrow views to the activity's single onClick(View). bind must run
 * before the activity reads any of these fields. unbind sets the same eight fields back to null,
 * so the activity must not use them afterwards.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;
import com.android.scjkgj.widget.CustomClearableEditText;
import com.android.scjkgj.widget.NoScrollGridView;

public class NewCaseActivity$$ViewBinder<T extends NewCaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout. The quoted description is
        // only used in that error message, so a renamed id fails loudly at bind time instead of
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.set_type, "field 'typeTv' and method 'onClick'");
        target.typeTv = finder.castView(view, R.id.set_type, "field 'typeTv'");
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been dispatched, so a fast double tap reaches onClick once; the activity tells these
        // views apart with a switch on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.set_date, "field 'dateTv' and method 'onClick'");
        target.dateTv = finder.castView(view, R.id.set_date, "field 'dateTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.set_hos, "field 'hosTv'");
        target.hosTv = finder.castView(view, R.id.set_hos, "field 'hosTv'");
        view = finder.findRequiredView(source, R.id.limit, "field 'limitSwitch'");
        target.limitSwitch = finder.castView(view, R.id.limit, "field 'limitSwitch'");
        view = finder.findRequiredView(source, R.id.photo_view, "field 'photoView'");
        target.photoView = finder.castView(view, R.id.photo_view, "field 'photoView'");
        view = finder.findRequiredView(source, R.id.photo_num, "field 'phoneNumTv'");
        target.phoneNumTv = finder.castView(view, R.id.photo_num, "field 'phoneNumTv'");
        view = finder.findRequiredView(source, R.id.submit, "field 'sumbitBtn' and method 'onClick'");
        target.sumbitBtn = finder.castView(view, R.id.submit, "field 'sumbitBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The back arrow gets only a click listener and no field, which is why unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped here; the click listeners set in bind stay
        // attached to their views.
        target.titleTv = null;
        target.typeTv = null;
        target.dateTv = null;
        target.hosTv = null;
        target.limitSwitch = null;
        target.photoView = null;
        target.phoneNumTv = null;
        target.sumbitBtn = null;
    }
}
