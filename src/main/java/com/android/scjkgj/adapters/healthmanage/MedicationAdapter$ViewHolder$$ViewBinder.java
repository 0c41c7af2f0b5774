/*
 * Binds the five views of a MedicationAdapter row to the holder's fields by id: the name, time and
 * repeat text views, the delete button and the image view. Each lookup uses findRequiredView,
 * which fails with the quoted field description if the id is absent, then castView to the field's
 * type. unbind sets all five fields back to null so the holder no longer references the row's
 * views.
 */
package com.android.scjkgj.adapters.healthmanage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class MedicationAdapter$ViewHolder$$ViewBinder<T extends MedicationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_medical_name, "field 'medicalNameTv'");
    target.medicalNameTv = finder.castView(view, R.id.tv_medical_name, "field 'medicalNameTv'");
    view = finder.findRequiredView(source, R.id.tv_medical_time, "field 'medicalTimeTv'");
    target.medicalTimeTv = finder.castView(view, R.id.tv_medical_time, "field 'medicalTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_medical_repeat, "field 'medicalRepeatTv'");
    target.medicalRepeatTv = finder.castView(view, R.id.tv_medical_repeat, "field 'medicalRepeatTv'");
    view = finder.findRequiredView(source, R.id.btn_deleteremind, "field 'deletBtn'");
    target.deletBtn = finder.castView(view, R.id.btn_deleteremind, "field 'deletBtn'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'imgNH'");
    target.imgNH = finder.castView(view, R.id.iv_img, "field 'imgNH'");
  }

  @Override
  public void unbind(T target) {
    target.medicalNameTv = null;
    target.medicalTimeTv = null;
    target.medicalRepeatTv = null;
    target.deletBtn = null;
    target.imgNH = null;
  }
}
