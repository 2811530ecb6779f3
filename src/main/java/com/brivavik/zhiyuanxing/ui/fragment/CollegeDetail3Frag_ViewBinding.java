/*
 * Sets the fragment's tvContent field from the fragment's inflated view and clears it on unbind.
 */
package com.brivavik.zhiyuanxing.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;

/**
 * Binds the text view of the graduates' tab; no click handlers.
 */
public class CollegeDetail3Frag_ViewBinding implements Unbinder {
  private CollegeDetail3Frag target;

  /**
   * Fragments pass their own root view as the source because, unlike activities, there is no
   * window to search.
   */
  @UiThread
  public CollegeDetail3Frag_ViewBinding(CollegeDetail3Frag target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollegeDetail3Frag target = this.target;
    // Throws on a second unbind, since the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
