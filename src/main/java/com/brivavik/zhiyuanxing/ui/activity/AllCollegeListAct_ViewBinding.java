/*
 * Connects AllCollegeListAct's four view fields to the views in its layout and clears them again.
 * The one-argument constructor searches the activity's decor view, and each lookup throws if the
 * id is missing or the view has another type.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.views.ClearEditText;
import com.brivavik.zhiyuanxing.widget.sidebar.SideBarAll;

public class AllCollegeListAct_ViewBinding implements Unbinder {
  private AllCollegeListAct target;

  @UiThread
  public AllCollegeListAct_ViewBinding(AllCollegeListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCollegeListAct_ViewBinding(AllCollegeListAct target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvDialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'tvDialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBarAll.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCollegeListAct target = this.target;
    // unbind may run once; a second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the check above catch a repeated call.
    this.target = null;

    target.edtSearch = null;
    target.listView = null;
    target.tvDialog = null;
    target.sideBar = null;
  }
}
