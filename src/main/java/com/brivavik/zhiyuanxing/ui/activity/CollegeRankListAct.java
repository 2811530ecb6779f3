/*
 * Shows a paged, pull-to-refresh list of colleges fetched through HomeImpl.searchListByPage,
 * filtered by the collegeType extra and the stored local area. onRefresh reloads page 1 and
 * replaces the adapter data. The adapter's load-more callback fetches currentPage and appends to
 * the list. Both paths go through getList, whose callbacks update the paging state and the refresh
 * spinner. mAdapter must exist before onRefresh runs, so initView has to run before doBusiness.
 * Tapping a row opens CollegeDetailAct with that row's schoolPid.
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

import butterknife.BindView;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseTitleActivity;
import com.brivavik.zhiyuanxing.bean.CollegeListBean;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.model.impl.HomeImpl;
import com.brivavik.zhiyuanxing.ui.adapter.CollegeRankListAdapter;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.brivavik.zhiyuanxing.widget.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * @desc: 大学排行榜
 */
public class CollegeRankListAct extends BaseTitleActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CollegeRankListAdapter mAdapter;
    /**
     * Page number sent with the next load-more request. A refresh asks for page 1 without changing
     * it, and each successful response sets it to bean.page + 1.
     */
    private int currentPage;
    /**
     * Category sent with every search call. It is -1 when the launching intent has no
     * "collegeType" extra; FindCollegeAct opens this screen with 3.
     */
    private int collegeType;

    @Override
    public int bindLayout() {
        return R.layout.act_college_rank;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        collegeType = getIntent().getIntExtra("collegeType", -1);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("大学排行榜");
        initRecyclerView();
    }

    @Override
    public void doBusiness() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Turned off first so a load-more request cannot overlap the page-1 reload. getList turns
        // it back on after a refresh succeeds or fails.
        mAdapter.setEnableLoadMore(false);
        setRefreshing(true);
        getList(true);
    }

    private void setRefreshing(final boolean refreshing) {
        if (refreshLayout == null) {
            return;
        }
        // Applied through post rather than at once, so the change runs after the view's pending
        // work, including on the first call from doBusiness.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // The views may have been unbound by the time this runs.
                if (refreshLayout != null) refreshLayout.setRefreshing(refreshing);
            }
        });
    }


    private void initRecyclerView() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration decoration = new SpacesItemDecoration(0, 10, 1);
        recyclerView.addItemDecoration(decoration);
        //添加刷新
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        // Created only once, so a second initRecyclerView call reuses the existing adapter and its
        // data.
        if (mAdapter == null) {
            mAdapter = new CollegeRankListAdapter(null);
        }
        recyclerView.setAdapter(mAdapter);
        //添加上拉加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList(false);
            }
        }, recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollegeListBean.RowsBean collegeBean = (CollegeListBean.RowsBean) adapter.getItem(position);
                // getItem yields null for a position with no row, and the click is then ignored.
                if (collegeBean != null) {
                    Intent intent = new Intent(mContext, CollegeDetailAct.class);
                    intent.putExtra("schoolPid", collegeBean.schoolPid);
                    startActivity(intent);
                }
            }
        });
    }


    private void getList(final boolean isRefresh) {
        new HomeImpl() {
            @Override
            protected void _onSuccess(String data) {
                CollegeListBean bean = FastJsonUtils.getResult(data, CollegeListBean.class);
                if (bean != null) {
                    // Example: a reply with page 2 and total 5 sets currentPage to 3, and since 2
                    // is below 5 the adapter is told more pages follow. With page 5 and total 5,
                    // currentPage becomes 6 and 5 >= 5 ends loading.
                    currentPage = bean.page + 1;
                    if (isRefresh) {
                        mAdapter.setNewData(bean.rows);
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.addData(bean.rows);
                    }
                    if (currentPage - 1 >= bean.total) {
                        // The flag is true on a refresh, so a first page that is already the last
                        // also hides the end-of-list footer. After an appended page the footer
                        // stays visible.
                        mAdapter.loadMoreEnd(isRefresh);
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                } else {
                    // A reply that does not parse ends the load as a failure.
                    _onError(null, null);
                }
            }

            @Override
            protected void _onError(Throwable t, String error) {
                // A failed refresh keeps the old rows and only re-enables load-more. A failed
                // append marks the load-more footer as failed instead.
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            protected void _onFinished() {
                // The spinner is cleared here rather than in the success or error branches.
                setRefreshing(false);
            }
        }.searchListByPage("", collegeType, -1, -1,
                "", "", SPUtils.getLocalArea(), isRefresh ? 1 : currentPage);

    }
}
