/*
 * Attaches BindIdActivity's annotated fields to views from the given source. Taps on the back
 * icon, the cancel view and the bind view all go to the activity's single onClick handler, which
 * tells them apart by view id. Every lookup is required, so an absent id fails during bind, and
 * the quoted name appears in the error. unbind clears the stored fields.
 */
package com.android.scjkgj.activitys.account.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;
import com.android.scjkgj.widget.CustomClearableEditText;

public class BindIdActivity$$ViewBinder<T extends BindIdActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.titleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'"),
                R.id.tv_title, "field 'titleTv'");
        View view;
        // The back icon is looked up once and used both as the leftIv field and as a click target.
        view = (View) finder.findRequiredView(source, R.id.iv_left, "field 'leftIv' and method 'onClick'");
        target.leftIv = (ImageView) finder.castView(view, R.id.iv_left, "field 'leftIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.idEt = (CustomClearableEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_id, "field 'idEt'"),
                R.id.et_id, "field 'idEt'");
        target.nameEt = (CustomClearableEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'nameEt'"),
                R.id.et_name, "field 'nameEt'");
        target.callBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.call, "field 'callBtn'"),
                R.id.call, "field 'callBtn'");
        target.mobileTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mobile, "field 'mobileTv'"),
                R.id.mobile, "field 'mobileTv'");
        target.errMsgTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.errmsg, "field 'errMsgTv'"),
                R.id.errmsg, "field 'errMsgTv'");
        ((View) finder.findRequiredView(source, R.id.cancel, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // Taps on the cancel view, which is not kept in a field, go to the same
                    // onClick as the back icon.
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.bind, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // The debouncing listener drops repeated quick taps on the bind view, so a
                    // fast double tap is delivered once.
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Listeners stay attached to their views; only the field references are dropped.
     */
    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.leftIv = null;
        target.idEt = null;
        target.nameEt = null;
        target.callBtn = null;
        target.mobileTv = null;
        target.errMsgTv = null;
    }
}
