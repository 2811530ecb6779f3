/*
 * Shows recommended colleges in a pull-to-refresh list that loads more pages, backed by
 * ReCollegeNewAdapter. onRefresh and the adapter's load-more callback both go through getData,
 * which sends the stored subject, area and total score with a page number to HomeImpl. Each reply
 * is parsed and each college gets its majors as sub-items. The rows then replace the adapter data
 * on refresh or are appended on load-more. All requests share currentPage, mList and startTime,
 * and the adapter's load-more switch is turned off when a refresh starts and turned back on or
 * ended by the reply.
 */
package com.brivavik.zhiyuanxing.ui.activity;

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
import com.brivavik.zhiyuanxing.bean.ReCollegeNewParentBean;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.model.impl.HomeImpl;
import com.brivavik.zhiyuanxing.ui.adapter.ReCollegeNewAdapter;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.brivavik.zhiyuanxing.widget.SpacesItemDecoration;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐大学
 */
public class ReCollegeNewAct extends BaseTitleActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The next page to request on load-more. A refresh asks for page 1 without changing it, and
     * each successful load sets it to the server's page + 1.
     */
    private int currentPage;

    /**
     * Scratch buffer for one reply's rows; it is cleared at the start of every successful
     * response.
     */
    private List<MultiItemEntity> mList = new ArrayList<>();

    private ReCollegeNewAdapter mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.act_re_college_new;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("推荐大学");

        initRecyclerView();
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @Override
    public void doBusiness() {
        // The first load is a refresh, which needs mAdapter already built by initRecyclerView in
        // initView, since onRefresh uses it at once.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off so the footer cannot fire a second request while page 1 loads;
        // the reply or the error turns it back on.
        mAdapter.setEnableLoadMore(false);
        setRefreshing(true);
        getData(true);
    }

    private void setRefreshing(final boolean refreshing) {
        if (refreshLayout == null) {
            return;
        }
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

        SpacesItemDecoration gridItemDecoration = new SpacesItemDecoration(0, 0, 1);
        recyclerView.addItemDecoration(gridItemDecoration);

        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);

        if (mAdapter == null) {
            mAdapter = new ReCollegeNewAdapter(null);
        }

        recyclerView.setAdapter(mAdapter);
        // Reaching the end of the list asks for currentPage, the page after the last one loaded.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        }, recyclerView);
    }

    /**
     * Start time of the latest request, used only for the duration log line; a newer request
     * overwrites it.
     */
    long startTime;

    private void getData(final boolean isRefresh) {
        startTime = System.currentTimeMillis();
        new HomeImpl() {
            @Override
            protected void _onSuccess(String body) {
                ReCollegeNewParentBean reCollegeBean = FastJsonUtils.getResult(body, ReCollegeNewParentBean.class);
                mList.clear();
                if (reCollegeBean != null) {
                    // Example: the server returns page 2, so currentPage becomes 3 and the next
                    // load-more asks for page 3.
                    currentPage = reCollegeBean.page;

                    currentPage++;
                    if (reCollegeBean.rows.size() > 0) {
                        for (int i = 0; i < reCollegeBean.rows.size(); i++) {
                            if (reCollegeBean.rows.get(i).majorList != null && reCollegeBean.rows.get(i).majorList.size() > 0) {
                                for (int j = 0; j < reCollegeBean.rows.get(i).majorList.size(); j++) {
                                    // Each major is attached to its college as a sub-item for the
                                    // multi-item adapter.
                                    reCollegeBean.rows.get(i).addSubItem(reCollegeBean.rows.get(i).majorList.get(j));
                                }
                            }
                        }
                        mList.addAll(reCollegeBean.rows);
                        if (isRefresh) {
                            // copy so that clearing mList on the next page does not clear the adapter's data
                            mAdapter.setNewData(new ArrayList<>(mList));
                            mAdapter.setEnableLoadMore(true);
                        } else {
                            // Load-more appends the new rows after those already shown.
                            mAdapter.addData(mList);
                        }

                        long endTime = System.currentTimeMillis();
                        LogUtils.e("第" + currentPage + "页请求用时" + (endTime - startTime));
                    } else if (isRefresh) {
                        // An empty first page replaces the old rows too.
                        mAdapter.setNewData(new ArrayList<>());
                        mAdapter.setEnableLoadMore(true);
                    }

                    // currentPage - 1 is the page just received, so the end is reached once it is
                    // at least total. Example: page 3 with total 3 gives 4 - 1 >= 3 and ends
                    // loading, while page 2 gives 3 - 1 < 3 and keeps it open. On refresh,
                    // loadMoreEnd(true) also hides the end footer.
                    if (currentPage - 1 >= reCollegeBean.total) {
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
            protected void _onError(Throwable e, String code) {
                // A failed refresh keeps the rows already shown and only turns load-more back on
                // after onRefresh turned it off; a failed page puts the footer into its failed
                // state.
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            protected void _onFinished() {
                // Stops the refresh spinner for both refresh and load-more requests.
                setRefreshing(false);
            }
        }.searchRecommendCollegeNewForPage(SPUtils.getSubject(), SPUtils.getLocalArea(), SPUtils.getTotalScore(), isRefresh ? 1 : currentPage);
    }
}
