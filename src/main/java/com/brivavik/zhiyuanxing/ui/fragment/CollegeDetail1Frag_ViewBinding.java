/*
 * Connects CollegeDetail1Frag to its layout. The constructor looks up each required view in
 * source, assigns the fragment's six text fields, and gives six clickable views a debouncing
 * listener that forwards to onViewClicked. unbind clears the fields, removes those listeners and
 * drops the fragment reference, and can run only once.
 */
package com.brivavik.zhiyuanxing.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;

public class CollegeDetail1Frag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private CollegeDetail1Frag target;

  /**
   * These six fields keep the clickable views only so unbind can detach their listeners later.
   */
  private View view2131296656;

  private View view2131296578;

  private View view2131296643;

  private View view2131296406;

  private View view2131296403;

  private View view2131296400;

  @UiThread
  public CollegeDetail1Frag_ViewBinding(final CollegeDetail1Frag target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, if the layout lacks the id or the view has another
    // type.
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.tvYsrs = Utils.findRequiredViewAsType(source, R.id.tv_ysrs, "field 'tvYsrs'", TextView.class);
    target.tvBsdgs = Utils.findRequiredViewAsType(source, R.id.tv_bsdgs, "field 'tvBsdgs'", TextView.class);
    target.tvSsdgs = Utils.findRequiredViewAsType(source, R.id.tv_ssdgs, "field 'tvSsdgs'", TextView.class);
    // This view is both a field and a click target, so it is found once, cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_website, "field 'tvWebsite' and method 'onViewClicked'");
    target.tvWebsite = Utils.castView(view, R.id.tv_website, "field 'tvWebsite'", TextView.class);
    view2131296656 = view;
    // A debouncing listener drops a rapid repeat click, so a double tap does not open a screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These ids have click handling only and no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_summary_detail, "method 'onViewClicked'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_score, "method 'onViewClicked'");
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_major, "method 'onViewClicked'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_eat, "method 'onViewClicked'");
    view2131296400 = view;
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
    // The target is copied and cleared first, so a failure partway through still blocks a second
    // unbind.
    CollegeDetail1Frag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSummary = null;
    target.tvYsrs = null;
    target.tvBsdgs = null;
    target.tvSsdgs = null;
    target.tvWebsite = null;
    target.tvContact = null;

    // Removing the listeners drops their references to the fragment, which they reach through the
    // captured target.
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
  }
}
