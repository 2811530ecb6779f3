/*
 * Butter Knife view binding for FirstOldFrag: the constructor finds each annotated view in the
 * source layout by id and puts it in the matching fragment field, and it wires the open button to
 * onViewClicked. unbind sets every one of those fields back to null and removes the click
 * listener, so the fragment's view fields are only usable between construction and unbind.
 */
package com.brivavik.zhiyuanxing.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;

public class FirstOldFrag_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private FirstOldFrag target;

  /**
   * The open button is kept separately because it has no fragment field but its listener must
   * still be removed on unbind.
   */
  private View tvOpenView;

  @UiThread
  public FirstOldFrag_ViewBinding(final FirstOldFrag target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout or has the wrong
    // view type, with the quoted field name in the error.
    target.rbSubjectOld = Utils.findRequiredViewAsType(source, R.id.rb_subject_old, "field 'rbSubjectOld'", RadioGroup.class);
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
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onViewClicked'");
    tvOpenView = view;
    // The debouncing listener ignores a second tap that comes right after the first, so quick
    // double taps do not run onViewClicked twice.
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
    FirstOldFrag target = this.target;
    // Calling unbind a second time throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSubjectOld = null;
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

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // button.
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
