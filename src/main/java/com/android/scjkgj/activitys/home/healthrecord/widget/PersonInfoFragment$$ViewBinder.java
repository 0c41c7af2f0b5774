/*
 * Wires the eleven profile views of PersonInfoFragment from a layout into the fragment's fields,
 * and clears them again. bind looks up each id in turn and then casts the found view to the
 * field's declared type. unbind drops the same eleven references, so the fragment holds no views
 * after teardown.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class PersonInfoFragment$$ViewBinder<T extends PersonInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is absent from
   * source, so a layout missing any one of these ids stops binding at that id. castView then casts
   * to the field's type, so head_img must be a CircleImageView and every other id a TextView.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_img, "field 'headIv'");
    target.headIv = finder.castView(view, R.id.head_img, "field 'headIv'");
    view = finder.findRequiredView(source, R.id.name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sexTv'");
    target.sexTv = finder.castView(view, R.id.sex, "field 'sexTv'");
    view = finder.findRequiredView(source, R.id.id_number, "field 'idNumTv'");
    target.idNumTv = finder.castView(view, R.id.id_number, "field 'idNumTv'");
    view = finder.findRequiredView(source, R.id.archive_num, "field 'archiveNumTv'");
    target.archiveNumTv = finder.castView(view, R.id.archive_num, "field 'archiveNumTv'");
    view = finder.findRequiredView(source, R.id.blood_type, "field 'bloodTypeTv'");
    target.bloodTypeTv = finder.castView(view, R.id.blood_type, "field 'bloodTypeTv'");
    view = finder.findRequiredView(source, R.id.nation, "field 'nationTv'");
    target.nationTv = finder.castView(view, R.id.nation, "field 'nationTv'");
    view = finder.findRequiredView(source, R.id.education, "field 'educationTv'");
    target.educationTv = finder.castView(view, R.id.education, "field 'educationTv'");
    view = finder.findRequiredView(source, R.id.cellphone, "field 'cellPhoneTv'");
    target.cellPhoneTv = finder.castView(view, R.id.cellphone, "field 'cellPhoneTv'");
    view = finder.findRequiredView(source, R.id.vocation, "field 'vocationTv'");
    target.vocationTv = finder.castView(view, R.id.vocation, "field 'vocationTv'");
    view = finder.findRequiredView(source, R.id.address, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.address, "field 'addressTv'");
  }

  /**
   * Nulls every reference that bind set. After this call, setData in the fragment would
   * dereference null views, so it must not run after unbinding.
   */
  @Override public void unbind(T target) {
    target.headIv = null;
    target.nameTv = null;
    target.sexTv = null;
    target.idNumTv = null;
    target.archiveNumTv = null;
    target.bloodTypeTv = null;
    target.nationTv = null;
    target.educationTv = null;
    target.cellPhoneTv = null;
    target.vocationTv = null;
    target.addressTv = null;
  }
}
