/*
 * Wires a CollegeDetail2Frag's views once its layout is inflated. The constructor looks up the
 * recycler list and two RoundTextViews by id and stores them in the fragment's fields. It then
 * sends clicks on the year, area and arts views to the fragment's shared onViewClicked handler
 * through debouncing listeners. unbind undoes this and may run only once per binding.
 */
package com.brivavik.zhiyuanxing.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;
import com.flyco.roundview.RoundTextView;

public class CollegeDetail2Frag_ViewBinding implements Unbinder {
    private CollegeDetail2Frag target;
    /**
     * These views are kept so unbind can detach their listeners; tv_arts has no field on the
     * fragment, so artsView is the only reference to it.
     */
    private View tvYearView;
    private View tvAreaView;
  private View artsView;

  @UiThread
  public CollegeDetail2Frag_ViewBinding(final CollegeDetail2Frag target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws if the id is absent from source, so the layout must contain all four
    // ids.
    View view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", RoundTextView.class);
      tvYearView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", RoundTextView.class);
      tvAreaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three listeners call the same onViewClicked, passing the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_arts, "method 'onViewClicked'");
      artsView = view;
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
    CollegeDetail2Frag target = this.target;
    // Nulling target first makes a repeat unbind throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvYear = null;
    target.tvArea = null;

      // Each listener captures the fragment, so detaching them drops the views' hold on it.
      tvYearView.setOnClickListener(null);
      tvYearView = null;
      tvAreaView.setOnClickListener(null);
      tvAreaView = null;
      artsView.setOnClickListener(null);
      artsView = null;
  }
}
