/*
 * Connects LoginAct's annotated fields and click handler to its layout. The constructor finds each
 * required view by id under the source view, which is the window's decor view by default. It
 * assigns the EditText, ImageView and TextView fields and sends clicks on the eye icon, login,
 * register and forgot-password views to onViewClicked through debouncing listeners. unbind
 * reverses this by nulling the fields and detaching the listeners, and it can run only once per
 * binding.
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

public class LoginAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private LoginAct target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * three view fields below.
   */
  private View imgPwdEyeView;

  private View tvLoginView;

  private View tvRegisterView;

  private View tvForgetPwdView;

  @UiThread
  public LoginAct_ViewBinding(LoginAct target) {
    // Searches the whole window, so the layout must already be inflated when this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAct_ViewBinding(final LoginAct target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    // The description text appears in the error raised when the id is missing from the layout,
    // naming both the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.img_pwd_eye, "field 'imgPwdEye' and method 'onViewClicked'");
    target.imgPwdEye = Utils.castView(view, R.id.img_pwd_eye, "field 'imgPwdEye'", ImageView.class);
    imgPwdEyeView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one, so a double tap on login
    // does not send two requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Register and forgot-password have no field in LoginAct, only a click route to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    tvForgetPwdView = view;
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
    LoginAct target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtPwd = null;
    target.imgPwdEye = null;
    target.tvLogin = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    imgPwdEyeView.setOnClickListener(null);
    imgPwdEyeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
  }
}
