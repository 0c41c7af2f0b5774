/*
 * Assigns NewsMoreActivity's title text and back icon fields from the views with ids tv_title and
 * iv_left, and clears both on unbind. No click listener is attached here, so the activity wires
 * its own back action.
 */
package com.android.scjkgj.activitys.home.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class NewsMoreActivity$$ViewBinder<T extends NewsMoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // When an id is absent, findRequiredView fails with the quoted field description.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
        target.titleTv = (TextView) finder.castView(view, R.id.tv_title, "field 'titleTv'");
        view = (View) finder.findRequiredView(source, R.id.iv_left, "field 'leftIv'");
        target.leftIv = (ImageView) finder.castView(view, R.id.iv_left, "field 'leftIv'");
    }

    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.leftIv = null;
    }
}
