/*
 * Binds DocDetailActivity's annotated view fields to layout views by id, wires three of them to
 * its onClick, and clears the fields again on unbind. Each lookup uses findRequiredView, so a
 * layout missing any of these ids fails the bind instead of leaving a null field. The string
 * passed with each lookup names the field in that error.
 */
package com.android.scjkgj.activitys.familydoctor.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class DocDetailActivity$$ViewBinder<T extends DocDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind, filling every field on target from views found under source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // DebouncingOnClickListener filters rapid repeat taps before handing the click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_titlereal, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_titlereal, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddr'");
    target.tvAddr = finder.castView(view, R.id.tv_address, "field 'tvAddr'");
    view = finder.findRequiredView(source, R.id.tvKeshi, "field 'tvKeshi'");
    target.tvKeshi = finder.castView(view, R.id.tvKeshi, "field 'tvKeshi'");
    view = finder.findRequiredView(source, R.id.tvIntro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.tvIntro, "field 'tvIntro'");
    view = finder.findRequiredView(source, R.id.tvSpeciality, "field 'tvSkill'");
    target.tvSkill = finder.castView(view, R.id.tvSpeciality, "field 'tvSkill'");
    // btnIm, btnTel and ivLeft share the single onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_im, "field 'btnIm' and method 'onClick'");
    target.btnIm = finder.castView(view, R.id.btn_im, "field 'btnIm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tel, "field 'btnTel' and method 'onClick'");
    target.btnTel = finder.castView(view, R.id.btn_tel, "field 'btnTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // MsgBadge is bound without a listener, because it only displays the unread count.
    view = finder.findRequiredView(source, R.id.msg_num, "field 'MsgBadge'");
    target.MsgBadge = finder.castView(view, R.id.msg_num, "field 'MsgBadge'");
  }

  /**
   * Nulls every bound field so the activity no longer holds these views; a later use of any of
   * them throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.ivLeft = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvAddr = null;
    target.tvKeshi = null;
    target.tvIntro = null;
    target.tvSkill = null;
    target.btnIm = null;
    target.btnTel = null;
    target.MsgBadge = null;
  }
}
