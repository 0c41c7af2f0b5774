/*
 * Wires a DoctorTeamFragment to its inflated layout. bind looks up each required view in source,
 * stores thirteen of them in the fragment's fields, and attaches debounced click listeners that
 * forward to the fragment's handlers. unbind clears those same thirteen fields. bind must run
 * after the layout exists and before any bound field is read; unbind drops the view references so
 * the fragment stops holding the old hierarchy.
 */
package com.android.scjkgj.activitys.familydoctor.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;

public class DoctorTeamFragment$$ViewBinder<T extends DoctorTeamFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from source, so every
   * id listed here must exist in the fragment's layout. castView converts the found view to the
   * declared type of the field it is assigned to.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The listeners capture target, which is final, and
    // never capture view, so reassigning view later does not change which handler a listener
    // calls.
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'leftIv'");
    target.leftIv = finder.castView(view, R.id.iv_left, "field 'leftIv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvDepartment, "field 'tvDepartment'");
    target.tvDepartment = finder.castView(view, R.id.tvDepartment, "field 'tvDepartment'");
    view = finder.findRequiredView(source, R.id.tvSpeciality, "field 'tvSpeciality'");
    target.tvSpeciality = finder.castView(view, R.id.tvSpeciality, "field 'tvSpeciality'");
    view = finder.findRequiredView(source, R.id.tvIntroduction, "field 'tvIntroduction'");
    target.tvIntroduction = finder.castView(view, R.id.tvIntroduction, "field 'tvIntroduction'");
    // llayout_teamhead both fills a field and gets a listener, so its description names both
    // roles; img_circle below follows the same pattern.
    view = finder.findRequiredView(source, R.id.llayout_teamhead, "field 'linearLayoutHead' and method 'onClick'");
    target.linearLayoutHead = finder.castView(view, R.id.llayout_teamhead, "field 'linearLayoutHead'");
    // The listener goes on the found View rather than on the cast field. doClick hands over the
    // clicked view, so target.onClick can switch on its id to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_circle, "field 'btnCircle' and method 'onClick'");
    target.btnCircle = finder.castView(view, R.id.img_circle, "field 'btnCircle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.multiple_status_view, "field 'multipleStatusView'");
    target.multipleStatusView = finder.castView(view, R.id.multiple_status_view, "field 'multipleStatusView'");
    view = finder.findRequiredView(source, R.id.lv_listview_data, "field 'circleListLayout'");
    target.circleListLayout = finder.castView(view, R.id.lv_listview_data, "field 'circleListLayout'");
    view = finder.findRequiredView(source, R.id.list_mem, "field 'memList'");
    target.memList = finder.castView(view, R.id.list_mem, "field 'memList'");
    view = finder.findRequiredView(source, R.id.msg_num, "field 'MsgBadge'");
    target.MsgBadge = finder.castView(view, R.id.msg_num, "field 'MsgBadge'");
    // llayout_team, llayout_zhuanzhen and tvMore have no field and only forward to onClick, which
    // switches on the view id.
    view = finder.findRequiredView(source, R.id.llayout_team, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llayout_zhuanzhen, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMore, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_circle has no field either; its click reaches the btn_circle case of onClick like the
    // three views above.
    view = finder.findRequiredView(source, R.id.btn_circle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvJudge, tvSB, btn_tel and btn_im call handlers that take no arguments, so the clicked view
    // is dropped for them.
    view = finder.findRequiredView(source, R.id.tvJudge, "method 'toJudge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toJudge();
      }
    });
    view = finder.findRequiredView(source, R.id.tvSB, "method 'toSB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSB();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tel, "method 'tel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tel();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_im, "method 'startIM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startIM();
      }
    });
  }

  /**
   * Only the fields are nulled here. The listeners set in bind stay attached to the views and
   * still reference target.
   */
  @Override
  public void unbind(T target) {
    target.leftIv = null;
    target.titleTv = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.tvSpeciality = null;
    target.tvIntroduction = null;
    target.linearLayoutHead = null;
    target.btnCircle = null;
    target.multipleStatusView = null;
    target.circleListLayout = null;
    target.memList = null;
    target.MsgBadge = null;
  }
}
