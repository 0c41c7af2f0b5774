/*
 * Connects AddRemindCallActivity's annotated fields and its click handler to the views found in
 * source. bind looks up each id through the ButterKnife finder and casts the view into the
 * matching target field. It then attaches debounced listeners that all forward to the single
 * target.onClick, which tells the views apart by id. unbind clears only the six view fields and is
 * meant to follow bind.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

/**
 * des：添加新的提醒关联绑定
 */
public class AddRemindCallActivity$$ViewBinder<T extends AddRemindCallActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error that quotes the given description if the id is
        // missing from the bound view tree, so every id used here must exist in the layout.
        target.timesRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_times, "field 'timesRecyclerView'"), R.id.recyclerView_times, "field 'timesRecyclerView'");
        target.titleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'"), R.id.tv_title, "field 'titleTv'");
        // tvRight is looked up once and reused both as the rightTv field and as a click source, so
        // the save button needs no second lookup.
        View view = (View) finder.findRequiredView(source, R.id.tvRight, "field 'rightTv' and method 'onClick'");
        target.rightTv = (TextView) finder.castView(view, R.id.tvRight, "field 'rightTv'");
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap cannot save twice or open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.startTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_time, "field 'startTv'"), R.id.tv_start_time, "field 'startTv'");
        target.endTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end_time, "field 'endTv'"), R.id.tv_end_time, "field 'endTv'");
        target.repeatTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_repeat, "field 'repeatTv'"), R.id.tv_repeat, "field 'repeatTv'");
        // The remaining five views only get listeners. The reused view variable holds each lookup
        // just long enough to attach one.
        view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_selct_time, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llayout_start, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llayout_end, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llayout_repeat, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the listeners set in bind stay on the views and still
        // refer to target.
        target.timesRecyclerView = null;
        target.titleTv = null;
        target.rightTv = null;
        target.startTv = null;
        target.endTv = null;
        target.repeatTv = null;
    }
}
