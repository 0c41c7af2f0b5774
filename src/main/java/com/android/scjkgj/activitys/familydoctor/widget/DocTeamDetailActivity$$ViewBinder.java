/*
 * Connects DocTeamDetailActivity's layout views to its fields and sends two clicks to its onClick
 * method, then clears those fields again on unbind. bind looks up each id in the source, casts the
 * view to the field's declared type and assigns it. unbind nulls the same seven fields.
 */
package com.android.scjkgj.activitys.familydoctor.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class DocTeamDetailActivity$$ViewBinder<T extends DocTeamDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the source, so
    // every id listed here must exist in the layout; castView then converts the view to the type
    // of the target field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.list_num, "field 'recyclerViewTeam'");
    target.recyclerViewTeam = finder.castView(view, R.id.list_num, "field 'recyclerViewTeam'");
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvDepartment, "field 'tvDepartment'");
    target.tvDepartment = finder.castView(view, R.id.tvDepartment, "field 'tvDepartment'");
    view = finder.findRequiredView(source, R.id.tv_skill, "field 'tvSkill'");
    target.tvSkill = finder.castView(view, R.id.tv_skill, "field 'tvSkill'");
    // The back arrow and the lead-doctor row share one handler, and onClick tells them apart by
    // view id; DebouncingOnClickListener drops a click that arrives right after another.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.llayout_mainperson, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to
    // their views.
    target.titleTv = null;
    target.recyclerViewTeam = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvDepartment = null;
    target.tvSkill = null;
  }
}
