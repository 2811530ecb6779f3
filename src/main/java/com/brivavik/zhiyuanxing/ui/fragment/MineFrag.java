/*
 * Runs the 我的 tab: the header switches between name and phone or a login prompt according to the
 * login flag in SPUtils, rows open account screens, and it also shows and clears the Glide photo
 * cache size, checks the app version and logs out. The header and cache size are refreshed in
 * onResume and again in onHiddenChanged, because tab switches done by show and hide do not call
 * onResume. getCacheSize returns nothing itself; the size label changes only when a MyEvent with
 * GET_CACHE_SUCCESS reaches myEvent, so the fragment is registered on EventBus from doBusiness
 * until onDestroy. The volunteer row and the three account rows pass through goLoginActivity,
 * which opens LoginAct instead while logged out.
 */
package com.brivavik.zhiyuanxing.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.afinal.IntConstants;
import com.brivavik.zhiyuanxing.base.BaseFragment;
import com.brivavik.zhiyuanxing.eventbus.MyEvent;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.http.UrlConstants;
import com.brivavik.zhiyuanxing.model.impl.MineImpl;
import com.brivavik.zhiyuanxing.ui.activity.ChangePwdAct;
import com.brivavik.zhiyuanxing.ui.activity.LoginAct;
import com.brivavik.zhiyuanxing.ui.activity.MyCollectListAct;
import com.brivavik.zhiyuanxing.ui.activity.MyVolunteerAct;
import com.brivavik.zhiyuanxing.ui.activity.UserInfoAct;
import com.brivavik.zhiyuanxing.utils.GlideClearCacheUtils;
import com.brivavik.zhiyuanxing.utils.GlideGetCacheUtils;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 我的: login state, personal rows, image cache and version check.
 */
