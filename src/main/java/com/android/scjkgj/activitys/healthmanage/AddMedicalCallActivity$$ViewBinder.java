/*
 * Attaches the views of an AddMedicalCallActivity layout to the target's fields and sends their
 * clicks to the target's single onClick method. bind looks up each id in the source, casts it into
 * the matching field, and adds a debounced click listener where a method binding exists. unbind
 * nulls the same eight fields again. bind has to run after the layout is inflated, because every
 * lookup is a required one.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class AddMedicalCallActivity$$ViewBinder<T extends AddMedicalCallActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step finds the view once, stores it in the target field if one is declared, then sets the
   * listener on that same view, so field and listener always refer to one object.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the exception ButterKnife throws when the id is absent from
    // the source, so a layout without this id fails at bind time and not later.
    view = finder.findRequiredView(source, R.id.iv_drug_add, "field 'drugAddIv' and method 'onClick'");
    target.drugAddIv = finder.castView(view, R.id.iv_drug_add, "field 'drugAddIv'");
    // DebouncingOnClickListener ignores further clicks until the next main-thread frame, so a fast
    // double tap cannot start two screens or open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two lists get fields only and no click binding; their rows handle taps through adapter
    // listeners that the activity sets.
    target.drugNameList = finder.castView(finder.findRequiredView(source, R.id.list_drug_name, "field 'drugNameList'"), R.id.list_drug_name, "field 'drugNameList'");
    target.drugTimeList = finder.castView(finder.findRequiredView(source, R.id.list_drug_time, "field 'drugTimeList'"), R.id.list_drug_time, "field 'drugTimeList'");
    view = finder.findRequiredView(source, R.id.tv_time_start_set, "field 'startTimeTv' and method 'onClick'");
    target.startTimeTv = finder.castView(view, R.id.tv_time_start_set, "field 'startTimeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_end_set, "field 'endTimeTv' and method 'onClick'");
    target.endTimeTv = finder.castView(view, R.id.tv_time_end_set, "field 'endTimeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'"), R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'saveTv' and method 'onClick'");
    target.saveTv = finder.castView(view, R.id.tvRight, "field 'saveTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_times_set, "field 'timesTv' and method 'onClick'");
    target.timesTv = finder.castView(view, R.id.tv_times_set, "field 'timesTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The time-add and back buttons are bound for clicks only, so the target holds no field for
    // them.
    view = finder.findRequiredView(source, R.id.iv_time_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the eight field references are cleared; the listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.drugAddIv = null;
    target.drugNameList = null;
    target.drugTimeList = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.titleTv = null;
    target.saveTv = null;
    target.timesTv = null;
  }
}
