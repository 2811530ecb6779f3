/*
 * Connects UserInfoAct's annotated fields and click handler to its layout, and releases them on
 * unbind. The two-argument constructor assigns seven display and input views plus the gender and
 * area rows. It attaches debouncing listeners to the two rows and the confirm button, and each of
 * them forwards to onViewClicked. The rows and the button are also kept in private fields so
 * unbind can detach their listeners after nulling the activity's fields.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;

public class UserInfoAct_ViewBinding implements Unbinder {
  private UserInfoAct target;

  private View rlGenderView;
  private View rlAreaView;
  private View tvConfirmView;

  @UiThread
  public UserInfoAct_ViewBinding(UserInfoAct target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoAct_ViewBinding(final UserInfoAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has another type.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // tv_name, tv_school and tv_class are bound as EditText, so those layout views must be
    // EditTexts despite their tv_ ids.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'edtName'", EditText.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.edtSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'edtSchoolName'", EditText.class);
    target.edtClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'edtClass'", EditText.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    // The gender row serves as both a field and a click source; keeping it in rlGenderView lets
    // unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_gender, "field 'rl_gender' and method 'onViewClicked'");
    target.rl_gender = Utils.castView(view, R.id.rl_gender, "field 'rl_gender'", RelativeLayout.class);
    rlGenderView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on a later
    // main-thread message, so a quick double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rl_area' and method 'onViewClicked'");
    target.rl_area = Utils.castView(view, R.id.rl_area, "field 'rl_area'", RelativeLayout.class);
    rlAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button gets no field in the activity, only this listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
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
    UserInfoAct target = this.target;
    // Repeat unbind calls throw, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.edtName = null;
    target.tvGender = null;
    target.tvArea = null;
    target.edtSchoolName = null;
    target.edtClass = null;
    target.tvYear = null;
    target.rl_gender = null;
    target.rl_area = null;

    // Detaching the listeners stops these views from calling into the activity after its fields
    // are cleared.
    rlGenderView.setOnClickListener(null);
    rlGenderView = null;
    rlAreaView.setOnClickListener(null);
    rlAreaView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
