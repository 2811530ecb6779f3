/*
 * Connects KaiSheYXAct's list, refresh layout, title, root and banner fields to the layout, and
 * sends clicks on the login text to onViewClicked. That text view has no field in the activity. It
 * is kept only in a private field here so unbind can remove its listener. unbind nulls every bound
 * field and throws if called a second time.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;

public class KaiSheYXAct_ViewBinding implements Unbinder {
  private KaiSheYXAct target;

  private View view2131296594;

  @UiThread
  public KaiSheYXAct_ViewBinding(KaiSheYXAct target) {
    // Without an explicit source view the lookups search the window's decor view, which must
    // already hold the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaiSheYXAct_ViewBinding(final KaiSheYXAct target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    // The description names only the method because this view is used only for its click; the text
    // appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view2131296594 = view;
    // Clicks pass through DebouncingOnClickListener before reaching onViewClicked, which damps
    // repeated taps on the login prompt.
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
    KaiSheYXAct target = this.target;
    // this.target is cleared on the first call, so any later call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvMajor = null;
    target.rootLayout = null;
    target.rlLogin = null;

    view2131296594.setOnClickListener(null);
    view2131296594 = null;
  }
}
