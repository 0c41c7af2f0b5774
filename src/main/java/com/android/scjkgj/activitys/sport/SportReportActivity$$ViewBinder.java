/*
 * Binds the four views of SportReportActivity from the layout by id. bind looks up each id as a
 * required view, casts it to the field's type and stores it on the target activity. unbind sets
 * the same four fields back to null. The activity's code that touches these fields needs bind to
 * have run first.
 */
package com.android.scjkgj.activitys.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.scjkgj.R;
import com.android.scjkgj.widget.pullmore.PullLoadRecyclerView;

public class SportReportActivity$$ViewBinder<T extends com.android.scjkgj.activitys.sport.SportReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'leftIv'");
    target.leftIv = (ImageView) finder.castView(view, R.id.iv_left, "field 'leftIv'");
    view = finder.findRequiredView(source, R.id.recycler_sportreport, "field 'recyclerView'");
    target.recyclerView = (PullLoadRecyclerView) finder.castView(view, R.id.recycler_sportreport, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ryt_empty, "field 'relativeLayoutEmpty'");
    target.relativeLayoutEmpty = (RelativeLayout) finder.castView(view, R.id.ryt_empty, "field 'relativeLayoutEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field here stops the activity from holding its views after unbinding.
    target.titleTv = null;
    target.leftIv = null;
    target.recyclerView = null;
    target.relativeLayoutEmpty = null;
  }
}
