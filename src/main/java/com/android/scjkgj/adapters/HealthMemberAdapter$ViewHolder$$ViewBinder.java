/*
 * Binds the member TextView of a HealthMemberAdapter.ViewHolder. bind looks up the required view
 * with id member in the source and casts it into memberTv, and unbind clears that reference.
 */
package com.android.scjkgj.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class HealthMemberAdapter$ViewHolder$$ViewBinder<T extends HealthMemberAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.member, "field 'memberTv'");
    target.memberTv = finder.castView(view, R.id.member, "field 'memberTv'");
  }

  @Override public void unbind(T target) {
    target.memberTv = null;
  }
}
