/*
 * Attaches GuideAct's viewpager field to the layout's ViewPager. unbind clears that reference and
 * throws on a second call.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;

public class GuideAct_ViewBinding implements Unbinder {
  private GuideAct target;

  @UiThread
  public GuideAct_ViewBinding(GuideAct target) {
    // The single-argument form searches the window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideAct_ViewBinding(GuideAct target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_guide, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
  }
}
