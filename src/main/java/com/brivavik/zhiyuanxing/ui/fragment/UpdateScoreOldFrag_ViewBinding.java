/*
 * Binds the fragment's view fields to views in its layout by id and routes clicks on the tuition
 * text to onViewClicked. unbind clears those references again. The constructor needs the
 * fragment's layout root as source. unbind may run once per binding; a second call throws.
 */
package com.brivavik.zhiyuanxing.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;

public class UpdateScoreOldFrag_ViewBinding implements Unbinder {
  private UpdateScoreOldFrag target;

  private View tvXuefeiView;

  @UiThread
  public UpdateScoreOldFrag_ViewBinding(final UpdateScoreOldFrag target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type, so the layout and the field types must match.
    target.rbSubjectOld = Utils.findRequiredViewAsType(source, R.id.rb_subject_old, "field 'rbSubjectOld'", RadioGroup.class);
    target.rb_li_old = Utils.findRequiredViewAsType(source, R.id.rb_li_old, "field 'rb_li_old'", RadioButton.class);
    target.rb_wen_old = Utils.findRequiredViewAsType(source, R.id.rb_wen_old, "field 'rb_wen_old'", RadioButton.class);
    target.edtYuwen = Utils.findRequiredViewAsType(source, R.id.edt_yuwen, "field 'edtYuwen'", EditText.class);
    target.edtShuxue = Utils.findRequiredViewAsType(source, R.id.edt_shuxue, "field 'edtShuxue'", EditText.class);
    target.edtWaiyu = Utils.findRequiredViewAsType(source, R.id.edt_waiyu, "field 'edtWaiyu'", EditText.class);
    target.edtWuli = Utils.findRequiredViewAsType(source, R.id.edt_wuli, "field 'edtWuli'", EditText.class);
    target.edtHuaxue = Utils.findRequiredViewAsType(source, R.id.edt_huaxue, "field 'edtHuaxue'", EditText.class);
    target.edtShengwu = Utils.findRequiredViewAsType(source, R.id.edt_shengwu, "field 'edtShengwu'", EditText.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.tvWuli = Utils.findRequiredViewAsType(source, R.id.tv_wuli, "field 'tvWuli'", TextView.class);
    target.tvHuaxue = Utils.findRequiredViewAsType(source, R.id.tv_huaxue, "field 'tvHuaxue'", TextView.class);
    target.tvShengwu = Utils.findRequiredViewAsType(source, R.id.tv_shengwu, "field 'tvShengwu'", TextView.class);
    // tv_xuefei is found once and serves both as the field and as the click source. It is kept in
    // tvXuefeiView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_xuefei, "field 'tvXuefei' and method 'onViewClicked'");
    target.tvXuefei = Utils.castView(view, R.id.tv_xuefei, "field 'tvXuefei'", TextView.class);
    tvXuefeiView = view;
    // The debouncing listener drops repeated clicks in quick succession, so a fast double tap
    // opens the picker once.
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
    UpdateScoreOldFrag target = this.target;
    // Because target is cleared right after this check, a repeat call fails here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSubjectOld = null;
    target.rb_li_old = null;
    target.rb_wen_old = null;
    target.edtYuwen = null;
    target.edtShuxue = null;
    target.edtWaiyu = null;
    target.edtWuli = null;
    target.edtHuaxue = null;
    target.edtShengwu = null;
    target.tvTotalScore = null;
    target.tvWuli = null;
    target.tvHuaxue = null;
    target.tvShengwu = null;
    target.tvXuefei = null;

    // Removing the listener drops the view's hold on the fragment through the captured target.
    tvXuefeiView.setOnClickListener(null);
    tvXuefeiView = null;
  }
}
