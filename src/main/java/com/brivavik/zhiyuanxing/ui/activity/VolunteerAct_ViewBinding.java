/*
 * Wires VolunteerAct's view fields and its title-bar click handler to the inflated layout, and
 * releases them on unbind. The constructor must run after the layout is in place, because each
 * required lookup fails for an id that is not present under the source view. unbind reverses every
 * field assignment and detaches the click listener, and it may be called only once.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;

public class VolunteerAct_ViewBinding implements Unbinder {
  private VolunteerAct target;

  private View view2131296627;

  @UiThread
  public VolunteerAct_ViewBinding(VolunteerAct target) {
    // Uses the window's decor view as the lookup root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerAct_ViewBinding(final VolunteerAct target, View source) {
    this.target = target;

    View view;
    target.tvStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_student_num, "field 'tvStudentNum'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.edtStudentName = Utils.findRequiredViewAsType(source, R.id.edt_student_name, "field 'edtStudentName'", EditText.class);
    target.edtYuwen = Utils.findRequiredViewAsType(source, R.id.edt_yuwen, "field 'edtYuwen'", EditText.class);
    target.edtShuxue = Utils.findRequiredViewAsType(source, R.id.edt_shuxue, "field 'edtShuxue'", EditText.class);
    target.edtWaiyu = Utils.findRequiredViewAsType(source, R.id.edt_waiyu, "field 'edtWaiyu'", EditText.class);
    target.edtZonghe = Utils.findRequiredViewAsType(source, R.id.edt_zonghe, "field 'edtZonghe'", EditText.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvClazz = Utils.findRequiredViewAsType(source, R.id.tv_clazz, "field 'tvClazz'", TextView.class);
    // The right-hand title view is kept in a field so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view2131296627 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // the next-step text normally calls onViewClicked once.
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
    VolunteerAct target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStudentNum = null;
    target.tvIdCard = null;
    target.edtStudentName = null;
    target.edtYuwen = null;
    target.edtShuxue = null;
    target.edtWaiyu = null;
    target.edtZonghe = null;
    target.tvTotalScore = null;
    target.tvArea = null;
    target.tvSchool = null;
    target.tvClazz = null;

    view2131296627.setOnClickListener(null);
    view2131296627 = null;
  }
}
