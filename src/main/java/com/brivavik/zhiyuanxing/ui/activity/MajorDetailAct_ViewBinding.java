/*
 * Attaches MajorDetailAct's view fields to views found by id under a root view, and wires the
 * tv_look_detail click to onViewClicked through a debouncing listener. If no root is passed, the
 * window's decor view is used. unbind later clears those fields and the listener, and it can run
 * only once per binding.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;

public class MajorDetailAct_ViewBinding implements Unbinder {
  private MajorDetailAct target;

  /**
   * Kept only so that unbind can remove the click listener from the same view.
   */
  private View view7f090154;

  @UiThread
  public MajorDetailAct_ViewBinding(MajorDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MajorDetailAct_ViewBinding(final MajorDetailAct target, View source) {
    this.target = target;

    View view;
    // Each lookup raises an error naming the field when the id is missing or the view has another
    // type, so a layout that drops one of these ids fails here.
    target.tvMajorName = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tvMajorName'", TextView.class);
    target.tvMajorCategory = Utils.findRequiredViewAsType(source, R.id.tv_major_category, "field 'tvMajorCategory'", TextView.class);
    target.tvTrainObjective = Utils.findRequiredViewAsType(source, R.id.tv_train_objective, "field 'tvTrainObjective'", TextView.class);
    target.tvMainCourse = Utils.findRequiredViewAsType(source, R.id.tv_main_course, "field 'tvMainCourse'", TextView.class);
    target.rlYxNum = Utils.findRequiredViewAsType(source, R.id.rl_yx_num, "field 'rlYxNum'", RelativeLayout.class);
    target.tvYxNum = Utils.findRequiredViewAsType(source, R.id.tv_yx_num, "field 'tvYxNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_detail, "method 'onViewClicked'");
    view7f090154 = view;
    // The debouncing listener drops a click that comes right after another one, so a quick double
    // tap does not start KaiSheYXAct twice.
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
    MajorDetailAct target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMajorName = null;
    target.tvMajorCategory = null;
    target.tvTrainObjective = null;
    target.tvMainCourse = null;
    target.rlYxNum = null;
    target.tvYxNum = null;

    view7f090154.setOnClickListener(null);
    view7f090154 = null;
  }
}
