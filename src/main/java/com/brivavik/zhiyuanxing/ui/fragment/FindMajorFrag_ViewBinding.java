/*
 * Stores the fragment's list and refresh layout in its fields, looked up in the root view the
 * fragment inflated, and clears both on unbind.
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
 * Binds the major list and its pull-to-refresh; no click handlers.
 */
public class FindMajorFrag_ViewBinding implements Unbinder {
  private FindMajorFrag target;

  @UiThread
  public FindMajorFrag_ViewBinding(FindMajorFrag target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindMajorFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target already null, a repeated unbind throws instead of running again.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
