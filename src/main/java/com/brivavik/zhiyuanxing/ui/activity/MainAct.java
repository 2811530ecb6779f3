/*
 * Main screen with two tabs, home and mine, each a fragment added at startup, plus a volunteer
 * button that routes by login and profile state. On every onResume while logged in, it refreshes
 * the in-memory LoginBean through selectUserByPid and the "perfect" flag through
 * selectUserInfoByComplete. The volunteer button reads that flag to choose between the
 * profile-completion screen and the volunteer check. The back key must be pressed twice within 2
 * seconds to finish, tracked by a static flag that a Timer resets.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.afinal.IntConstants;
import com.brivavik.zhiyuanxing.base.BaseActivity;
import com.brivavik.zhiyuanxing.bean.LoginBean;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.model.impl.HomeImpl;
import com.brivavik.zhiyuanxing.model.impl.LoginImpl;
import com.brivavik.zhiyuanxing.ui.fragment.HomeFrag;
import com.brivavik.zhiyuanxing.ui.fragment.MineFrag;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class MainAct extends BaseActivity {

    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    /**
     * Volatile because the Timer thread resets it; being static, it is shared by every MainAct
     * instance.
     */
    private static volatile Boolean isExit = false;

    /**
     * Index 0 is home and 1 is mine, matching the order of textViews and the indices passed to
     * showCurrentFragment.
     */
    private Fragment[] mFragments = new Fragment[2];
    /**
     * Defaults to 0, so home is the tab shown first.
     */
    private int curIndex;
    private TextView[] textViews;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.act_main;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        BarUtils.setStatusBarAlpha(this, 0, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so returning from the login or profile screens picks up the new
        // user info and completeness flag.
        if (SPUtils.isLogin()) {
            selectUserInfo();
            selectUserInfoByComplete();
        }
    }

    @Override
    public void doBusiness() {
        // Must exist before any tab click reaches showCurrentFragment, which indexes this array
        // when the tab changes.
        textViews = new TextView[]{tvHome, tvMine};
        // Both fragments receive the same empty Bundle.
        Bundle bundle = new Bundle();
        mFragments[0] = HomeFrag.newInstance(bundle);
        mFragments[1] = MineFrag.newInstance(bundle);
        // Adds both fragments to frameLayout, with the fragment at curIndex as the one shown.
        FragmentUtils.add(getSupportFragmentManager(), mFragments, R.id.frameLayout, curIndex);
        showCurrentFragment(curIndex);
        //设置首页的文本点击不可用
        textViews[0].setEnabled(false);
    }

    /**
     * Disables the selected tab's TextView so it cannot be tapped again and re-enables the
     * previous one; if position equals curIndex, only the show/hide runs. Example: moving from 0
     * to 1 enables tvHome, disables tvMine and sets curIndex to 1.
     */
    private void showCurrentFragment(int position) {
        FragmentUtils.showHide(position, mFragments);
        if (curIndex != position) {
            textViews[curIndex].setEnabled(true);
            textViews[position].setEnabled(false);
            curIndex = position;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed; other keys return false without passing through
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
            return true;
        }
        return false;
    }

    /**
     * 双击返回退出
     */
    private void exitBy2Click() {
        // Example: a press at 0 s sets the flag and shows the toast; a press at 1.5 s finishes; a
        // press at 2.5 s instead starts the cycle again.
        if (!isExit) {
            isExit = true; // 准备退出
            ToastUtils.showShort("再按一次退出应用");
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 2秒后取消退出状态
        } else {
            finish();
        }
    }

    @OnClick({R.id.tv_home, R.id.tv_volunteer, R.id.tv_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                showCurrentFragment(0);
                break;
            case R.id.tv_volunteer:
                // The login screen is opened without a whereFrom extra, so it only closes itself
                // after a successful login.
                if (!SPUtils.isLogin()) {
                    ActivityUtils.startActivity(LoginAct.class);
                    return;
                }
                // isPerfect holds the result of the last selectUserInfoByComplete call made in
                // onResume.
                if (SPUtils.isPerfect()) {
                    volunteerComplete();
                } else {
                    Intent intent = new Intent(mContext, PerfectInfoAct.class);
                    intent.putExtra("pageType", 1);
                    startActivity(intent);
                }
                break;
            case R.id.tv_mine:
                showCurrentFragment(1);
                break;
        }
    }

    private void selectUserInfoByComplete() {
        new HomeImpl() {
            @Override
            protected void _onSuccess(String json) {
                // Any success marks the profile complete; only error code "40004" clears it, and
                // other errors keep the previous value.
                SPUtils.setIsPerfect(true);
            }

            @Override
            public void _onError(Throwable e, String code) {
                if ("40004".equals(code)) {
                    SPUtils.setIsPerfect(false);
                }
            }

            @Override
            protected void _onFinished() {

            }
        }.selectUserInfoByComplete(SPUtils.getUid());
    }

    /**
     * 判断志愿是否完善，完善去我的志愿，不完善去完善志愿
     */
    private void volunteerComplete() {
        // Success opens MyVolunteerAct with pageType IntConstants.mine_into, error "40004" opens
        // VolunteerAct, and any other outcome does nothing.
        new HomeImpl() {
            @Override
            protected void _onSuccess(String json) {
                startActivity(new Intent(mContext, MyVolunteerAct.class).putExtra("pageType", IntConstants.mine_into));
            }

            @Override
            public void _onError(Throwable e, String code) {
                if ("40004".equals(code)) {
                    ActivityUtils.startActivity(VolunteerAct.class);
                }
            }

            @Override
            protected void _onFinished() {

            }
        }.judgeIsExist(SPUtils.getUid());
    }

    private void selectUserInfo() {
        new LoginImpl() {
            @Override
            protected void _onSuccess(String json) {
                // If parsing fails, the previously stored LoginBean stays in place.
                LoginBean loginBean = FastJsonUtils.getResult(json, LoginBean.class);
                if (loginBean != null) {
                    LoginBean.setLoginBean(loginBean);
                }
            }

            @Override
            protected void _onError(Throwable e, String code) {

            }

            @Override
            protected void _onFinished() {

            }
        }.selectUserByPid(SPUtils.getUid());
    }
}
