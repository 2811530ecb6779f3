/*
 * Shows a college's graduating text in one TextView. initData reads a serialized CollegeDetailBean
 * from the arguments under the key "CollegeDetailBean", and doBusiness later writes its graduating
 * field. When that field is null or empty, a placeholder message is shown instead.
 */
package com.brivavik.zhiyuanxing.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseLazyFragment;
import com.brivavik.zhiyuanxing.bean.CollegeDetailBean;

public class CollegeDetail3Frag extends BaseLazyFragment {

    @BindView(R.id.tv_content)
    TextView tvContent;

    private CollegeDetailBean bean;

    @Override
    public void doBusiness() {
        // bean stays null when no arguments were set, so this needs newInstance to have been given
        // a bundle holding the bean.
        tvContent.setText(TextUtils.isEmpty(bean.getGraduating()) ? "暂无相关数据" : bean.getGraduating());
    }

    @Override
    public void initView(Bundle state, View v) {
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        if (getArguments() != null) {
            bean = (CollegeDetailBean) getArguments().getSerializable("CollegeDetailBean");
        }
    }

    public static CollegeDetail3Frag newInstance(Bundle args) {
        CollegeDetail3Frag fragment = new CollegeDetail3Frag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_college_detail3;
    }
}
