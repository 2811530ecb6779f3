/*
 * Fills the summary activity's tvContent from its layout and empties it on unbind, so no view
 * stays reachable from the activity.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;

/**
 * Binds the summary text view; no click handlers.
 */
public class CollegeSummaryAct_ViewBinding implements Unbinder {
  private CollegeSummaryAct target;

  @UiThread
  public CollegeSummaryAct_ViewBinding(CollegeSummaryAct target) {
    // The one-argument constructor searches the decor view, so it works only after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollegeSummaryAct_ViewBinding(CollegeSummaryAct target, View source) {
    this.target = target;

    // The string names the field in the exception thrown if tv_content is absent or not a
    // TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollegeSummaryAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
