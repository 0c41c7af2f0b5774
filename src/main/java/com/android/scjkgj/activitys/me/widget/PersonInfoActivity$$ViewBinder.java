/*
 * Connects a PersonInfoActivity to its views for ButterKnife. bind finds each required view by id
 * in source, casts it to the type of the matching target field and stores it there. It also wires
 * the back icon to finishThis. unbind clears the same twelve fields, so the activity stops holding
 * the views. The back icon's click listener is left on the view.
 */
package com.android.scjkgj.activitys.me.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from source,
    // so every id below must exist in the inflated layout. castView converts the view to the type
    // of the field it is assigned to.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'headIv'");
    // The cast target is inferred from the field, so head_img must be a CircleImageView in the
    // layout.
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
    // iv_back is never stored in a field, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'finishThis'");
    // The debouncing listener drops repeat taps that arrive before it resets, so a quick double
    // tap calls finishThis once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  /**
   * Only the twelve stored fields are nulled; the click listener on iv_back stays attached.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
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
