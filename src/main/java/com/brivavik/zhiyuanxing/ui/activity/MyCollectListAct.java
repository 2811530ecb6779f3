/*
 * Builds the two-tab favourites screen. doBusiness creates one MyCollectListFrag per title, puts
 * them in a MyPagerAdapter on the ViewPager, and links the SlidingTabLayout to that pager.
 * Fragments and titles line up by index, so mTitles fixes how many tabs there are.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseTitleActivity;
import com.brivavik.zhiyuanxing.ui.adapter.MyPagerAdapter;
import com.brivavik.zhiyuanxing.ui.fragment.MyCollectListFrag;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 我的收藏
 */
public class MyCollectListAct extends BaseTitleActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private String[] mTitles = {"本科", "专科"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.act_my_collect_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        tvTitle.setText("我的收藏");
    }

    @Override
    public void doBusiness() {
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            // Tabs are numbered from 1, so the first title gets tabIndex 1 and the second gets 2.
            bundle.putInt("tabIndex", i + 1);
            mFragments.add(MyCollectListFrag.newInstance(bundle));
        }

        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(pagerAdapter);
        // With two pages the limit is 1, which keeps the other tab's fragment alive instead of
        // recreating it on each swipe.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        // The adapter is set first because the tab layout builds its tabs from the pager's
        // adapter.
        tabLayout.setViewPager(viewPager);
    }
}
