/*
 * Binds each member row's name text, row layout and check icon through ButterKnife's finder, and
 * nulls them again on unbind; the holder's constructor triggers this binding for every inflated
 * row.
 */
package com.android.scjkgj.activitys.me.widget.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class SelMemberAdapter$ViewHolder$$ViewBinder<T extends SelMemberAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout lacking any of these ids fails during binding.
    view = (View) finder.findRequiredView(source, R.id.member_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.member_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = (RelativeLayout) finder.castView(view, R.id.item_layout, "field 'itemLayout'");
    view = (View) finder.findRequiredView(source, R.id.member_checkbox, "field 'checkBoxMember'");
    target.checkBoxMember = (ImageView) finder.castView(view, R.id.member_checkbox, "field 'checkBoxMember'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.itemLayout = null;
    target.checkBoxMember = null;
  }
}
