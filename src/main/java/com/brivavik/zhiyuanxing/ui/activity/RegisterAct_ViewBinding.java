/*
 * Connects a RegisterAct to its layout. The constructor finds each required view by id, stores it
 * in the activity's fields, and routes clicks on the code button, eye icon, confirm button and
 * agreement link to onViewClicked through debouncing listeners. The clicked views are also kept
 * here so that unbind can detach their listeners. unbind nulls the activity's fields and may run
 * only once.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.views.TimeButton;

public class RegisterAct_ViewBinding implements Unbinder {
  private RegisterAct target;

  private View timeBtnView;
  private View imgPwdEyeView;
  private View tvConfirmView;
  private View tvUserAgreementView;

  @UiThread
  public RegisterAct_ViewBinding(RegisterAct target) {
    // The window's decor view is used as the root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAct_ViewBinding(final RegisterAct target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // The description string names both the field and the method and is used in the error raised
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.timeBtn, "field 'timeBtn' and method 'onViewClicked'");
    target.timeBtn = Utils.castView(view, R.id.timeBtn, "field 'timeBtn'", TimeButton.class);
    timeBtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before forwarding
    // the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtYzm = Utils.findRequiredViewAsType(source, R.id.edt_yzm, "field 'edtYzm'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_pwd_eye, "field 'imgPwdEye' and method 'onViewClicked'");
    target.imgPwdEye = Utils.castView(view, R.id.img_pwd_eye, "field 'imgPwdEye'", ImageView.class);
    imgPwdEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement link has a click handler but no field in the activity, so this class holds its
    // only reference.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    tvUserAgreementView = view;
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
    RegisterAct target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.timeBtn = null;
    target.edtYzm = null;
    target.edtPwd = null;
    target.imgPwdEye = null;
    target.tvConfirm = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    timeBtnView.setOnClickListener(null);
    timeBtnView = null;
    imgPwdEyeView.setOnClickListener(null);
    imgPwdEyeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
  }
}
