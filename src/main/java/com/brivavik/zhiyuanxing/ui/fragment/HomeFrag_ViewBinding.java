/*
 * Connects the home fragment to its layout: sixteen views go into fields on the fragment. Nine
 * more get a debouncing click listener that forwards the clicked view to onViewClicked, which can
 * tell the entries apart by id. The nine click views live in this binding's own fields so unbind
 * can detach their listeners afterwards. The constructor runs on the fragment's inflated root, and
 * unbind may run only once.
 */
package com.brivavik.zhiyuanxing.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.views.AutoVerticalScrollTextView;

/**
 * Binds the home tab's views and routes clicks on nine entries to onViewClicked(); unbind()
 * reverses both.
 */
public class HomeFrag_ViewBinding implements Unbinder {
  private HomeFrag target;

  /**
   * Each of these nine View fields holds one clickable entry from construction until unbind
   * removes its listener and nulls it.
   */
  private View rlFindCollegeView;

  private View rlFindMajorView;

  private View tvReCollegeView;

  private View rlChongView;

  private View rlWenView;

  private View rlBaoView;

  private View linScoreView;

  private View rlTotalScoreView;

  private View rlLocalProvinceView;

  @UiThread
  public HomeFrag_ViewBinding(final HomeFrag target, View source) {
    this.target = target;

    // One local is reused for every click view; it is copied into the matching field before the
    // listener is attached.
    View view;
    // Any missing id or mismatched type among these lookups throws at once, with the named field
    // in the message, so the layout and the field types must agree.
    target.view_topView = Utils.findRequiredViewAsType(source, R.id.view_topView, "field 'view_topView'", TextView.class);
    target.tv_scroll = Utils.findRequiredViewAsType(source, R.id.tv_scroll, "field 'tv_scroll'", AutoVerticalScrollTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvScoreNew = Utils.findRequiredViewAsType(source, R.id.tv_score_new, "field 'tvScoreNew'", TextView.class);
    target.tvSubjectNew = Utils.findRequiredViewAsType(source, R.id.tv_subject_new, "field 'tvSubjectNew'", TextView.class);
    target.tvChongNum = Utils.findRequiredViewAsType(source, R.id.tv_chong_num, "field 'tvChongNum'", TextView.class);
    target.tvWenNum = Utils.findRequiredViewAsType(source, R.id.tv_wen_num, "field 'tvWenNum'", TextView.class);
    target.tvBaoNum = Utils.findRequiredViewAsType(source, R.id.tv_bao_num, "field 'tvBaoNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.view_topView_old = Utils.findRequiredViewAsType(source, R.id.view_topView_old, "field 'view_topView_old'", TextView.class);
    target.tvTotalScoreOld = Utils.findRequiredViewAsType(source, R.id.tv_total_score_old, "field 'tvTotalScoreOld'", TextView.class);
    target.tvSubjectOld = Utils.findRequiredViewAsType(source, R.id.tv_subject_old, "field 'tvSubjectOld'", TextView.class);
    // lin_rootView_old is a RelativeLayout while linRootViewNew is a LinearLayout, so each field
    // on HomeFrag must be declared with the matching type.
    target.lin_rootView_old = Utils.findRequiredViewAsType(source, R.id.lin_rootView_old, "field 'lin_rootView_old'", RelativeLayout.class);
    target.linRootViewNew = Utils.findRequiredViewAsType(source, R.id.lin_rootView_new, "field 'linRootViewNew'", LinearLayout.class);
    target.lin_topLine = Utils.findRequiredViewAsType(source, R.id.lin_topLine, "field 'lin_topLine'", LinearLayout.class);
    // These views are bound only for clicks and have no field on the fragment.
    view = Utils.findRequiredView(source, R.id.rl_find_college, "method 'onViewClicked'");
    rlFindCollegeView = view;
    // DebouncingOnClickListener disables clicks until the main thread next runs, and that flag is
    // shared by all such listeners. Two clicks landing in that window reach onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; passing the clicked view lets
        // one handler serve all nine entries.
        target.onViewClicked(p0);
      }
    });
    // The same pattern repeats for each entry, so adding one takes a field, a lookup with a
    // listener here, and matching cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.rl_find_major, "method 'onViewClicked'");
    rlFindMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_college, "method 'onViewClicked'");
    tvReCollegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chong, "method 'onViewClicked'");
    rlChongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wen, "method 'onViewClicked'");
    rlWenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bao, "method 'onViewClicked'");
    rlBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_score, "method 'onViewClicked'");
    linScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_total_score, "method 'onViewClicked'");
    rlTotalScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_local_province, "method 'onViewClicked'");
    rlLocalProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call throw IllegalStateException here, before it
    // reaches the click views below, which would already be null.
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view tree be collected while the fragment
    // instance may live on.
    target.view_topView = null;
    target.tv_scroll = null;
    target.tvTitle = null;
    target.tvScoreNew = null;
    target.tvSubjectNew = null;
    target.tvChongNum = null;
    target.tvWenNum = null;
    target.tvBaoNum = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.view_topView_old = null;
    target.tvTotalScoreOld = null;
    target.tvSubjectOld = null;
    target.lin_rootView_old = null;
    target.linRootViewNew = null;
    target.lin_topLine = null;

    // Each listener holds target, so it is removed before the view reference is dropped; otherwise
    // a view kept elsewhere would keep the fragment reachable.
    rlFindCollegeView.setOnClickListener(null);
    rlFindCollegeView = null;
    rlFindMajorView.setOnClickListener(null);
    rlFindMajorView = null;
    tvReCollegeView.setOnClickListener(null);
    tvReCollegeView = null;
    rlChongView.setOnClickListener(null);
    rlChongView = null;
    rlWenView.setOnClickListener(null);
    rlWenView = null;
    rlBaoView.setOnClickListener(null);
    rlBaoView = null;
    linScoreView.setOnClickListener(null);
    linScoreView = null;
    rlTotalScoreView.setOnClickListener(null);
    rlTotalScoreView = null;
    rlLocalProvinceView.setOnClickListener(null);
    rlLocalProvinceView = null;
  }
}
