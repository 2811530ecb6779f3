/*
 * Connects FirstNewFrag to its inflated layout. The constructor finds the subject list, four score
 * inputs and total label by id and assigns them into the fragment's fields. It then attaches a
 * debouncing click listener on tv_open that forwards to onViewClicked. unbind clears those fields
 * and the listener, and throws if called a second time.
 */
package com.brivavik.zhiyuanxing.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zhiyuanxing.R;

public class FirstNewFrag_ViewBinding implements Unbinder {
    private FirstNewFrag target;
    /**
     * tv_open has no field on the fragment, so this is the only reference unbind can use to detach
     * its listener.
     */
    private View tvOpenView;

    @UiThread
    public FirstNewFrag_ViewBinding(final FirstNewFrag target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // hold all seven ids.
        target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'rvSubject'", RecyclerView.class);
        target.edtYuwen = Utils.findRequiredViewAsType(source, R.id.edt_yuwen, "field 'edtYuwen'", EditText.class);
        target.edtShuxue = Utils.findRequiredViewAsType(source, R.id.edt_shuxue, "field 'edtShuxue'", EditText.class);
        target.edtWaiyu = Utils.findRequiredViewAsType(source, R.id.edt_waiyu, "field 'edtWaiyu'", EditText.class);
        target.edtZonghe = Utils.findRequiredViewAsType(source, R.id.edt_zonghe, "field 'edtZonghe'", EditText.class);
        target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_open, "method 'onViewClicked'");
        tvOpenView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onViewClicked once.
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
    FirstNewFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeat unbind fail at once.
    this.target = null;

    target.rvSubject = null;
    target.edtYuwen = null;
    target.edtShuxue = null;
    target.edtWaiyu = null;
    target.edtZonghe = null;
    target.tvTotalScore = null;

      // The listener captures the fragment, so detaching it drops the button's hold on it.
      tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
