/*
 * Binds FirstAct's area label and root layout and sends debounced clicks on the label to
 * onViewClicked. unbind clears both fields and the listener, and throws if it has already been
 * called.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;

public class FirstAct_ViewBinding implements Unbinder {
  private FirstAct target;

  private View view2131296593;

  @UiThread
  public FirstAct_ViewBinding(FirstAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstAct_ViewBinding(final FirstAct target, View source) {
    this.target = target;

    View view;
    // The area label is both a field and a click target, so it is found once and then cast to
    // TextView, which throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.tv_local_area, "field 'tvLocalArea' and method 'onViewClicked'");
    target.tvLocalArea = Utils.castView(view, R.id.tv_local_area, "field 'tvLocalArea'", TextView.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocalArea = null;
    target.rootLayout = null;

    // view2131296593 holds the same view as tvLocalArea and is kept separately, so the listener
    // can still be removed after the field is nulled.
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
  }
}
