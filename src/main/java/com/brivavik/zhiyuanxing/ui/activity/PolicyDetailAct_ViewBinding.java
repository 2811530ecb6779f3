/*
 * Binds PolicyDetailAct's title, time and WebView fields to views under a source view and clears
 * them again in unbind. No click listeners are set.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;

public class PolicyDetailAct_ViewBinding implements Unbinder {
  private PolicyDetailAct target;

  @UiThread
  public PolicyDetailAct_ViewBinding(PolicyDetailAct target) {
    // Uses the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolicyDetailAct_ViewBinding(PolicyDetailAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyDetailAct target = this.target;
    // target is nulled before the fields, so a second unbind throws rather than clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetailTitle = null;
    target.tvTime = null;
    target.webView = null;
  }
}
