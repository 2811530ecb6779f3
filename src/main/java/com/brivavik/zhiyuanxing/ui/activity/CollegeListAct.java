/*
 * Shows a paged, pull-to-refresh list of colleges filtered by values from the launching intent,
 * and opens CollegeDetailAct with a row's schoolPid when the row is tapped. Every load goes
 * through getList: a refresh asks for page 1 and replaces the rows, while a load-more asks for
 * currentPage and appends. The page number in each reply sets currentPage and decides whether more
 * pages exist. On each resume, a logged-in user's profile completeness is checked; success re-runs
 * the refresh, and the stored result shows or hides the rlLogin banner, whose button leads to
 * login or to profile completion.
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseTitleActivity;
import com.brivavik.zhiyuanxing.bean.CollegeListBean;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.model.impl.HomeImpl;
import com.brivavik.zhiyuanxing.ui.adapter.CollegeListAdapter;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.brivavik.zhiyuanxing.widget.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 文件名：CollegeListAct
 * 描   述：高校列表,全部大学：collegeType=1，本省院校：collegeType=2；
 */
public class CollegeListAct extends BaseTitleActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    private CollegeListAdapter mAdapter;

    /**
     * initData sets -1 when the extra is missing; 1 and 2 pick the title, and the value is sent
     * with every list request.
     */
    private int collegeType;//院校类型
    /**
     * Next page to request, one past the page number in the last successful reply; refreshes
     * ignore it and ask for page 1.
     */
    private int currentPage;//当前页数
    private int level;
    private int property;
    private String collegeName;
    private String category;
    private String area;

    @Override
    public int bindLayout() {
        return R.layout.act_college_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Missing int extras become -1 and missing strings become null; all are forwarded
        // unchanged to searchListByPage.
        collegeType = getIntent().getIntExtra("collegeType", -1);
        level = getIntent().getIntExtra("level", -1);
        property = getIntent().getIntExtra("property", -1);
        collegeName = getIntent().getStringExtra("collegeName");
        category = getIntent().getStringExtra("category");
        area = getIntent().getStringExtra("area");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Any value other than 1 or 2, including the -1 default, gets the generic title.
        if (collegeType == 1) {
            tvTitle.setText("全部大学");
        } else if (collegeType == 2) {
            tvTitle.setText("本省院校");
        } else {
            tvTitle.setText("高校列表");
        }
        initRecyclerView();
    }

    @Override
    public void doBusiness() {
        // Starts the first load through the same path as a pull-down, so the spinner shows when
        // the screen opens.
        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped for logged-out users, so rlLogin keeps whatever visibility it already had.
        if (SPUtils.isLogin()) {
            selectUserInfoByComplete();
        }
    }

    @OnClick({R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login://登录查看详情
                // A logged-in user whose profile is already complete gets no navigation from this
                // tap.
                if (SPUtils.isLogin()) {
                    if (!SPUtils.isPerfect()) {//信息是否完善
                        startActivity(new Intent(mContext, PerfectInfoAct.class));
                    }
                } else {
                    startActivity(new Intent(mContext, LoginAct.class));
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off during a refresh so an append cannot mix with the new first
        // page; getList switches it back on after the refresh succeeds or fails.
        mAdapter.setEnableLoadMore(false);
        setRefreshing(true);
        getList(true);
    }

    private void setRefreshing(final boolean refreshing) {
        if (refreshLayout == null)
            return;
        // The change is queued on the view's message queue instead of being applied at once.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // The views may have been unbound by the time this runs.
                if (refreshLayout != null) refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    private void initRecyclerView() {
        // 设置 item 动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 设置 item 之间的间隔
        RecyclerView.ItemDecoration itemDecoration = new SpacesItemDecoration(0, 10, 1);
        recyclerView.addItemDecoration(itemDecoration);
        /*
         * SwipeRefreshLayout
         */
        // 设置下拉刷新的按钮的颜色
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        // 下拉刷新事件的监听
        refreshLayout.setOnRefreshListener(this);
        /*
         * RecyclerView
         */
        if (mAdapter == null) {
            // Starts with no rows; setNewData fills them after the first reply.
            mAdapter = new CollegeListAdapter(null);
        }
        recyclerView.setAdapter(mAdapter);
        // Passing recyclerView lets the adapter ask for the next page as the user scrolls to the
        // end; these requests always append.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList(false);
            }
        }, recyclerView);
        //点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for a position outside the data; the tap is then
                // ignored.
                CollegeListBean.RowsBean bean = (CollegeListBean.RowsBean) adapter.getItem(position);
                if (bean != null) {
                    Intent intent = new Intent(mContext, CollegeDetailAct.class);
                    intent.putExtra("schoolPid", bean.schoolPid);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 获取列表
     */
    private void getList(final boolean isRefresh) {
        new HomeImpl() {
            @Override
            protected void _onSuccess(String data) {
                CollegeListBean bean = FastJsonUtils.getResult(data, CollegeListBean.class);
                if (bean != null) {
                    // The reply's page is taken as the page just served; e.g. page 2 sets
                    // currentPage to 3 for the next load-more.
                    currentPage = bean.page + 1;
                    // A refresh replaces all rows and re-enables the load-more switched off in
                    // onRefresh; a load-more appends to the existing rows.
                    if (isRefresh) {
                        mAdapter.setNewData(bean.rows);
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.addData(bean.rows);
                    }
                    // The end is reached once the served page is at least total. Page 5 with total
                    // 5 gives currentPage 6, and 6 - 1 >= 5, so loadMoreEnd is called; page 4
                    // would call loadMoreComplete. Passing isRefresh as the flag hides the end
                    // footer when the first page is already the last.
                    if ((currentPage - 1) >= bean.total) {
                        mAdapter.loadMoreEnd(isRefresh);
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
            }

            @Override
            protected void _onError(Throwable ex, String data) {
                // A failed refresh keeps the existing rows but re-enables load-more; a failed
                // load-more marks the footer as failed so the user can retry it.
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            protected void _onFinished() {
                // Stops the spinner started by onRefresh; after a load-more it only re-applies the
                // off state.
                setRefreshing(false);
            }
        }.searchListByPage(collegeName, collegeType, level, property, area, category, SPUtils.getLocalArea(), isRefresh ? 1 : currentPage);
    }

    /**
     * 判断是否完整用户信息
     */
    private void selectUserInfoByComplete() {
        new HomeImpl() {
            @Override
            protected void _onSuccess(String data) {
                // A successful reply marks the profile complete and reloads the list, e.g. after
                // the user returns from PerfectInfoAct.
                SPUtils.setIsPerfect(true);
                onRefresh();//重新加载列表数据
            }

            @Override
            public void _onError(Throwable ex, String data) {
                // Only the reply "40004" marks the profile incomplete; any other error keeps the
                // stored flag.
                if ("40004".equals(data)) {
                    SPUtils.setIsPerfect(false);
                }
            }

            @Override
            protected void _onFinished() {
                // Banner visibility follows the stored flag after either outcome and is hidden for
                // a complete profile.
                if (SPUtils.isPerfect()) {
                    rlLogin.setVisibility(View.GONE);
                } else {
                    rlLogin.setVisibility(View.VISIBLE);
                }
            }
        }.selectUserInfoByComplete(SPUtils.getUid());
    }
}
