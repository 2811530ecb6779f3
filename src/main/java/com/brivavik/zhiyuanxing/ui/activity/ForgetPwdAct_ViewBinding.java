/*
 * Connects ForgetPwdAct's annotated fields to the views in its layout and routes clicks on the
 * timer button, eye icon and confirm button to onViewClicked. The constructor looks up each
 * required view by id and casts it to the field's type. The three clickable views are kept in
 * fields so unbind can detach their listeners and null every reference; after that the binder
 * cannot be used again.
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

public class ForgetPwdAct_ViewBinding implements Unbinder {
  private ForgetPwdAct target;

  private View view2131296385;

  private View view2131296542;

  private View view2131296577;

  @UiThread
  public ForgetPwdAct_ViewBinding(ForgetPwdAct target) {
    // With no source view given, lookups search the activity window's decor view, so the content
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdAct_ViewBinding(final ForgetPwdAct target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.timeBtn, "field 'timeBtn' and method 'onViewClicked'");
    target.timeBtn = Utils.castView(view, R.id.timeBtn, "field 'timeBtn'", TimeButton.class);
    view2131296542 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first one, which damps double taps before they reach onViewClicked.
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
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131296577 = view;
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
    ForgetPwdAct target = this.target;
    // target is cleared on the first call, so a second unbind reaches this throw instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.timeBtn = null;
    target.edtYzm = null;
    target.edtPwd = null;
    target.imgPwdEye = null;
    target.tvConfirm = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // listeners that capture the activity.
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
  }
}
