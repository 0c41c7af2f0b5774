/*
 * Wires the sport log screen's views. bind finds each required view by id in the source and casts
 * it into the matching field of the activity. It also attaches a debounced click listener on the
 * right-hand title view that calls commit. unbind nulls the same five fields so the activity stops
 * holding the views.
 */
package com.android.scjkgj.activitys.sport;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class AddSportReportActivity$$ViewBinder<T extends com.android.scjkgj.activitys.sport.AddSportReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    // This one view is both stored and made clickable, which is why its lookup message names both
    // the field and the method.
    view = finder.findRequiredView(source, R.id.tvRight, "field 'rightTv' and method 'commit'");
    target.rightTv = finder.castView(view, R.id.tvRight, "field 'rightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = finder.findRequiredView(source, R.id.expandableListView, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.expandableListView, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.recycler_advice, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_advice, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields assigned in bind; the click listener set in bind stays attached to
    // the view itself.
    target.titleTv = null;
    target.rightTv = null;
    target.expandableListView = null;
    target.recyclerView = null;
    target.ivLeft = null;
  }
}
