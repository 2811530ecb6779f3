/*
 * Binds PerfectInfoAct's view fields to the views found under a source view and sends clicks on
 * tv_gender, tv_area, tv_school, tv_right and tv_complete to onViewClicked. The one-argument
 * constructor uses the activity window's decor view as the source. Each clickable view is kept in
 * its own field so that unbind can remove its listener. unbind nulls every reference, and a second
 * unbind throws.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;

public class PerfectInfoAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind uses null here to tell that the bindings
   * are already gone.
   */
  private PerfectInfoAct target;

  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  private View view2131296586;

  private View view2131296559;

  private View view2131296628;

  private View view2131296627;

  private View view2131296576;

  @UiThread
  public PerfectInfoAct_ViewBinding(PerfectInfoAct target) {
    // Looks views up from the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInfoAct_ViewBinding(final PerfectInfoAct target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the view is missing or has another type, so a
    // layout without these ids fails at bind time.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    // Views with both a field and a click handler are looked up once, cast into the field, and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onViewClicked'");
    target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view2131296586 = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_school is wired to onViewClicked like the others, but no case in that switch matches it.
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'onViewClicked'");
    target.tvSchool = Utils.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtSchoolName = Utils.findRequiredViewAsType(source, R.id.edt_schoolName, "field 'edtSchoolName'", EditText.class);
    target.edtClass = Utils.findRequiredViewAsType(source, R.id.edt_class, "field 'edtClass'", EditText.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // tv_complete gets a listener but no field, so the activity cannot reach this view directly.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    view2131296576 = view;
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
    PerfectInfoAct target = this.target;
    // Clearing target first makes any later unbind fail here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.edtName = null;
    target.tvGender = null;
    target.tvArea = null;
    target.tvSchool = null;
    target.edtSchoolName = null;
    target.edtClass = null;
    target.tvYear = null;
    target.rootLayout = null;
    target.tv_right = null;
    target.back = null;

    // Each listener captures the activity. Removing it stops the views from keeping that activity
    // reachable after unbind.
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
  }
}
