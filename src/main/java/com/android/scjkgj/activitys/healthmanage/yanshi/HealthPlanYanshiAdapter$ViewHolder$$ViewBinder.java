/*
 * Binds the four views of one plan-day row to the adapter's ViewHolder fields by id, throwing when
 * any id is missing from the row layout. unbind clears the same four fields.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class HealthPlanYanshiAdapter$ViewHolder$$ViewBinder<T extends HealthPlanYanshiAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_fa_start, "field 'startIv'");
    target.startIv = finder.castView(view, R.id.iv_fa_start, "field 'startIv'");
    view = finder.findRequiredView(source, R.id.iv_fa_end, "field 'endIv'");
    target.endIv = finder.castView(view, R.id.iv_fa_end, "field 'endIv'");
    view = finder.findRequiredView(source, R.id.llyt_fa_task, "field 'taskLayout'");
    target.taskLayout = finder.castView(view, R.id.llyt_fa_task, "field 'taskLayout'");
    view = finder.findRequiredView(source, R.id.tv_fa_date, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.tv_fa_date, "field 'dateTv'");
  }

  /**
   * Only the field references are cleared; the task views that the adapter adds to taskLayout stay
   * inside the layout itself.
   */
  @Override
  public void unbind(T target) {
    target.startIv = null;
    target.endIv = null;
    target.taskLayout = null;
    target.dateTv = null;
  }
}
