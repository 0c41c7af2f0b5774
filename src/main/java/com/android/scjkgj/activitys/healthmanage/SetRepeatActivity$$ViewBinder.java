/*
 * Connects SetRepeatActivity to its layout: bind looks up each id in the source, casts it to the
 * field's widget type, stores it on the target, and wires the back arrow and the right-hand title
 * text to target.onViewClicked. unbind later nulls the stored widget fields. Both work on the same
 * target, so bind must run before the activity reads its fields.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

/**
 * Typed to SetRepeatActivity, so the fields and onViewClicked must be visible from this package
 * for target to reach them.
 */
public class SetRepeatActivity$$ViewBinder<T extends com.android.scjkgj.activitys.healthmanage.SetRepeatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it holds the plain View until it is cast.
    View view;
    // findRequiredView stops binding with an error when the id is absent from source, so every id
    // below must exist in the layout. The quoted text names the field in that error.
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.tv_title, "field 'titleTv'");
    // The same view is stored as saveTv and also gets a click handler, so the description names
    // both uses.
    view = (View) finder.findRequiredView(source, R.id.tvRight, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = (TextView) finder.castView(view, R.id.tvRight, "field 'saveTv'");
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.checkbox_everyday, "field 'checkboxEveryday'");
    target.checkboxEveryday = (CheckBox) finder.castView(view, R.id.checkbox_everyday, "field 'checkboxEveryday'");
    view = (View) finder.findRequiredView(source, R.id.checkbox_week, "field 'checkboxWeek'");
    target.checkboxWeek = (CheckBox) finder.castView(view, R.id.checkbox_week, "field 'checkboxWeek'");
    view = (View) finder.findRequiredView(source, R.id.checkbox_interval, "field 'checkboxInterval'");
    target.checkboxInterval = (CheckBox) finder.castView(view, R.id.checkbox_interval, "field 'checkboxInterval'");
    view = (View) finder.findRequiredView(source, R.id.checkbox_monday, "field 'checkboxMonday'");
    target.checkboxMonday = (CheckBox) finder.castView(view, R.id.checkbox_monday, "field 'checkboxMonday'");
    view = (View) finder.findRequiredView(source, R.id.checkbox_tuesday, "field 'checkboxTuesday'");
    target.checkboxTuesday = (CheckBox) finder.castView(view, R.id.checkbox_tuesday, "field 'checkboxTuesday'");
    view = (View) finder.findRequiredView(source, R.id.checkbox_wednesday, "field 'checkboxWednesday'");
    target.checkboxWednesday = (CheckBox) finder.castView(view, R.id.checkbox_wednesday, "field 'checkboxWednesday'");
    view = (View) finder.findRequiredView(source, R.id.checkbox_thursday, "field 'checkboxThursday'");
    target.checkboxThursday = (CheckBox) finder.castView(view, R.id.checkbox_thursday, "field 'checkboxThursday'");
    view = (View) finder.findRequiredView(source, R.id.checkbox_friday, "field 'checkboxFriday'");
    target.checkboxFriday = (CheckBox) finder.castView(view, R.id.checkbox_friday, "field 'checkboxFriday'");
    view = (View) finder.findRequiredView(source, R.id.checkbox_saturday, "field 'checkboxSaturday'");
    target.checkboxSaturday = (CheckBox) finder.castView(view, R.id.checkbox_saturday, "field 'checkboxSaturday'");
    view = (View) finder.findRequiredView(source, R.id.checkbox_sunday, "field 'checkboxSunday'");
    target.checkboxSunday = (CheckBox) finder.castView(view, R.id.checkbox_sunday, "field 'checkboxSunday'");
    // castView fails if the layout declares a different widget type for an id, for the EditText
    // here as for the CheckBoxes above.
    view = (View) finder.findRequiredView(source, R.id.et_times, "field 'etTimes'");
    target.etTimes = (EditText) finder.castView(view, R.id.et_times, "field 'etTimes'");
    // iv_left gets only a click handler and no field, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners set in bind stay on their views.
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
