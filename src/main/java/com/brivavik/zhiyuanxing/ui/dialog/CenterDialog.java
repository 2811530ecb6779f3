/*
 * Abstract base for a centered dialog whose content comes from the subclass's initView. The
 * constructor builds the Dialog with the center style and sizes that content to four fifths of the
 * screen width. It also sets a fade animation and center gravity, and lets a touch outside cancel
 * the dialog. The show, dismiss and cancel methods pass straight through to that one Dialog.
 */
package com.brivavik.zhiyuanxing.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.brivavik.zhiyuanxing.R;
import com.blankj.utilcode.util.ScreenUtils;

public abstract class CenterDialog {

  private Dialog dialog;
  private Context context;

  public CenterDialog(Context context) {
    this.context = context;
    init();
  }

  private void init() {
    if (dialog == null) {
      dialog = new Dialog(context, R.style.centerDialog_style);
    }
    int screenWidth = ScreenUtils.getScreenWidth();
    //dialog宽度设置为屏幕宽度的五分之四
    int width = screenWidth * 4 / 5;
    // initView is called from the superclass constructor, so subclass fields assigned by their own
    // initializers or constructor are not yet set when it runs.
    dialog.setContentView(initView(), new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
    Window window = dialog.getWindow();
    if (window != null) {
      window.setWindowAnimations(R.style.center_anim_alpha);
      window.setGravity(Gravity.CENTER);
    }
    dialog.setCanceledOnTouchOutside(true);
  }

  public abstract View initView();

  /**
   * 显示dialog
   */
  public void showDialog() {
    dialog.show();
  }

  /**
   * 关闭dialog
   */
  public void dismissDialog() {
    dialog.dismiss();
  }

  /**
   * 取消dialog
   */
  public void cancelDialog() {
    dialog.cancel();
  }
}
