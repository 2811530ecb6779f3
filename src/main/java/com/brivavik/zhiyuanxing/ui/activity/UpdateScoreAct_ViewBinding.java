/*
 * Connects UpdateScoreAct's annotated fields and click handler to the views of its layout, and
 * undoes that on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument one assigns the toolbar, area label and root layout, and routes clicks on the area
 * label and the right-hand action to onViewClicked through debouncing listeners. Both clickable
 * views are kept so unbind can remove their listeners.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;

public class UpdateScoreAct_ViewBinding implements Unbinder {
  private UpdateScoreAct target;

  private View tvLocalAreaView;
  private View tvRightView;

  @UiThread
  public UpdateScoreAct_ViewBinding(UpdateScoreAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateScoreAct_ViewBinding(final UpdateScoreAct target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // The area label is both a bound field and a click source, so it is looked up once, given its
    // listener and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_local_area, "field 'tvLocalArea' and method 'onViewClicked'");
    target.tvLocalArea = Utils.castView(view, R.id.tv_local_area, "field 'tvLocalArea'", TextView.class);
    tvLocalAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    // tv_right is only a click source and has no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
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
    UpdateScoreAct target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvLocalArea = null;
    target.rootLayout = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    tvLocalAreaView.setOnClickListener(null);
    tvLocalAreaView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
