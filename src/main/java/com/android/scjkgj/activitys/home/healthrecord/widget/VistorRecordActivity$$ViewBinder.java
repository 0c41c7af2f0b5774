/*
 * Connects VistorRecordActivity's three view fields to the views with ids iv_left, tv_title and
 * vistor_list in the given source, and clears them again on unbind. The back icon also gets a
 * click listener that forwards each tap to the activity's onClick.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class VistorRecordActivity$$ViewBinder<T extends VistorRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so the layout
        // must contain all three views.
        view = (View) finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = (ImageView) finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        // The debouncing listener drops rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.vistor_list, "field 'vistorView'");
        target.vistorView = (RecyclerView) finder.castView(view, R.id.vistor_list, "field 'vistorView'");
    }

    /**
     * Nulling the fields lets go of the views; the activity must not touch them after this.
     */
    @Override
    public void unbind(T target) {
        target.ivLeft = null;
        target.tvTitle = null;
        target.vistorView = null;
    }
}
