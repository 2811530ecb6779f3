/*
 * Connects the activity's recyclerView field to the layout's RecyclerView and releases it on
 * unbind.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;

/**
 * Binds the list of majors; no click handlers.
 */
public class KaiSheZYAct_ViewBinding implements Unbinder {
  private KaiSheZYAct target;

  @UiThread
  public KaiSheZYAct_ViewBinding(KaiSheZYAct target) {
    // Binding against the decor view requires the layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaiSheZYAct_ViewBinding(KaiSheZYAct target, View source) {
    this.target = target;

    // Throws, naming the field, if no view with this id exists or it is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KaiSheZYAct target = this.target;
    // After the first unbind target is null, so a repeat throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
