/*
 * Assigns the agreement activity's webView field from the layout and nulls it on unbind, leaving
 * the activity without view references.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;

/**
 * Binds the web view that shows the agreement; no click handlers.
 */
public class UserAgreementAct_ViewBinding implements Unbinder {
  private UserAgreementAct target;

  @UiThread
  public UserAgreementAct_ViewBinding(UserAgreementAct target) {
    // Delegates with the decor view as the source, which is only complete after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreementAct_ViewBinding(UserAgreementAct target, View source) {
    this.target = target;

    // A missing or wrongly typed webView makes this throw with the field name in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here.
    this.target = null;

    target.webView = null;
  }
}
