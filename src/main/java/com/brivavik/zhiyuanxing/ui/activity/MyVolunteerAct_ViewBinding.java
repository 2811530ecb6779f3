/*
 * Looks up MyVolunteerAct's list, data layout and empty layout by id under a root view and stores
 * them in its fields. If no root is passed, the window's decor view is used. unbind later sets
 * those fields back to null, and a second unbind throws because target is already null.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;

public class MyVolunteerAct_ViewBinding implements Unbinder {
  private MyVolunteerAct target;

  @UiThread
  public MyVolunteerAct_ViewBinding(MyVolunteerAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVolunteerAct_ViewBinding(MyVolunteerAct target, View source) {
    this.target = target;

    // Each lookup raises an error naming the field when the id is missing or the view has a
    // different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linDataView = Utils.findRequiredViewAsType(source, R.id.lin_data_view, "field 'linDataView'", LinearLayout.class);
    target.linEmptyView = Utils.findRequiredViewAsType(source, R.id.lin_empty_view, "field 'linEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVolunteerAct target = this.target;
    // This guard makes unbind usable only once per binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.linDataView = null;
    target.linEmptyView = null;
  }
}
