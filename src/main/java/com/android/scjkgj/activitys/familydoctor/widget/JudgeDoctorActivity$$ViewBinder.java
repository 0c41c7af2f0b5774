/*
 * Connects JudgeDoctorActivity's title, name, level, text box, radio group and ok button to its
 * fields, and sends clicks on the ok button and the back icon to its onClick. unbind clears the
 * six field references again.
 */
package com.android.scjkgj.activitys.familydoctor.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class JudgeDoctorActivity$$ViewBinder<T extends JudgeDoctorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    // The ok button is both a field and a click target: castView assigns the field, then the same
    // view gets a debounced listener that calls onClick.
    view = finder.findRequiredView(source, R.id.ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.Et_content, "field 'contentEt'");
    target.contentEt = finder.castView(view, R.id.Et_content, "field 'contentEt'");
    view = finder.findRequiredView(source, R.id.group, "field 'group'");
    target.group = finder.castView(view, R.id.group, "field 'group'");
    view = finder.findRequiredView(source, R.id.name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.level, "field 'levelTv'");
    target.levelTv = finder.castView(view, R.id.level, "field 'levelTv'");
    // The back icon is bound only for clicks and has no field; onClick tells it apart from ok by
    // view id.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; listeners stay on the views.
    target.titleView = null;
    target.btnOk = null;
    target.contentEt = null;
    target.group = null;
    target.nameTv = null;
    target.levelTv = null;
  }
}
