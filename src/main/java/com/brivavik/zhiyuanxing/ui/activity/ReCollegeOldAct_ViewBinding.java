/*
 * Binds ReCollegeOldAct's tab bar, pager and login bar fields to its layout and sends taps on
 * tv_login to onViewClicked. Each lookup fails if a view is missing or has the wrong type. unbind
 * clears the fields and removes the click listener, and a second unbind throws.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ReCollegeOldAct_ViewBinding implements Unbinder {
  private ReCollegeOldAct target;

  /**
   * Kept so that unbind can remove the click listener, since the activity has no field for this
   * view.
   */
  private View tvLoginView;

  @UiThread
  public ReCollegeOldAct_ViewBinding(ReCollegeOldAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReCollegeOldAct_ViewBinding(final ReCollegeOldAct target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    // ButterKnife's debouncing listener drops a tap that follows another too closely, so a quick
    // double tap does not start LoginAct twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReCollegeOldAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.rlLogin = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
