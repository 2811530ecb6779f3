/*
 * Shows a college's job-prospects text. initData takes the serialized CollegeDetailBean from the
 * arguments, and doBusiness copies its job prospects into tvContent with no placeholder for empty
 * text.
 */
package com.brivavik.zhiyuanxing.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseLazyFragment;
import com.brivavik.zhiyuanxing.bean.CollegeDetailBean;

public class CollegeDetail4Frag extends BaseLazyFragment {
    @BindView(R.id.tv_content)
    TextView tvContent;

    private CollegeDetailBean bean;

    @Override
    public void doBusiness() {
        tvContent.setText(bean.getJobProspects());
    }

    @Override
    public void initView(Bundle state, View v) {
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        if (getArguments() != null) {
            // The cast expects a CollegeDetailBean under this exact key; a missing key leaves bean
            // null and doBusiness depends on it.
            bean = (CollegeDetailBean) getArguments().getSerializable("CollegeDetailBean");
        }
    }

    public static CollegeDetail4Frag newInstance(Bundle args) {
        CollegeDetail4Frag fragment = new CollegeDetail4Frag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_college_detail4;
    }

}
