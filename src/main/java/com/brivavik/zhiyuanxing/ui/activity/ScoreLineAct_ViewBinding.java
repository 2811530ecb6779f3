/*
 * Connects a ScoreLineAct to its layout. The constructor finds the list, area label and login
 * prompt by id, stores them in the activity's fields, and routes clicks on the area, arts and
 * login views to onViewClicked through debouncing listeners. The clicked views are kept here so
 * that unbind can detach their listeners.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;
import com.flyco.roundview.RoundTextView;

public class ScoreLineAct_ViewBinding implements Unbinder {
  private ScoreLineAct target;

  private View tvAreaView;
  private View tvArtsView;
  private View tvLoginView;

  @UiThread
  public ScoreLineAct_ViewBinding(ScoreLineAct target) {
    // The decor view serves as the lookup root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreLineAct_ViewBinding(final ScoreLineAct target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", RoundTextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    // tv_arts and tv_login have no field in the activity; only their click wiring is kept here.
    view = Utils.findRequiredView(source, R.id.tv_arts, "method 'onViewClicked'");
    tvArtsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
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
    ScoreLineAct target = this.target;
    // Because target is nulled on the first call, calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvArea = null;
    target.rlLogin = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold the
    // activity.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvArtsView.setOnClickListener(null);
    tvArtsView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
