/*
 * Assigns ReCollegeOldFrag's recyclerView and refreshLayout from the inflated view, and throws if
 * either id is missing or has another type. unbind clears both fields again.
 */
package com.brivavik.zhiyuanxing.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;

/**
 * Binds the recommendation list and its pull-to-refresh; no click handlers.
 */
public class ReCollegeOldFrag_ViewBinding implements Unbinder {
  private ReCollegeOldFrag target;

  @UiThread
  public ReCollegeOldFrag_ViewBinding(ReCollegeOldFrag target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReCollegeOldFrag target = this.target;
    // Binding can be cleared once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
