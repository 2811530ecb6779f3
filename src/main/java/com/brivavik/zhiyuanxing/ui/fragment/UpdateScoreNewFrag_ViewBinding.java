/*
 * Connects UpdateScoreNewFrag to its inflated layout: the constructor looks up each annotated view
 * by id, assigns it to the fragment field and wires the tuition row's clicks to onViewClicked.
 * unbind reverses this by nulling the fields and detaching the click listener, and may run only
 * once per binding.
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

public class UpdateScoreNewFrag_ViewBinding implements Unbinder {
    private UpdateScoreNewFrag target;

    /**
     * Kept so unbind can remove the click listener, since the fragment field pointing to the same
     * view is nulled.
     */
    private View tvXuefeiView;

    @UiThread
    public UpdateScoreNewFrag_ViewBinding(final UpdateScoreNewFrag target, View source) {
        this.target = target;

        View view;
        target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'rvSubject'", RecyclerView.class);
        target.edtYuwen = Utils.findRequiredViewAsType(source, R.id.edt_yuwen, "field 'edtYuwen'", EditText.class);
        target.edtShuxue = Utils.findRequiredViewAsType(source, R.id.edt_shuxue, "field 'edtShuxue'", EditText.class);
        target.edtWaiyu = Utils.findRequiredViewAsType(source, R.id.edt_waiyu, "field 'edtWaiyu'", EditText.class);
        target.edtZonghe = Utils.findRequiredViewAsType(source, R.id.edt_zonghe, "field 'edtZonghe'", EditText.class);
        target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
        // One lookup serves both the tvXuefei field and the click handler, so the failure message
        // names both.
        view = Utils.findRequiredView(source, R.id.tv_xuefei, "field 'tvXuefei' and method 'onViewClicked'");
        target.tvXuefei = Utils.castView(view, R.id.tv_xuefei, "field 'tvXuefei'", TextView.class);
        tvXuefeiView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap opens the picker once.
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
        UpdateScoreNewFrag target = this.target;
        // A second unbind call fails here because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSubject = null;
        target.edtYuwen = null;
        target.edtShuxue = null;
        target.edtWaiyu = null;
        target.edtZonghe = null;
        target.tvTotalScore = null;
        target.tvXuefei = null;

        tvXuefeiView.setOnClickListener(null);
        tvXuefeiView = null;
    }
}
