/*
 * Shows the stored user's collected colleges for one tab as a swipe-to-refresh list that pages in
 * more rows on scroll. initData reads tabIndex from the arguments and picks the empty-state text,
 * and doBusiness builds the list and starts the first refresh. Both refresh and load-more go
 * through getList, which asks MineImpl.selectListByMy for a page using the stored uid, the stored
 * area and tabIndex. Its callbacks fill or extend mAdapter, advance currentPage, set the adapter's
 * load-more state and stop the spinner.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseLazyFragment;
import com.brivavik.zhiyuanxing.bean.MyCollectListBean;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.model.impl.MineImpl;
import com.brivavik.zhiyuanxing.ui.activity.CollegeDetailAct;
import com.brivavik.zhiyuanxing.ui.adapter.MyCollectListAdapter;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.brivavik.zhiyuanxing.widget.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * @Description 我的收藏列表
 */


public class MyCollectListFrag extends BaseLazyFragment
        implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Shown in place of refreshLayout only when a refresh returns no rows; tvZhuan holds the
     * message for that state.
     */
    @BindView(R.id.lin_empty_view)
    LinearLayout linEmptyView;
    @BindView(R.id.tv_zhuan)
    TextView tvZhuan;
    private MyCollectListAdapter mAdapter;
    /**
     * Next page to ask for on load-more; each successful reply sets it to the returned page plus
     * one, so a reply for page 1 makes it 2. A refresh ignores it and always asks for page 1.
     */
    private int currentPage;
    //标记tab，-1 表示未指定
    private int tabIndex = -1;

    @Override
    public int bindLayout() {
        return R.layout.frag_my_collect_list;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (null != getArguments()) {
            // With no arguments or no "tabIndex" key the value stays -1 and the layout's own empty
            // text is kept; 1 picks the 本科 message, and any other value picks the 专科 one.
            tabIndex = getArguments().getInt("tabIndex", -1);
            if (tabIndex != -1) {
                if (tabIndex == 1) {
                    tvZhuan.setText("您还没有收藏本科院校，快去收藏吧");
                } else {
                    tvZhuan.setText("您还没有收藏专科院校，快去收藏吧");
                }
            }
        }
    }

    /**
     * The bundle has to be attached here so that initData can read "tabIndex" from getArguments
     * later.
     */
    public static MyCollectListFrag newInstance(Bundle bundle) {
        MyCollectListFrag frag = new MyCollectListFrag();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void doBusiness() {
        initRecyclerView();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while a refresh is running so a page append cannot mix with
        // the replacement list. An error, or a success that has rows, switches it back on.
        mAdapter.setEnableLoadMore(false);
        setRefreshing(true);
        getList(true);
    }

    private void setRefreshing(final boolean refreshing) {
        if (refreshLayout == null) {
            return;
        }
        // The change is posted to the view's message queue, so it runs after the current call
        // returns rather than at once.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // The views may have been unbound by the time this runs.
                if (refreshLayout != null) refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    private void initRecyclerView(){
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

        // An adapter that already exists is reused, so it keeps its data when the view is rebuilt.
        // A new one starts empty until the first refresh fills it.
        if (null == mAdapter) {
            mAdapter = new MyCollectListAdapter(null);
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
                // BaseQuickAdapter.getItem returns null for a position outside its data, hence the
                // check before opening the detail screen with schoolPid.
                MyCollectListBean.RowsBean entity = (MyCollectListBean.RowsBean) adapter.getItem(i);
                if (null != entity) {
                    Intent intent = new Intent(mActivity, CollegeDetailAct.class);
                    intent.putExtra("schoolPid", entity.schoolPid);
                    startActivity(intent);
                }
            }
        });
        // The first load must run after mAdapter exists, because onRefresh disables load-more on
        // it.
        onRefresh();
    }

    /**
     * 查询收藏
     *
     * @param isRefresh
     */
    private void getList(final boolean isRefresh) {
        /**
         * 请求数据
         */

        new MineImpl() {
            @Override
            protected void _onSuccess(String result) {
                MyCollectListBean myCollectListBean = FastJsonUtils.getResult(result, MyCollectListBean.class);
                if (myCollectListBean != null) {
                    currentPage = myCollectListBean.page + 1;
                    if (isRefresh) {
                        // An empty first page hides the list and shows linEmptyView. Load-more
                        // stays disabled, and the old rows are not replaced.
                        if (myCollectListBean.rows.size() > 0) {
                            mAdapter.setNewData(myCollectListBean.rows);
                            mAdapter.setEnableLoadMore(true);
                        } else {
                            linEmptyView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        }
                    } else {
                        mAdapter.addData(myCollectListBean.rows);
                    }
                    // currentPage - 1 is the page just returned, so total is compared against a
                    // page number. For page 2 with total 2 this is 2 >= 2 and loading ends; for
                    // page 1 with total 3 it completes, and the next load-more asks for page 2.
                    // Passing isRefresh sets the hide flag of loadMoreEnd when everything fits in
                    // the first page.
                    if (currentPage - 1 >= myCollectListBean.total) {
                        mAdapter.loadMoreEnd(isRefresh);
                    } else {
                        mAdapter.loadMoreComplete();
                    }

                }
            }

            @Override
            protected void _onError(Throwable ex, String msg) {
                // A failed refresh only re-enables load-more and leaves the current rows. A failed
                // append calls loadMoreFail, which puts the adapter's footer in its failed state.
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            protected void _onFinished() {
                // Stops the spinner that onRefresh started; load-more progress is shown by the
                // adapter footer instead.
                setRefreshing(false);
            }
        }.selectListByMy(SPUtils.getUid(), SPUtils.getLocalArea(), tabIndex, isRefresh ? 1 : currentPage);
    }

}
