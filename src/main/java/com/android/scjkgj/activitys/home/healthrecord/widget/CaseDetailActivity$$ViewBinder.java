/*
 * Looks up the views of CaseDetailActivity's layout through ButterKnife's Finder and stores them
 * in the activity's fields. It also routes clicks on the left and right title icons to the
 * activity's onClick. findRequiredView fails with the description string when an id is missing
 * from the layout. unbind clears the stored fields.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;
import com.android.scjkgj.widget.ViewPagerFixed;

public class CaseDetailActivity$$ViewBinder<T extends CaseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.<TextView>castView(view, R.id.tv_title, "field 'titleTv'");
    // ivRight is both stored in a field and given a click listener; the same view reference serves
    // both steps.
    view = finder.findRequiredView(source, R.id.ivRight, "field 'rightView' and method 'onClick'");
    target.rightView = finder.<ImageView>castView(view, R.id.ivRight, "field 'rightView'");
    // The debouncing wrapper forwards each accepted click to target.onClick, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpaper_casedetail, "field 'mViewpaper'");
    target.mViewpaper = finder.<ViewPagerFixed>castView(view, R.id.viewpaper_casedetail, "field 'mViewpaper'");
    view = finder.findRequiredView(source, R.id.tv_pagenum, "field 'pagenumView'");
    target.pagenumView = finder.<TextView>castView(view, R.id.tv_pagenum, "field 'pagenumView'");
    // iv_left has no field; it only gets the click listener.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four fields are set to null; the click listeners set in bind remain on their views.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.rightView = null;
    target.mViewpaper = null;
    target.pagenumView = null;
  }
}
