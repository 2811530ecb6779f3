/*
 * Dialog for editing the estimated total score and, in new Gaokao mode, the chosen subjects.
 * FirstController fills the subject and batch widgets and reports selections through its click
 * listener, which keeps only the new-mode subject list. On confirm, the input is validated, the
 * subjects (new mode only) and the score are written through SPUtils, and the confirm listener
 * fires. Both buttons then hide the soft keyboard and dismiss the dialog.
 */
package com.brivavik.zhiyuanxing.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.bean.CheckBoxBean;
import com.brivavik.zhiyuanxing.controller.FirstController;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class UpdateScoreDialog extends Dialog {

  private Context context;
  private Activity activity;

  private EditText edtPoint;
  private FirstController controller;

  /**
   * Latest subject selection from the controller; each callback replaces the whole list, so
   * earlier selections never pile up.
   */
  private List<CheckBoxBean> userSubjectNew = new ArrayList<>();

  public UpdateScoreDialog(Context context, Activity activity) {
    super(context, R.style.centerDialog_style);
    this.context = context;
    this.activity = activity;

    controller = new FirstController(activity);
    // The listener is registered here, before initView passes the widgets to the controller's init
    // methods.
    controller.setClickListener(new FirstController.onClickListener() {
      @Override
      public void onClick(String userSubjectOld, List<CheckBoxBean> userSubjectNew, String userBatchOld) {
        // The old-mode subject and batch values reported alongside are ignored here; only the
        // new-mode list is kept.
        UpdateScoreDialog.this.userSubjectNew.clear();
        UpdateScoreDialog.this.userSubjectNew.addAll(userSubjectNew);
      }
    });
    initView();
  }

  /**
   * Must be set before confirm is pressed, because the confirm path calls onConfirm without a null
   * check.
   */
  private OnConfirmListener confirmListener;

  public void setConfirmListener(OnConfirmListener confirmListener) {
    this.confirmListener = confirmListener;
  }

  public void initView() {
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_score, null);
    // These match-parent params are replaced when the same view is set again near the end with the
    // computed width.
    setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    // 显示所在地区
    TextView tvLocalArea = view.findViewById(R.id.tv_local_area);
    // 老高考样式
    LinearLayout linSubjectOld = view.findViewById(R.id.lin_subject_old);
    RadioGroup rbSubjectOld = view.findViewById(R.id.rb_subject_old);
    RadioButton rbLiOld = view.findViewById(R.id.rb_li_old);
    RadioButton rbWenOld = view.findViewById(R.id.rb_wen_old);
    // 新高考样式
    RecyclerView rvSubjectNew = view.findViewById(R.id.rv_subject_new);
    LinearLayout linSubjectNew = view.findViewById(R.id.lin_subject_new);
    // 老高考样式
    LinearLayout linBatchOld = view.findViewById(R.id.lin_batch_old);
    RadioGroup rbBatchOld = view.findViewById(R.id.rb_batch_old);
    RadioButton rbBenOld = view.findViewById(R.id.rb_ben_old);
    RadioButton rbZhuanOld = view.findViewById(R.id.rb_zhuan_old);
    edtPoint = view.findViewById(R.id.edt_point);
    // 取消和确定按钮
    RoundTextView tvCancel = view.findViewById(R.id.tv_cancel);
    RoundTextView tvConfirm = view.findViewById(R.id.tv_confirm);
    tvCancel.setOnClickListener(dialogListener);
    tvConfirm.setOnClickListener(dialogListener);
    String localArea = SPUtils.getLocalArea();
    tvLocalArea.setText(localArea);
    // With no stored score the field starts at "0" rather than empty, so the empty-input check
    // only trips if the user clears it.
    edtPoint.setText(TextUtils.isEmpty(SPUtils.getTotalScore()) ? "0" : SPUtils.getTotalScore());
    // Value 1 means new Gaokao: the old subject and batch rows are hidden and the controller fills
    // the subject list. Otherwise the controller reads the old subject and batch choices.
    if (SPUtils.getIsNewGaokao() == 1) {
      linSubjectOld.setVisibility(View.GONE);
      linBatchOld.setVisibility(View.GONE);
      linSubjectNew.setVisibility(View.VISIBLE);
      controller.initSubjectNewRv(rvSubjectNew, localArea);
    } else {
      controller.initSubjectOld(rbSubjectOld);
      controller.initBatchOld(rbBatchOld);
    }
    // 设置dialog宽度
    int screenWidth = ScreenUtils.getScreenWidth();
    // For example, a screen 1080 px wide gives a dialog 864 px wide.
    int width = screenWidth * 4 / 5;
    setContentView(view, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
    Window window = getWindow();
    if (window != null) {
      window.setWindowAnimations(R.style.center_anim_alpha);
      window.setGravity(Gravity.CENTER);
    }
    // Back press and an outside touch both close the dialog without running the confirm logic.
    setCancelable(true);
    setCanceledOnTouchOutside(true);
  }

  /**
   * Shared by both buttons: cancel saves nothing, and both buttons then reach the keyboard hide
   * and dismiss below. A failed check returns early, so the dialog stays open.
   */
  private View.OnClickListener dialogListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.tv_cancel:
          // 取消
          break;
        case R.id.tv_confirm:
          // 确定
          // 新高考模式下,不选择3个科目,无法继续
          if (SPUtils.getIsNewGaokao() == 1) {
            // Only fewer than three subjects is rejected here; this check does not cap the count.
            if (userSubjectNew.size() < 3) {
              ToastUtils.showShort("请选择3个科目");
              return;
            }
          }
          String point = edtPoint.getText().toString();
          if (TextUtils.isEmpty(point)) {
            ToastUtils.showShort("请输入高考预估分数");
            return;
          }
          // Joins subject ids with commas, then drops the trailing comma: ids 2, 5 and 7 give
          // "2,5,7," and then "2,5,7". An empty list leaves "".
          StringBuilder sb = new StringBuilder();
          for (int i = 0; i < userSubjectNew.size(); i++) {
            sb.append(userSubjectNew.get(i).getId());
            sb.append(",");
          }
          String subject = sb.toString();
          if (subject.length() > 0) subject = subject.substring(0, subject.length() - 1);
          // 检测完成之后,将数据保存在本地备用 (old mode keeps the saved subjects)
          if (SPUtils.getIsNewGaokao() == 1) SPUtils.setSubject(subject);
          // The score is stored exactly as typed; nothing here checks that it is numeric.
          SPUtils.setTotalScore(edtPoint.getText().toString());
          confirmListener.onConfirm();
          break;
      }
      if (KeyboardUtils.isSoftInputVisible(activity)) {
        KeyboardUtils.hideSoftInput(activity);
      }
      dismiss();
    }
  };

  public interface OnConfirmListener {
    void onConfirm();
  }
}
