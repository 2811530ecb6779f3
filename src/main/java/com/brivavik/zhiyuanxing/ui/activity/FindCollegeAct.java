/*
 * Search-and-browse entry screen for colleges. It styles the status bar, hands four filter lists
 * to a FindCollegeController and routes clicks to list screens. The search button opens
 * CollegeListAct with the typed name. Three shortcut rows open CollegeListAct or
 * CollegeRankListAct with a collegeType of 1, 2 or 3. The controller is created in initView and
 * used in doBusiness, so that order is required.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseActivity;
import com.brivavik.zhiyuanxing.controller.FindCollegeController;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * @desc: 搜索大学
 */
public class FindCollegeAct extends BaseActivity {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.rv_level)
    RecyclerView rvLevel;
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.rv_area)
    RecyclerView rvArea;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    private FindCollegeController controller;

    @Override
    public int bindLayout() {
        return R.layout.act_find_college;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // A white status bar in light mode gets dark icons. The root layout is pushed down by the
        // status bar height so its content does not sit under the bar.
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(rootLayout);
        controller = new FindCollegeController(this);
    }

    @Override
    public void doBusiness() {
        // The four lists share one controller and differ only in the view and the number passed
        // with each.
        controller.initRecyclerView(rvLevel, 1);
        controller.initRecyclerView(rvProperty, 2);
        controller.initRecyclerView(rvArea, 3);
        controller.initRecyclerView(rvCategory, 4);
    }

    @OnClick({R.id.tv_right, R.id.lin_all_college, R.id.lin_local_college, R.id.lin_college_hot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                String collegeName = edtSearch.getText().toString();
                // Empty text is refused with a toast. Whitespace-only input is not empty and still
                // starts a search.
                if (TextUtils.isEmpty(collegeName)) {
                    ToastUtils.showShort("搜索内容不能为空");
                } else {
                    Intent intent = new Intent(mContext, CollegeListAct.class);
                    intent.putExtra("collegeName", collegeName);
                    startActivity(intent);
                }
                break;
            case R.id.lin_all_college:
                Intent intent = new Intent(mContext, CollegeListAct.class);
                intent.putExtra("collegeType", 1);
                startActivity(intent);
                break;
            case R.id.lin_local_college:
                Intent intent1 = new Intent(mContext, CollegeListAct.class);
                // Local colleges also carry the area stored by SPUtils, the same value
                // CollegeRankListAct sends with its requests.
                intent1.putExtra("collegeType", 2);
                intent1.putExtra("area", SPUtils.getLocalArea());
                startActivity(intent1);
                break;
            case R.id.lin_college_hot:
                Intent intent2 = new Intent(mContext, CollegeRankListAct.class);
                intent2.putExtra("collegeType", 3);
                startActivity(intent2);
                break;
        }
    }
}