public class MineFrag extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    /**
     * Attaches bundle as the fragment's arguments, so the system can hand them back if it
     * recreates the fragment.
     */
    public static MineFrag newInstance(Bundle bundle) {
        MineFrag frag = new MineFrag();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public int bindLayout() {
        // Every id bound in MineFrag_ViewBinding must exist in this layout, or binding fails when
        // the view is created.
        return R.layout.frag_mine;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {

    }

    @Override
    public void doBusiness() {
        // Lets myEvent receive cache-size results. EventBus rejects a second register of the same
        // object, so this must run only once per instance.
        EventBus.getDefault().register(this);
    }

    /**
     * Covers the return from LoginAct (and UserInfoAct, which may change the name). The cache size
     * is measured again each time the tab is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        showLoginState();
        getCacheSize();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible does any work; hiding the tab leaves the labels as they are.
        if (!hidden) {
            showLoginState();
            getCacheSize();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in doBusiness.
        EventBus.getDefault().unregister(this);
    }

    private void showLoginState() {
        // The view may be gone when the tab is shown again.
        if (tvName == null) {
            return;
        }
        // Both labels are filled even while logged out, but they are hidden then. Logged in: name,
        // phone and logout show and the login prompt is gone. Logged out: only the login prompt
        // shows.
        boolean isLogin = SPUtils.isLogin();
        tvName.setText(SPUtils.getName());
        tvPhone.setText(SPUtils.getAccount());
        tvName.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        tvPhone.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        tvLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        tvLogout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_login, R.id.rl_user_info, R.id.rl_change_pwd, R.id.rl_my_collect, R.id.rl_my_volunteer,
            R.id.rl_clear_cache, R.id.rl_check_update, R.id.tv_logout})
    public void onViewClicked(View view) {
        // The ids here are the same set as in the @OnClick list, and each one is wired by
        // MineFrag_ViewBinding.
        switch (view.getId()) {
            case R.id.tv_login:
                ActivityUtils.startActivity(LoginAct.class);
                break;
            case R.id.rl_user_info:
                // A logged-out user is sent to LoginAct instead of this screen.
                goLoginActivity(new Intent(mActivity, UserInfoAct.class));
                break;
            case R.id.rl_change_pwd:
                goLoginActivity(new Intent(mActivity, ChangePwdAct.class));
                break;
            case R.id.rl_my_collect:
                goLoginActivity(new Intent(mActivity, MyCollectListAct.class));
                break;
            case R.id.rl_my_volunteer:
                Intent intent = new Intent(mActivity, MyVolunteerAct.class);
                // The pageType extra carries IntConstants.mine_into for MyVolunteerAct to read.
                intent.putExtra("pageType", IntConstants.mine_into);
                goLoginActivity(intent);
                break;
            case R.id.rl_clear_cache:
                // Starts the clear as a task given this fragment; the label is not changed here.
                new GlideClearCacheUtils(this).execute();
                // Both tasks go through AsyncTask's serial executor, so the size is measured again
                // once the clear has run.
                getCacheSize();
                break;
            case R.id.rl_check_update:
                checkVersion();
                break;
            case R.id.tv_logout:
                // Logout only resets the two local flags. Name and account stay stored but are
                // hidden by showLoginState, and no request is sent.
                SPUtils.setLoginState(false);
                SPUtils.setIsPerfect(false);
                showLoginState();
                break;
        }
    }

    /**
     * Rows that need a login open LoginAct instead while logged out.
     */
    private void goLoginActivity(Intent intent) {
        if (!SPUtils.isLogin()) {
            ActivityUtils.startActivity(LoginAct.class);
            return;
        }
        startActivity(intent);
    }

    private void getCacheSize() {
        // Measures the directory where Glide keeps photos for mActivity. The result is not
        // returned; the label is set only in myEvent.
        new GlideGetCacheUtils(this).execute(Glide.getPhotoCacheDir(mActivity));
    }

    /**
     * MAIN mode lets the TextView be set directly even when the event is posted from another
     * thread. The null check skips results that arrive after unbind has cleared the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent event) {
        // Code 1 carries the formatted cache size in info.
        if (event.getCode() == IntConstants.GET_CACHE_SUCCESS && tvCacheSize != null) {
            tvCacheSize.setText(event.getInfo());
        }
    }

    /**
     * 检查更新
     */
    private void checkVersion() {
        // selectDetail starts the request and the anonymous MineImpl handles the reply. Error and
        // finish are empty, so a failed check shows nothing to the user.
        new MineImpl() {
            @Override
            protected void _onSuccess(String result) {
                JSONObject version = FastJsonUtils.getResult(result, JSONObject.class);
                // Stops if parsing gave null, or if the fragment is no longer attached when the
                // reply arrives, because the dialog needs the host activity.
                if (version == null || !isAdded()) {
                    return;
                }
                // getIntValue reads a missing versionCode as 0, which never beats an installed
                // code of 1 or more. Example: server 12 against installed 11 opens the dialog,
                // while 11 against 11 shows the toast.
                if (version.getIntValue("versionCode") > getVersionCode()) {
                    showUpdateDialog(version.getString("versionName"), version.getString("downloadUrl"));
                } else {
                    ToastUtils.showShort("已是最新版本");
                }
            }

            @Override
            protected void _onError(Throwable ex, String code) {

            }

            @Override
            protected void _onFinished() {

            }
        }.selectDetail();
    }

    private int getVersionCode() {
        try {
            // This is the installed versionCode of this package. It is 0 when the lookup fails,
            // which makes any positive server code count as newer.
            return mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void showUpdateDialog(String versionName, String downloadUrl) {
        // The server gives a path on the file host, or a full link.
        final String url = downloadUrl != null && downloadUrl.startsWith("http")
                ? downloadUrl : UrlConstants.FILE_URL + downloadUrl;
        // An empty or null versionName leaves the title as just 发现新版本.
        new AlertDialog.Builder(mActivity)
                .setTitle("发现新版本" + (TextUtils.isEmpty(versionName) ? "" : versionName))
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_VIEW hands the URL to whatever app handles links, so the download
                        // itself runs outside this app.
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(url));//用浏览器下载
                        intent.setAction(Intent.ACTION_VIEW);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
