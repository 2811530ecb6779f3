/*
 * Shows recommended colleges over three tabs, each a ReCollegeOldFrag given tabIndex 1, 2 or 3,
 * and opens on the tab named by the "curIndex" extra, or 0 when it is absent. While the user is
 * logged in, every resume asks the server whether the profile is complete. The rl_login bar is
 * then shown or hidden from the flag stored in SPUtils. Tapping tv_login sends a logged-out user
 * to LoginAct and a logged-in user with an incomplete profile to PerfectInfoAct.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.afinal.IntConstants;
import com.brivavik.zhiyuanxing.base.BaseTitleActivity;
import com.brivavik.zhiyuanxing.model.impl.HomeImpl;
import com.brivavik.zhiyuanxing.ui.adapter.MyPagerAdapter;
import com.brivavik.zhiyuanxing.ui.fragment.ReCollegeOldFrag;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 推荐大学
 */
public class ReCollegeOldAct extends BaseTitleActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;

    private String[] mTitles = {"冲刺", "稳妥", "保底"};
    private int curIndex;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.act_re_college_old;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read here and applied to the pager and tab bar at the end of doBusiness.
        curIndex = getIntent().getIntExtra("curIndex", 0);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("推荐大学");
    }

    @Override
    public void doBusiness() {
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            // tabIndex counts from one, while curIndex and pager positions count from zero.
            bundle.putInt("tabIndex", i + 1);

            mFragments.add(ReCollegeOldFrag.newInstance(bundle));
        }
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(pagerAdapter);
        // A limit of size - 1, here 2, keeps every tab's fragment alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(curIndex);
        tabLayout.setCurrentTab(curIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SPUtils.isLogin()) {
            selectUserInfoByComplete();
        }
    }

    @OnClick(R.id.tv_login)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                if (SPUtils.isLogin()) {
                    // A logged-in user whose profile is already complete gets no action from this
                    // tap.
                    if (!SPUtils.isPerfect()) {
                        startActivity(new Intent(mContext, PerfectInfoAct.class));
                    }
                } else {
                    Intent intent = new Intent(mContext, LoginAct.class);
                    intent.putExtra("whereFrom", IntConstants.reCollegeOld_to_login);
                    startActivity(intent);
                }
                break;
        }
    }

    private void selectUserInfoByComplete() {
        new HomeImpl() {
            @Override
            protected void _onSuccess(String body) {
                SPUtils.setIsPerfect(true);
            }

            @Override
            public void _onError(Throwable e, String code) {
                // Only this error code marks the profile incomplete; other failures leave the
                // stored flag as it was.
                if ("40004".equals(code)) {
                    SPUtils.setIsPerfect(false);
                }
            }

            @Override
            protected void _onFinished() {
                // Visibility follows the stored flag after success or failure, so a failed request
                // still shows the last known state.
                if (SPUtils.isPerfect()) {
                    rlLogin.setVisibility(View.GONE);
                } else {
                    rlLogin.setVisibility(View.VISIBLE);
                }
            }
        }.selectUserInfoByComplete(SPUtils.getUid());
    }
}
