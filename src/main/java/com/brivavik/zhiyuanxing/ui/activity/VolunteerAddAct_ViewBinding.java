/*
 * Binds VolunteerAddAct's list view and routes clicks on the complete view to onViewClicked
 * through a debouncing listener. unbind clears the list field and that listener, and throws if the
 * bindings were already cleared.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;

public class VolunteerAddAct_ViewBinding implements Unbinder {
  private VolunteerAddAct target;

  private View view2131296576;

  @UiThread
  public VolunteerAddAct_ViewBinding(VolunteerAddAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerAddAct_ViewBinding(final VolunteerAddAct target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The complete view is kept in a field so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerAddAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail immediately.
    this.target = null;

    target.recyclerView = null;

    view2131296576.setOnClickListener(null);
    view2131296576 = null;
  }
}
