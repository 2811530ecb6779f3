/*
 * Connects FindCollegeAct's annotated fields and click handler to the views in its layout, and
 * undoes that connection on unbind. The constructor fills six view fields and attaches one
 * debouncing listener to each of four clickable views. Every listener calls onViewClicked. Those
 * four views are kept in fields so unbind can remove their listeners. unbind may run only once; it
 * clears the activity's fields so the released views are no longer referenced through it.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;

public class FindCollegeAct_ViewBinding implements Unbinder {
  private FindCollegeAct target;

  private View view2131296627;

  private View view2131296395;

  private View view2131296402;

  private View view2131296398;

  @UiThread
  public FindCollegeAct_ViewBinding(FindCollegeAct target) {
    // Without an explicit root, views are looked up under the window's decor view, so this must
    // run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindCollegeAct_ViewBinding(final FindCollegeAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the layout lacks the id or
    // the view has another type, rather than leaving a null field.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.rvLevel = Utils.findRequiredViewAsType(source, R.id.rv_level, "field 'rvLevel'", RecyclerView.class);
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RecyclerView.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view2131296627 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished
    // dispatching, so a double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_all_college, "method 'onViewClicked'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_local_college, "method 'onViewClicked'");
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_college_hot, "method 'onViewClicked'");
    view2131296398 = view;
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
    FindCollegeAct target = this.target;
    // Clearing target before the fields makes a second call fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.rvLevel = null;
    target.rvProperty = null;
    target.rvArea = null;
    target.rvCategory = null;
    target.rootLayout = null;

    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
  }
}
