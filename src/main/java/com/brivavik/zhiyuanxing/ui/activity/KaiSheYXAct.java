/*
 * Lists schools for a major passed in by intent, paged from HomeImpl into a RecyclerView with
 * pull-to-refresh and load-more. Every onResume reloads from page 1. For a logged-in user it also
 * asks the server whether the profile is complete, which toggles a login/complete-profile banner
 * and rebinds the rows. onRefresh resets currentPage, and getList's success callback sets it to
 * the next page to request. Tapping a row opens CollegeDetailAct with that school's pid.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseActivity;
import com.brivavik.zhiyuanxing.bean.KaiSheYXBean;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.model.impl.HomeImpl;
import com.brivavik.zhiyuanxing.ui.adapter.KaiSheYXAdapter;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.brivavik.zhiyuanxing.widget.SpacesItemDecoration;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class KaiSheYXAct extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    private KaiSheYXAdapter mAdapter;
    //当前页数
    private int currentPage;
    /**
     * Both come from intent extras in initData. majorId selects the list on the server, and
     * majorName is only shown as the title.
     */
    private String majorName,majorId;

    @Override
    public int bindLayout() {
        return R.layout.act_kai_she_yx;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        majorName = getIntent().getStringExtra("majorName");
        majorId = getIntent().getStringExtra("majorId");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        BarUtils.setStatusBarColor(this,(getResources().getColor(R.color.white)),0);
        BarUtils.setStatusBarLightMode(this,true);
        // Adds a top margin equal to the status bar height so the content sits below the white
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(rootLayout);
        tvMajor.setText(majorName);
        initRecyclerView();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile check runs only when logged in. Otherwise the banner keeps the visibility it
        // had, and its tap leads to LoginAct.
        if(SPUtils.isLogin()){
            selectUserInfoByComplete();
        }

        // onRefresh uses mAdapter, which initRecyclerView creates, and it runs on every return to
        // this screen, not only the first.
        onRefresh();
    }

    @OnClick({R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // A logged-in user with a complete profile gets no action from this tap.
                if(SPUtils.isLogin()){
                    if(!SPUtils.isPerfect()){
                        startActivity(new Intent(mContext, PerfectInfoAct.class));
                    }
                }else {
                    //去登录
                    startActivity(new Intent(mContext, LoginAct.class));
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while the first page loads, so a load-more request does not
        // run while the page counter is being reset.
        currentPage = 1;
        mAdapter.setEnableLoadMore(false);
        setRefreshing(true);
        getList(true);
    }

    //设置 refreshLayout 的刷新状态
    private void setRefreshing(final boolean refreshing) {
        if (refreshLayout == null) return;
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // The views may have been unbound by the time this runs.
                if (refreshLayout != null) refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    //初始化 recyclerView
    private void initRecyclerView(){
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration divider = new SpacesItemDecoration(0, 10, 1);
        recyclerView.addItemDecoration(divider);
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        // The null check keeps an existing adapter. A new one starts with no rows and is filled by
        // getList.
        if (mAdapter == null) {
            mAdapter = new KaiSheYXAdapter(null);
        }
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more requests whatever currentPage the last successful response left.
                getList(false);
            }
        }, recyclerView);

        //  进入 学校详情
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KaiSheYXBean.RowsBean content = (KaiSheYXBean.RowsBean)adapter.getItem(position);
                if(content != null){
                    Intent intent = new Intent(mContext, CollegeDetailAct.class);
                    intent.putExtra("schoolPid",content.schoolPid);
                    startActivity(intent);
                }
            }
        });
    }

    //获取列表数据
    private void getList(final boolean isRefresh){
        new HomeImpl(){
            @Override
            protected void _onSuccess(String result) {

                KaiSheYXBean content = FastJsonUtils.getResult(result, KaiSheYXBean.class);
                // If the response cannot be parsed, currentPage and the load-more state stay as
                // they were.
                if (content == null)return;
                // The next page comes from the page number the server reports, not from the page
                // that was requested.
                currentPage = content.page+1;
                if (isRefresh){
                    mAdapter.setNewData(content.rows);
                    mAdapter.setEnableLoadMore(true);
                }else {
                    mAdapter.addData(content.rows);
                }
                // For example, page 3 with total 3 gives currentPage 4 and 3 >= 3, so loading
                // ends. Page 2 gives 2 >= 3, which is false, so more can be loaded.
                if((currentPage-1) >= content.total){ // 已加载到最后一页
                    // isRefresh is passed as BaseQuickAdapter's flag for hiding the end footer, so
                    // a list that fits on the first page shows no end-of-list footer.
                    mAdapter.loadMoreEnd(isRefresh);
                }else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            protected void _onError(Throwable e, String code) {
                // A failed refresh re-enables the load-more that onRefresh turned off, and a
                // failed page puts the adapter into its load-failed state.
                if (isRefresh){
                    mAdapter.setEnableLoadMore(true);
                }else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            protected void _onFinished() {
                // Clears the spinner for both the refresh and the load-more paths.
                setRefreshing(false);
            }
        }.selectBeanListByMajorPid(majorId, SPUtils.getLocalArea(),currentPage);
    }


    //判断是否完善个人信息
    private void selectUserInfoByComplete(){
        new HomeImpl(){
            @Override
            protected void _onSuccess(String result) {
                // A successful response marks the profile complete in SPUtils, and the banner in
                // _onFinished follows that flag.
                SPUtils.setIsPerfect(true);
                mAdapter.notifyDataSetChanged();//已显示的分数重新绑定
            }

            @Override
            public void _onError(Throwable e, String code) {
                // Only code 40004 marks the profile incomplete. Other errors leave the flag from
                // an earlier check, and the banner follows that stored value.
                if("40004".equals(code)){
                    SPUtils.setIsPerfect(false);
                }
            }

            @Override
            protected void _onFinished() {
                // The banner is hidden once the profile is complete and shown otherwise, whichever
                // callback ran before this.
                if(SPUtils.isPerfect()){
                    rlLogin.setVisibility(View.GONE);
                }else {
                    rlLogin.setVisibility(View.VISIBLE);
                }
            }
        }.selectUserInfoByComplete(SPUtils.getUid());
    }
}
