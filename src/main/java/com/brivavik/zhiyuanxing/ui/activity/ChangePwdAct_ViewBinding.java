/*
 * Connects ChangePwdAct's six view fields to its layout and routes clicks on the send button, eye
 * icon and confirm button to the one onViewClicked, which tells them apart by view id. Each
 * clickable view is also kept in its own field so unbind can remove the listener set on it. The
 * one-argument constructor looks up views in the activity's decor view, and every lookup throws if
 * the id is missing or the view has the wrong type.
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

public class ChangePwdAct_ViewBinding implements Unbinder {
  private ChangePwdAct target;

  private View view2131296542;

  private View view2131296385;

  private View view2131296577;

  @UiThread
  public ChangePwdAct_ViewBinding(ChangePwdAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdAct_ViewBinding(final ChangePwdAct target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the listener,
    // and the description names both uses in any error.
    view = Utils.findRequiredView(source, R.id.timeBtn, "field 'timeBtn' and method 'onViewClicked'");
    target.timeBtn = Utils.castView(view, R.id.timeBtn, "field 'timeBtn'", TimeButton.class);
    view2131296542 = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, which keeps a rapid double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtYzm = Utils.findRequiredViewAsType(source, R.id.edt_yzm, "field 'edtYzm'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_pwd_eye, "field 'imgPwdEye' and method 'onViewClicked'");
    target.imgPwdEye = Utils.castView(view, R.id.img_pwd_eye, "field 'imgPwdEye'", ImageView.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdAct target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.timeBtn = null;
    target.edtYzm = null;
    target.edtPwd = null;
    target.imgPwdEye = null;
    target.tvConfirm = null;

    // Removing the listeners drops their references to target, so the views no longer hold the
    // closed activity.
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
  }
}
