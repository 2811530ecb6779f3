/*
 * Fills the activity's tab strip and pager fields from its layout. unbind clears both, so the
 * destroyed activity keeps neither reachable.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds the tab strip and the pager of the two favourite lists; no click handlers.
 */
public class MyCollectListAct_ViewBinding implements Unbinder {
  private MyCollectListAct target;

  @UiThread
  public MyCollectListAct_ViewBinding(MyCollectListAct target) {
    // Uses the decor view as the root, so call this only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectListAct_ViewBinding(MyCollectListAct target, View source) {
    this.target = target;

    // Throws if the view under tabLayout is missing or is not a SlidingTabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectListAct target = this.target;
    // The null check makes unbind one-shot: a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
