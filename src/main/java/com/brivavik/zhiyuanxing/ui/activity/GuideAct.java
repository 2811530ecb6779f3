/*
 * Shows the first-run guide as a full-screen ViewPager of three images. bindLayout makes the
 * status bar transparent and hides it, and doBusiness fills the image list and attaches
 * GuideViewpagerAdapter.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseActivity;
import com.brivavik.zhiyuanxing.ui.adapter.GuideViewpagerAdapter;
import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideAct extends BaseActivity {
    @BindView(R.id.viewpager_guide)
    ViewPager viewpager;

    private List<Integer> imgList = new ArrayList<>();
    private GuideViewpagerAdapter mAdapter;
    @Override
    public int bindLayout() {
        // These calls run before the layout id is returned, so the status bar is already
        // transparent and hidden when the content first appears.
        BarUtils.setStatusBarAlpha(this,0,true);
        BarUtils.setStatusBarVisibility(this,false);
        return R.layout.act_guide;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void doBusiness() {
        // Pages follow insertion order: guide_1, guide_2, guide_3.
        imgList.add(R.drawable.guide_1);
        imgList.add(R.drawable.guide_2);
        imgList.add(R.drawable.guide_3);

        mAdapter = new GuideViewpagerAdapter(this,imgList,this);
        viewpager.setAdapter(mAdapter);
    }
}
