/*
 * Lists recommended colleges of the ordinary batch for the tab in the arguments, as a
 * swipe-to-refresh list that pages in more rows on scroll. initData reads tabIndex, and doBusiness
 * builds the list and starts the first refresh. getList sends
 * HomeImpl.searchRecommendCollegeOrdinaryForPage the stored total score, tabIndex, -1, the stored
 * area and a page number. Its callbacks replace or extend mAdapter's rows, advance currentPage,
 * set the load-more state and stop the spinner. Unlike the collection list, this one has no
 * separate empty view.
 */
package com.brivavik.zhiyuanxing.ui.fragment;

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
import com.brivavik.zhiyuanxing.base.BaseLazyFragment;
import com.brivavik.zhiyuanxing.bean.ReCollegeOldListBean;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.model.impl.HomeImpl;
import com.brivavik.zhiyuanxing.ui.activity.CollegeDetailAct;
import com.brivavik.zhiyuanxing.ui.adapter.ReCollegeOldAdapter;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.brivavik.zhiyuanxing.widget.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * @Description 普通批：本科，专科
 */
public class ReCollegeOldFrag extends BaseLazyFragment
        implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private ReCollegeOldAdapter mAdapter;
    /**
     * Next page to ask for on load-more: the returned page plus one after each successful reply. A
     * refresh always asks for page 1.
     */
    private int currentPage;
    //标记tab，-1 表示未指定
    private int tabIndex = -1;

    @Override
    public int bindLayout() {
        return R.layout.frag_re_college_old;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (null != getArguments()) {
            // Stays -1 when there are no arguments or no "tabIndex" key, and is then sent to the
            // server unchanged.
            tabIndex = getArguments().getInt("tabIndex", -1);
        }
    }

    public static ReCollegeOldFrag newInstance(Bundle bundle) {
        ReCollegeOldFrag frag = new ReCollegeOldFrag();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void doBusiness() {
        initRecyclerView();
    }

    @Override
    public void onRefresh() {
        // Load-more is paused during a refresh and turned back on by any successful reply or by an
        // error, so a page append cannot interleave with the replacement list.
        mAdapter.setEnableLoadMore(false);
        setRefreshing(true);
        getList(true);
    }

    private void setRefreshing(final boolean refreshing) {
        if (refreshLayout == null) {
            return;
        }
        // The change is posted to the view's message queue, so it runs after the current call
        // returns.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // The views may have been unbound by the time this runs.
                if (refreshLayout != null) refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    private void initRecyclerView() {
        //设置adapter动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        //设置item间的间隔
        SpacesItemDecoration decoration = new SpacesItemDecoration(0, 10, 1);
        recyclerView.addItemDecoration(decoration);
        //设置刷新进度条颜色
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);

        // An adapter that already exists is kept, so its rows survive a rebuilt view. A new one
        // starts empty until the first refresh.
        if (null == mAdapter) {
            mAdapter = new ReCollegeOldAdapter(null);
        }
        //设置adapter
        recyclerView.setAdapter(mAdapter);
        //设置加载更多监听
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList(false);
            }
        }, recyclerView);
        //设置点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // getItem gives null for a position outside the data, so the click is ignored in
                // that case.
                ReCollegeOldListBean.RowsBean entity = (ReCollegeOldListBean.RowsBean)
                        adapter.getItem(i);
                if (null != entity) {
                    Intent intent = new Intent(mActivity, CollegeDetailAct.class);
                    intent.putExtra("schoolPid", entity.schoolPid);
                    startActivity(intent);
                }
            }
        });
        // The first load needs mAdapter in place, because onRefresh calls setEnableLoadMore on it.
        onRefresh();
    }

    /**
     * 普通批：本科，专科查询
     *
     * @param isRefresh
     */
    private void getList(final boolean isRefresh) {
        /**
         * 请求数据
         */

        new HomeImpl() {
            @Override
            protected void _onSuccess(String result) {
                ReCollegeOldListBean list = FastJsonUtils.getResult(result, ReCollegeOldListBean.class);
                if (list != null) {
                    currentPage = list.page + 1;
                    if (isRefresh) {
                        // A refresh always replaces the rows, even with an empty page, and
                        // re-enables load-more.
                        mAdapter.setNewData(list.rows);
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.addData(list.rows);
                    }
                    // currentPage - 1 is the page just returned, checked against total as a page
                    // count. Page 3 with total 3 ends loading; page 1 with total 2 completes, and
                    // the next request asks for page 2.
                    if (currentPage - 1 >= list.total) {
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
            protected void _onError(Throwable ex, String msg) {
                // On refresh failure the old rows stay and paging is re-enabled. On append failure
                // loadMoreFail lets the footer offer a retry of the same currentPage.
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            protected void _onFinished() {
                // Stops the refresh spinner. Load-more progress is shown by the adapter footer.
                setRefreshing(false);
            }
        }.searchRecommendCollegeOrdinaryForPage(SPUtils.getTotalScore(), tabIndex,
                -1, SPUtils.getLocalArea(), isRefresh ? 1 : currentPage);
    }

}
