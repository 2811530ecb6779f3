/*
 * Connects MineFrag's @BindView fields and its @OnClick method to the inflated views. The
 * constructor looks up each id in source and throws at once if one is missing or has the wrong
 * type. It also gives each of the eight clickable views a DebouncingOnClickListener that forwards
 * to onViewClicked. Each clicked view is kept in a field so unbind can detach its listener. unbind
 * then nulls the fragment's view fields, and MineFrag's null checks on tvName and tvCacheSize rely
 * on this. An instance can be unbound only once.
 */
package com.brivavik.zhiyuanxing.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;

public class MineFrag_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null.
   */
  private MineFrag target;

  /**
   * Each of these view fields holds one clicked view, kept only so unbind can clear its listener.
   */
  private View view2131361937;

  private View view2131362057;

  private View view2131362050;

  private View view2131362051;

  private View view2131362052;

  private View view2131362053;

  private View view2131362054;

  private View view2131362056;

  @UiThread
  public MineFrag_ViewBinding(final MineFrag target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // tv_login is both a field and a click source, so it is found once, then cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131361937 = view;
    // The debouncing listener ignores further clicks until its reset has been posted to the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    view2131362057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows have only a method binding, so they get a listener but no field on the fragment.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
    view2131362050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pwd, "method 'onViewClicked'");
    view2131362051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_collect, "method 'onViewClicked'");
    view2131362052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_volunteer, "method 'onViewClicked'");
    view2131362053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onViewClicked'");
    view2131362054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_update, "method 'onViewClicked'");
    view2131362056 = view;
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
    MineFrag target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, late callbacks in MineFrag see null views and skip their work.
    target.tvName = null;
    target.tvPhone = null;
    target.tvLogin = null;
    target.tvCacheSize = null;
    target.tvLogout = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    view2131361937.setOnClickListener(null);
    view2131361937 = null;
    view2131362057.setOnClickListener(null);
    view2131362057 = null;
    view2131362050.setOnClickListener(null);
    view2131362050 = null;
    view2131362051.setOnClickListener(null);
    view2131362051 = null;
    view2131362052.setOnClickListener(null);
    view2131362052 = null;
    view2131362053.setOnClickListener(null);
    view2131362053 = null;
    view2131362054.setOnClickListener(null);
    view2131362054 = null;
    view2131362056.setOnClickListener(null);
    view2131362056 = null;
  }
}
