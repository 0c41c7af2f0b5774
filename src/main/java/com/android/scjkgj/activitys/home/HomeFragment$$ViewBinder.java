/*
 * Connects HomeFragment's layout to its fields and its click handler. bind finds each required
 * view by resource ID in source and casts it into one of eleven fields. It also gives eighteen
 * views a debouncing click listener, and every listener forwards to the single target.onClick.
 * unbind clears the same eleven fields but leaves the listeners on the views. bind must run after
 * the layout is inflated and before any bound field is read. The fields are non-null only between
 * bind and unbind.
 */
package com.android.scjkgj.activitys.home;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;
import com.android.scjkgj.widget.banner.EvaluteBanner;

/**
 * T extends HomeFragment so the same binder also serves a subclass, which then gets exactly these
 * fields and this onClick.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * view is reused for every lookup, so each findRequiredView line must stay next to the castView
   * or setOnClickListener that uses its result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at runtime, with the quoted description in the message, when the ID
    // is absent from source. Removing a view from the layout without removing its binding
    // therefore breaks bind.
    view = finder.findRequiredView(source, R.id.tvName, "field 'titleTv'");
    // castView converts to the field's declared type, here TextView. If the layout changes the
    // widget class, bind fails with the same description.
    target.titleTv = finder.castView(view, R.id.tvName, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.msg_num2, "field 'hasNewMsgTv'");
    target.hasNewMsgTv = finder.castView(view, R.id.msg_num2, "field 'hasNewMsgTv'");
    view = finder.findRequiredView(source, R.id.lv_listview_data, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_listview_data, "field 'listView'");
    view = finder.findRequiredView(source, R.id.llyt_home_center, "field 'centerLayout'");
    target.centerLayout = finder.castView(view, R.id.llyt_home_center, "field 'centerLayout'");
    // This ID feeds both a field and onClick, which is why the lookup description names both while
    // the cast names only the field.
    view = finder.findRequiredView(source, R.id.llyt_healthintervene, "field 'llytHealthManage' and method 'onClick'");
    target.llytHealthManage = finder.castView(view, R.id.llyt_healthintervene, "field 'llytHealthManage'");
    // DebouncingOnClickListener drops clicks that arrive before the pending one has been handled,
    // so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is final so the anonymous listener can capture it. Every listener calls the same
        // onClick, which picks the action by view ID.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llyt_jkgl, "field 'jkglLayout'");
    target.jkglLayout = finder.castView(view, R.id.llyt_jkgl, "field 'jkglLayout'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.banner_evaluate, "field 'evaluateBanner'");
    target.evaluateBanner = finder.castView(view, R.id.banner_evaluate, "field 'evaluateBanner'");
    // Like the health-intervene layout, this TextView is kept as a field and also forwards its
    // clicks.
    view = finder.findRequiredView(source, R.id.tv_askdoc, "field 'askDocTv' and method 'onClick'");
    target.askDocTv = finder.castView(view, R.id.tv_askdoc, "field 'askDocTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llayout_mid, "field 'midLlayout'");
    target.midLlayout = finder.castView(view, R.id.llayout_mid, "field 'midLlayout'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tablayout, "field 'tabLayout'");
    // From here on the views are only made clickable: they get no field, so the fragment can reach
    // them only through the View passed to onClick.
    view = finder.findRequiredView(source, R.id.lyhealthdoc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llyt_healthmap, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.msg_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMore, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bloodsugar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bloodpressure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_schedule, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_sport, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_banshi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_guahao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_jiance, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_yinshi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_yongyao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlyt_jiankangjihua, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_manage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the eleven fields set in bind. The eighteen listeners are not removed, and each still
   * captures target for as long as its view lives.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.hasNewMsgTv = null;
    target.listView = null;
    target.centerLayout = null;
    target.llytHealthManage = null;
    target.jkglLayout = null;
    target.swipeRefreshLayout = null;
    target.evaluateBanner = null;
    target.askDocTv = null;
    target.midLlayout = null;
    target.tabLayout = null;
  }
}
