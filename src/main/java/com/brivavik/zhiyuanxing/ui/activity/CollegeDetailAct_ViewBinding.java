/*
 * Connects CollegeDetailAct's annotated view fields to the views of its layout and routes clicks
 * on the favourite icon to onViewClicked. The constructor looks up each view by id under the
 * source view. unbind reverses this by clearing the fields and detaching the one listener it set,
 * whose view is kept in view2131296374 for that purpose.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * 文件名：CollegeDetailAct_ViewBinding
 * 描   述： 学校详情
 */
public class CollegeDetailAct_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run; this is how a second unbind is detected.
   */
  private CollegeDetailAct target;

  private View view2131296374;

  @UiThread
  public CollegeDetailAct_ViewBinding(CollegeDetailAct target) {
    // When only the activity is given, lookups start at the window's decor view, so the whole
    // window hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollegeDetailAct_ViewBinding(final CollegeDetailAct target, View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without img_collect fails here, with the description naming the
    // field and the method, instead of leaving a null field to fail later.
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onViewClicked'");
    target.imgCollect = Utils.castView(view, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    view2131296374 = view;
    // ButterKnife's DebouncingOnClickListener collapses taps that arrive in quick succession, so a
    // fast double tap does not fire two favourite requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCollegeLogo = Utils.findRequiredViewAsType(source, R.id.img_college_logo, "field 'imgCollegeLogo'", ImageView.class);
    target.tvCollegeName = Utils.findRequiredViewAsType(source, R.id.tv_college_name, "field 'tvCollegeName'", TextView.class);
    target.tvCollegeArea = Utils.findRequiredViewAsType(source, R.id.tv_college_area, "field 'tvCollegeArea'", TextView.class);
    target.imgIs985 = Utils.findRequiredViewAsType(source, R.id.img_is985, "field 'imgIs985'", ImageView.class);
    target.imgIs211 = Utils.findRequiredViewAsType(source, R.id.img_is211, "field 'imgIs211'", ImageView.class);
    target.imgIsDouble = Utils.findRequiredViewAsType(source, R.id.img_is_double, "field 'imgIsDouble'", ImageView.class);
    target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollegeDetailAct target = this.target;
    // A second call throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCollect = null;
    target.imgCollegeLogo = null;
    target.tvCollegeName = null;
    target.tvCollegeArea = null;
    target.imgIs985 = null;
    target.imgIs211 = null;
    target.imgIsDouble = null;
    target.tvBatch = null;
    target.tvRanking = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rootLayout = null;

    // The listener captures the activity, so it is cleared explicitly before the stored view
    // reference is dropped.
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
  }
}
