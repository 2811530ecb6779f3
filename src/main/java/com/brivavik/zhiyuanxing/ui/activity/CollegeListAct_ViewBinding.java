/*
 * Connects CollegeListAct's list, refresh layout and login banner to their layout views, and sends
 * clicks on tv_login to onViewClicked. unbind clears those fields and removes the listener through
 * the view kept in view2131296594.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;

/**
 * 文件名：CollegeListAct_ViewBinding
 * 描   述：高校列表
 */
public class CollegeListAct_ViewBinding implements Unbinder {
  private CollegeListAct target;

  private View view2131296594;

  @UiThread
  public CollegeListAct_ViewBinding(CollegeListAct target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollegeListAct_ViewBinding(final CollegeListAct target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    // tv_login has no field; the view is kept only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view2131296594 = view;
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
    CollegeListAct target = this.target;
    // Throws on a second unbind, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.rlLogin = null;

    view2131296594.setOnClickListener(null);
    view2131296594 = null;
  }
}
