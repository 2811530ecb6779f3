/*
 * Ties the four annotated view fields of MyCollectListFrag to views found by id in the inflated
 * layout, and clears them again. The constructor keeps the fragment and fills each field through
 * findRequiredViewAsType, which fails if an id is missing or the view has another type. unbind
 * nulls the fields and the stored target.
 */
package com.brivavik.zhiyuanxing.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;

public class MyCollectListFrag_ViewBinding implements Unbinder {
  private MyCollectListFrag target;

  @UiThread
  public MyCollectListFrag_ViewBinding(MyCollectListFrag target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.linEmptyView = Utils.findRequiredViewAsType(source, R.id.lin_empty_view, "field 'linEmptyView'", LinearLayout.class);
    target.tvZhuan = Utils.findRequiredViewAsType(source, R.id.tv_zhuan, "field 'tvZhuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectListFrag target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.linEmptyView = null;
    target.tvZhuan = null;
  }
}
