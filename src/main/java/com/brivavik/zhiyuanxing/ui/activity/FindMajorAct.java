/*
 * Major-search screen with two tabs, each a FindMajorFrag, shown in a ViewPager that drives a
 * SlidingTabLayout. doBusiness builds the fragments, the pager adapter and the tab binding, in
 * that order. The search button does not call the fragments. It posts the typed text on the
 * default EventBus with the search_major_success code.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.afinal.IntConstants;
import com.brivavik.zhiyuanxing.base.BaseActivity;
import com.brivavik.zhiyuanxing.eventbus.MyEvent;
import com.brivavik.zhiyuanxing.ui.adapter.MyPagerAdapter;
import com.brivavik.zhiyuanxing.ui.fragment.FindMajorFrag;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc: 搜索专业
 */
public class FindMajorAct extends BaseActivity {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    /**
     * Tab titles, whose count decides how many fragments doBusiness creates.
     */
    private String[] mTitles = {"本科", "专科"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.act_find_major;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(rootLayout);
    }

    @Override
    public void doBusiness() {
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            // Tabs get 1-based indexes: the first title gets tabIndex 1 and the second gets 2.
            bundle.putInt("tabIndex", i + 1);
            mFragments.add(FindMajorFrag.newInstance(bundle));
        }
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(adapter);
        // With two pages the limit is 1, so both fragments are kept alive as pages are switched.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        // The tab layout reads its titles from the pager adapter, so the adapter must be set
        // before this call.
        tabLayout.setViewPager(viewPager);
    }

    @OnClick({R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                String majorName = edtSearch.getText().toString();
                if (TextUtils.isEmpty(majorName)) {
                    ToastUtils.showShort("搜索内容不能为空");
                } else {
                    MyEvent event = new MyEvent();
                    // The event carries the raw text, and whitespace-only input passes the
                    // emptiness check above.
                    event.setInfo(majorName);
                    event.setCode(IntConstants.search_major_success);
                    EventBus.getDefault().post(event);
                }
                break;
        }
    }
}
