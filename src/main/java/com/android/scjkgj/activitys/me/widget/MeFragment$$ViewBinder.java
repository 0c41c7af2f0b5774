/*
 * Attaches MeFragment's layout views to its fields and sends taps on thirteen views to the
 * fragment's single onClick method. bind looks up each id in source through the Finder. Where the
 * fragment declares a field for that id, it casts the view to the field's type. Where it declares
 * onClick for that id, it sets a click listener. unbind clears only the nine view fields.
 */
package com.android.scjkgj.activitys.me.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;
import com.android.scjkgj.utils.CircleImageView;

/**
 * The type parameter lets one binder fill MeFragment or any subclass of it. Both methods write the
 * target's package-visible fields directly.
 */
public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local view is reused for every lookup. Each castView or setOnClickListener must come
   * right after its own lookup, because the next lookup overwrites the variable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in source, and the quoted description goes
    // into the error message. So every id below must exist in the layout; none of them is
    // optional.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'backView'");
    target.backView = finder.castView(view, R.id.iv_back, "field 'backView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.bind_id, "field 'bindIdbtn'");
    target.bindIdbtn = finder.castView(view, R.id.bind_id, "field 'bindIdbtn'");
    view = finder.findRequiredView(source, R.id.member_img, "field 'memberIv'");
    target.memberIv = finder.castView(view, R.id.member_img, "field 'memberIv'");
    view = finder.findRequiredView(source, R.id.member_name, "field 'memberNameTv'");
    target.memberNameTv = finder.castView(view, R.id.member_name, "field 'memberNameTv'");
    // tv_integral both fills scoreTv and forwards clicks. The description names the field and the
    // method, so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'scoreTv' and method 'onClick'");
    target.scoreTv = finder.castView(view, R.id.tv_integral, "field 'scoreTv'");
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick. A double tap
    // therefore forwards one call to target.onClick with the tapped view, and onClick tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pinggu, "field 'pingguTv' and method 'onClick'");
    target.pingguTv = finder.castView(view, R.id.tv_pinggu, "field 'pingguTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_myreport has no field, so only its listener links it to target. unbind leaves that
    // listener in place.
    view = finder.findRequiredView(source, R.id.tv_myreport, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_pinggu_line, "field 'pingguLineTv'");
    // No castView here, because the field is declared as plain View and takes the found view as it
    // is.
    target.pingguLineTv = view;
    view = finder.findRequiredView(source, R.id.llyout_person, "field 'personLlayout' and method 'onClick'");
    target.personLlayout = finder.castView(view, R.id.llyout_person, "field 'personLlayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myjudge, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mymsg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myreferral, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myservicebag, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_device, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myfamily, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_createArch, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qrcode, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the nine view fields so the target no longer holds the layout's views. The click
   * listeners set in bind stay on the views and still reference target.
   */
  @Override public void unbind(T target) {
    target.backView = null;
    target.titleView = null;
    target.bindIdbtn = null;
    target.memberIv = null;
    target.memberNameTv = null;
    target.scoreTv = null;
    target.pingguTv = null;
    target.pingguLineTv = null;
    target.personLlayout = null;
  }
}
