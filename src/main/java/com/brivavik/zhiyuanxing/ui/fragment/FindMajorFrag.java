/*
 * Lists majors page by page with pull-to-refresh and load-more, and opens a major's detail screen
 * on tap. doBusiness registers for EventBus and builds the list, which starts the first refresh.
 * getList asks HomeImpl.searchForPage for one page filtered by the tab index and the current
 * search term, and its callbacks replace or append rows and set the adapter's load-more state. A
 * search event reloads from page one with a new term, while a pull-to-refresh clears the term;
 * currentPage, majorName and tabIndex are the state every request reads.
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
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.afinal.IntConstants;
import com.brivavik.zhiyuanxing.base.BaseLazyFragment;
import com.brivavik.zhiyuanxing.bean.FindMajorListBean;
import com.brivavik.zhiyuanxing.eventbus.MyEvent;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.model.impl.HomeImpl;
import com.brivavik.zhiyuanxing.ui.activity.MajorDetailAct;
import com.brivavik.zhiyuanxing.ui.adapter.FindMajorListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindMajorFrag extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private FindMajorListAdapter mAdapter;

    /**
     * Next page to request; after each successful load it is the server's page plus one.
     */
    private int currentPage;
    /**
     * Stays -1 when the arguments carry no tabIndex, and is passed to every request as it is.
     */
    private int tabIndex = -1;
    private String majorName;

    public static FindMajorFrag newInstance(Bundle args) {
        FindMajorFrag fragment = new FindMajorFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void doBusiness() {
        // Pairs with unregister in onDestroy; EventBus throws if the same instance registers
        // twice.
        EventBus.getDefault().register(this);
        initRecyclerView();
    }

    @Override
    public void initView(Bundle state, View v) {

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        if (getArguments() != null) {//接收第一种传值方式
            tabIndex = getArguments().getInt("tabIndex", -1);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_my_collect_list;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh also clears the search term, so it lists the whole tab again.
        // Load-more is off during a refresh so a page load cannot append meanwhile. Success or
        // error turns it back on.
        mAdapter.setEnableLoadMore(false);
        setRefreshing(true);
        majorName = "";
        getList(true);
    }

    /**
     * 是否刷新
     *
     * @param refreshing
     */
    private void setRefreshing(final boolean refreshing) {
        // Returns quietly when the views are not bound.
        if (refreshLayout == null) {
            return;
        }
        // Posted to the view's queue rather than set directly, so the spinner changes after this
        // call returns.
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
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);

        // The adapter is created once and reused if this runs again.
        if (mAdapter == null) {
            mAdapter = new FindMajorListAdapter(null);
        }
        recyclerView.setAdapter(mAdapter);
        View header = LayoutInflater.from(mActivity).inflate(R.layout.view_find_major_header, null);
        mAdapter.addHeaderView(header);
        // Passing recyclerView lets the adapter notice when the end scrolls into view and call
        // getList(false) for the next page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList(false);
            }
        }, recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item means there is no row at that position, and the tap is ignored.
                FindMajorListBean.RowsBean itemData = (FindMajorListBean.RowsBean) adapter.getItem(position);
                if (itemData != null) {
                    Intent intent = new Intent(mActivity, MajorDetailAct.class);
                    intent.putExtra("majorId", itemData.majorPid);
                    intent.putExtra("pageType", 1);
                    startActivity(intent);
                }
            }
        });
        onRefresh();
    }

    private void getList(final boolean isRefresh) {
        HomeImpl model = new HomeImpl() {
            @Override
            protected void _onSuccess(String result) {
                FindMajorListBean resultBean = FastJsonUtils.getResult(result, FindMajorListBean.class);
                if (resultBean != null) {
                    // Example: a reply with page 2 sets currentPage to 3, so the next load-more
                    // asks for page 3.
                    currentPage = resultBean.page + 1;
                    if (isRefresh) {
                        mAdapter.setNewData(resultBean.rows);
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.addData(resultBean.rows);
                    }
                    // currentPage - 1 is the page just loaded, compared with total: page 5 of
                    // total 5 ends loading, page 4 of 5 marks this load complete. Passing
                    // isRefresh hides the end footer when the first page is already the last.
                    if (currentPage - 1 >= resultBean.total) {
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
            protected void _onError(Throwable ex, String errMsg) {
                // After a failed refresh, load-more is turned back on; a failed page load puts the
                // adapter in its failed-load state instead.
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            protected void _onFinished() {
                // Stops the spinner once the request ends.
                setRefreshing(false);
            }
        };
        // A refresh asks for page 1; a load-more asks for currentPage.
        model.searchForPage(tabIndex, majorName, isRefresh ? 1 : currentPage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Events keep arriving while the view is gone, until the fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent event) {
        // Other event codes are ignored. The new term stays in majorName for later load-more pages
        // until a pull-to-refresh clears it.
        if (event.getCode() == IntConstants.search_major_success) {
            majorName = event.getInfo();
            currentPage = 1;
            setRefreshing(true);
            getList(true);
        }
    }
}
