/*
 * Binds FindMajorAct's four view fields and sends clicks on the tv_right view to onViewClicked
 * through a debouncing listener. That view is kept in view2131296627 so unbind can detach the
 * listener. unbind clears the fields and the listener, and throws if called a second time.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;
import com.flyco.tablayout.SlidingTabLayout;

public class FindMajorAct_ViewBinding implements Unbinder {
  private FindMajorAct target;

  private View view2131296627;

  @UiThread
  public FindMajorAct_ViewBinding(FindMajorAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindMajorAct_ViewBinding(final FindMajorAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // surfaces at bind time instead of as a null field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view2131296627 = view;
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
    FindMajorAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.edtSearch = null;
    target.rootLayout = null;

    // Removing the listener drops the reference it held to the activity.
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
  }
}
