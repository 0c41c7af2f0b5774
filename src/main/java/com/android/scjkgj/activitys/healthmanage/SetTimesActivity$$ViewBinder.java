/*
 * Connects SetTimesActivity's view fields and click handler to the inflated layout. bind looks up
 * each id in source through the Finder, casts the view to the field's widget type and stores it on
 * the target. unbind later clears those same field references. The save text and the back icon
 * both send clicks to the single onViewClicked method, which tells them apart by view id.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class SetTimesActivity$$ViewBinder<T extends SetTimesActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {


    // One local is reused for every lookup. Each findRequiredView fails with the quoted
    // description if the id is absent from the layout, so a renamed or removed id shows up at bind
    // time instead of as a later null field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    // tvRight is both stored in saveTv and wired to onViewClicked, which is why its description
    // names both uses.
    view = finder.findRequiredView(source, R.id.tvRight, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv   = finder.castView(view, R.id.tvRight, "field 'saveTv'");
    // The debouncing listener drops clicks that arrive before the current one has been handled, so
    // a quick double tap on save does not run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox_everyday, "field 'checkboxEveryday'");
    target.checkboxEveryday = finder.castView(view, R.id.checkbox_everyday, "field 'checkboxEveryday'");
    view = finder.findRequiredView(source, R.id.checkbox_week, "field 'checkboxWeek'");
    target.checkboxWeek = finder.castView(view, R.id.checkbox_week, "field 'checkboxWeek'");
    view = finder.findRequiredView(source, R.id.checkbox_interval, "field 'checkboxInterval'");
    target.checkboxInterval = finder.castView(view, R.id.checkbox_interval, "field 'checkboxInterval'");
    view = finder.findRequiredView(source, R.id.checkbox_monday, "field 'checkboxMonday'");
    target.checkboxMonday = finder.castView(view, R.id.checkbox_monday, "field 'checkboxMonday'");
    view = finder.findRequiredView(source, R.id.checkbox_tuesday, "field 'checkboxTuesday'");
    target.checkboxTuesday = finder.castView(view, R.id.checkbox_tuesday, "field 'checkboxTuesday'");
    view = finder.findRequiredView(source, R.id.checkbox_wednesday, "field 'checkboxWednesday'");
    target.checkboxWednesday = finder.castView(view, R.id.checkbox_wednesday, "field 'checkboxWednesday'");
    view = finder.findRequiredView(source, R.id.checkbox_thursday, "field 'checkboxThursday'");
    target.checkboxThursday = finder.castView(view, R.id.checkbox_thursday, "field 'checkboxThursday'");
    view = finder.findRequiredView(source, R.id.checkbox_friday, "field 'checkboxFriday'");
    target.checkboxFriday = finder.castView(view, R.id.checkbox_friday, "field 'checkboxFriday'");
    view = finder.findRequiredView(source, R.id.checkbox_saturday, "field 'checkboxSaturday'");
    target.checkboxSaturday = finder.castView(view, R.id.checkbox_saturday, "field 'checkboxSaturday'");
    view = finder.findRequiredView(source, R.id.checkbox_sunday, "field 'checkboxSunday'");
    target.checkboxSunday = finder.castView(view, R.id.checkbox_sunday, "field 'checkboxSunday'");
    view = finder.findRequiredView(source, R.id.et_times, "field 'etTimes'");
    target.etTimes = finder.castView(view, R.id.et_times, "field 'etTimes'");
    // iv_left gets no field, only the click wiring; for this id onViewClicked finishes the screen.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {

    target.titleTv = null;
    target.saveTv = null;
    target.checkboxEveryday = null;
    target.checkboxWeek = null;
    target.checkboxInterval = null;
    target.checkboxMonday = null;
    target.checkboxTuesday = null;
    target.checkboxWednesday = null;
    target.checkboxThursday = null;
    target.checkboxFriday = null;
    target.checkboxSaturday = null;
    target.checkboxSunday = null;
    target.etTimes = null;
  }
}
