/*
 * Home screen that shows one of two header layouts, picked by SPUtils.getIsNewGaokao, with the
 * stored score and subjects, plus a paged policy list with pull-to-refresh and load-more and a
 * scrolling headline ticker. doBusiness sets up the list and starts the first refresh, onResume
 * redraws the header from SPUtils and restarts the ticker each time, and onPause stops it.
 * currentPage is shared by onRefresh, getPolicyList and its success callback: a refresh resets it
 * to 1, and each successful response sets it to the returned page plus one. Each request is an
 * anonymous HomeImpl whose callbacks update the views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseLazyFragment;
import com.brivavik.zhiyuanxing.bean.PolicyListBean;
import com.brivavik.zhiyuanxing.bean.ReCollegeOldNumBean;
import com.brivavik.zhiyuanxing.bean.TopLineListBean;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.model.impl.HomeImpl;
import com.brivavik.zhiyuanxing.ui.activity.FindCollegeAct;
import com.brivavik.zhiyuanxing.ui.activity.FindMajorAct;
import com.brivavik.zhiyuanxing.ui.activity.LocalProvinceAct;
import com.brivavik.zhiyuanxing.ui.activity.PolicyDetailAct;
import com.brivavik.zhiyuanxing.ui.activity.ReCollegeNewAct;
import com.brivavik.zhiyuanxing.ui.activity.ReCollegeOldAct;
import com.brivavik.zhiyuanxing.ui.activity.TopLineAct;
import com.brivavik.zhiyuanxing.ui.activity.UpdateScoreAct;
import com.brivavik.zhiyuanxing.ui.adapter.PolicyListAdapter;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.brivavik.zhiyuanxing.views.AutoVerticalScrollTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFrag extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.view_topView)
    TextView view_topView;
    @BindView(R.id.tv_scroll)
    AutoVerticalScrollTextView tv_scroll;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_score_new)
    TextView tvScoreNew;
    @BindView(R.id.tv_subject_new)
    TextView tvSubjectNew;
    @BindView(R.id.tv_chong_num)
    TextView tvChongNum;
    @BindView(R.id.tv_wen_num)
    TextView tvWenNum;
    @BindView(R.id.tv_bao_num)
    TextView tvBaoNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.view_topView_old)
    TextView view_topView_old;
    @BindView(R.id.tv_total_score_old)
    TextView tvTotalScoreOld;
    @BindView(R.id.tv_subject_old)
    TextView tvSubjectOld;
    @BindView(R.id.lin_rootView_old)
    RelativeLayout lin_rootView_old;
    @BindView(R.id.lin_rootView_new)
    LinearLayout linRootViewNew;
    @BindView(R.id.lin_topLine)
    LinearLayout lin_topLine;

    /**
     * Created only when null, so running the setup again reuses the same adapter and its data.
     */
    private PolicyListAdapter mAdapter;
    /**
     * The next page to request; it is reset by onRefresh and moved forward from the server's page
     * number on success.
     */
    private int currentPage;

    public static HomeFrag newInstance(Bundle bundle) {
        HomeFrag homeFrag = new HomeFrag();
        homeFrag.setArguments(bundle);
        return homeFrag;
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_home;
    }

    @Override
    public void initData(@Nullable Bundle mBundle) {
    }

    @Override
    public void doBusiness() {
        initRecyclerView();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is rebuilt on every resume, so values saved to SPUtils while another screen
        // was open appear on return.
        refreshData();
        // The ticker may not be bound yet, so it is only restarted when the view exists.
        if (tv_scroll != null) {
            tv_scroll.startScroll(4000);
        }
    }

    @OnClick({R.id.rl_find_college, R.id.rl_find_major, R.id.tv_re_college, R.id.rl_chong, R.id.rl_wen, R.id.rl_bao
            , R.id.lin_score, R.id.rl_total_score, R.id.rl_local_province})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_local_province:
                ActivityUtils.startActivity(LocalProvinceAct.class);
                break;
            case R.id.rl_find_college:
                ActivityUtils.startActivity(FindCollegeAct.class);
                break;
            case R.id.rl_find_major:
                ActivityUtils.startActivity(FindMajorAct.class);
                break;
            case R.id.tv_re_college:
                startActivity(new Intent(mActivity, ReCollegeNewAct.class));
                break;
            // Both score areas lead to the same score editing screen.
            case R.id.lin_score:
            case R.id.rl_total_score:
                startActivity(new Intent(mActivity, UpdateScoreAct.class));
                break;
            case R.id.rl_chong:
                // The three result buckets open the same activity, which receives the tab to show
                // as curIndex 0, 1 or 2.
                goReCollegeOldAct(0);
                break;
            case R.id.rl_wen:
                goReCollegeOldAct(1);
                break;
            case R.id.rl_bao:
                goReCollegeOldAct(2);
                break;
        }
    }

    private void goReCollegeOldAct(int curIndex) {
        Intent intent = new Intent(mActivity, ReCollegeOldAct.class);
        intent.putExtra("curIndex", curIndex);
        startActivity(intent);
    }

    private void refreshData() {
        // A value of 1 shows the new-exam header and hides the old one; any other value shows the
        // old header.
        if (SPUtils.getIsNewGaokao() == 1) { // 新高考
            view_topView_old.setVisibility(View.GONE);
            view_topView.setVisibility(View.VISIBLE);
            view_topView.setHeight(StatusBarUtils.getHeight(mActivity));

            lin_rootView_old.setVisibility(View.GONE);
            linRootViewNew.setVisibility(View.VISIBLE);

            tvTitle.setText(String.format("愿者行·%s", SPUtils.getLocalArea()));
            tvScoreNew.setText(SPUtils.getTotalScore());

            // Subjects are stored as comma-separated codes starting at 1, and the first three
            // index the names array, e.g. "1,4,7" becomes 物理|历史|技术.
            String[] subjects = SPUtils.getSubject().split(",");

            String[] curSubjects = {"物理", "化学", "生物", "历史", "地理", "政治", "技术"};
            String subject = curSubjects[Integer.valueOf(subjects[0]) - 1]
                    + "|" + curSubjects[Integer.valueOf(subjects[1]) - 1]
                    + "|" + curSubjects[Integer.valueOf(subjects[2]) - 1];
            tvSubjectNew.setText(subject);
        } else {
            view_topView_old.setVisibility(View.VISIBLE);
            view_topView.setVisibility(View.GONE);
            view_topView_old.setHeight(StatusBarUtils.getHeight(mActivity));

            lin_rootView_old.setVisibility(View.VISIBLE);
            linRootViewNew.setVisibility(View.GONE);

            tvTotalScoreOld.setText(SPUtils.getTotalScore());
            String subject = String.format("%s %s",
                    SPUtils.getLocalArea(),
                    (SPUtils.getIsWenKe() == 1 ? "文科" : "理科"));
            tvSubjectOld.setText(subject);

            // The bucket counts are requested only in old mode, because only that header shows
            // them.
            getReCollegeOldNum();
        }
    }


    @Override
    public void onRefresh() {
        // Load-more is switched off while page 1 reloads, so a scroll to the bottom cannot ask for
        // a later page at the same time; the success or error callback switches it back on.
        currentPage = 1;
        mAdapter.setEnableLoadMore(false);
        setRefreshing(true);
        getPolicyList(true);

        // Headlines are fetched again on every refresh, including the first one started from
        // initRecyclerView.
        getTopLineList();
    }

    private void setRefreshing(final boolean refreshing) {
        if (refreshLayout == null) return;
        // Posting defers the change to the view's message queue, so it also works when called
        // during setup before the layout has been drawn.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // The views may have been unbound by the time this runs.
                if (refreshLayout != null) refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (tv_scroll != null) {
            tv_scroll.stopScroll();
        }
    }

    private void initRecyclerView() {
        // Layout and animator are set before the adapter is attached; the refresh colors cycle
        // while the spinner turns.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setFocusable(false);
        //下拉刷新进度圈依次变换的颜色
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);

        if (mAdapter == null)
            mAdapter = new PolicyListAdapter(null);
        recyclerView.setAdapter(mAdapter);

        // Load-more requests continue from currentPage without resetting it; the listener is
        // attached to this RecyclerView so the adapter can tell when the end is reached.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPolicyList(false);
            }
        }, recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to the policy row type, and a null item opens nothing.
                PolicyListBean.RowsBean rowsBean = (PolicyListBean.RowsBean) adapter.getItem(position);
                if (rowsBean != null) {
                    Intent intent = new Intent(mActivity, PolicyDetailAct.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PolicyListBean", rowsBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        // Starting a refresh here loads the first page at once, without waiting for a pull
        // gesture.
        onRefresh();
    }

    private void getPolicyList(final boolean isRefresh) {
        new HomeImpl() {

            @Override
            protected void _onSuccess(String result) {
                PolicyListBean bean = FastJsonUtils.getResult(result, PolicyListBean.class);
                if (bean != null) {
                    // Paging follows the server's reported page, not a local counter, so a refresh
                    // that returns page 1 leaves currentPage at 2.
                    currentPage = bean.page + 1;
                    if (isRefresh) {
                        // A refresh replaces the list contents; a load-more adds the rows to the
                        // end.
                        mAdapter.setNewData(bean.rows);
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.addData(bean.rows);
                    }
                    // bean.total is treated as the page count: after page 3 of 3, currentPage is
                    // 4, 4 - 1 >= 3, and loading ends.
                    if ((currentPage - 1) >= bean.total) {
                        // Passing isRefresh hides the end-of-list footer when everything fit in
                        // the first page.
                        mAdapter.loadMoreEnd(isRefresh);
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
            }

            @Override
            protected void _onError(Throwable t, String result) {
                // A failed refresh only turns load-more back on; a failed page load marks the
                // footer as failed so the user can retry.
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            protected void _onFinished() {
                // The spinner is stopped here, after success or error alike.
                setRefreshing(false);
            }
        }.searchForPage(currentPage);
    }

    private void getReCollegeOldNum() {
        new HomeImpl() {

            @Override
            protected void _onSuccess(String result) {
                ReCollegeOldNumBean bean = FastJsonUtils.getResult(result, ReCollegeOldNumBean.class);
                if (bean != null) {
                    // Each of the three counts is shown with the 所 suffix.
                    tvChongNum.setText(String.format("%s所", bean.getSprintNumber()));
                    tvWenNum.setText(String.format("%s所", bean.getSafeNumber()));
                    tvBaoNum.setText(String.format("%s所", bean.getGuaranteeNumber()));
                }
            }

            // A failed count request leaves the previous numbers in place.
            @Override
            protected void _onError(Throwable t, String result) {

            }

            @Override
            protected void _onFinished() {

            }
        }.searchRecommendSchoolNumber(SPUtils.getTotalScore(), -1, SPUtils.getLocalArea());
    }

    private void getTopLineList() {
        new HomeImpl() {

            @Override
            protected void _onSuccess(String result) {
                // The list is captured as final so the ticker's click handler can look up the
                // content of the headline tapped.
                final List<TopLineListBean> bean = FastJsonUtils.getResultList(result, TopLineListBean.class);
                if (bean != null && bean.size() > 0) {
                    lin_topLine.setVisibility(View.VISIBLE);
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < bean.size(); i++) {
                        list.add(bean.get(i).title);
                    }
                    tv_scroll.setList(list);
                    // Restarting the ticker after setting new data makes it scroll through the new
                    // titles.
                    tv_scroll.startScroll(4000);

                    tv_scroll.setClickLisener(new AutoVerticalScrollTextView.ItemClickLisener() {
                        @Override
                        public void onClick(int curPosition) {
                            Intent intent = new Intent(mActivity, TopLineAct.class);
                            intent.putExtra("content", bean.get(curPosition).content);
                            startActivity(intent);
                        }
                    });
                } else {
                    // The headline bar is hidden when the response fails to parse or contains no
                    // items.
                    lin_topLine.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onError(Throwable t, String result) {

            }

            @Override
            protected void _onFinished() {

            }
        }.searchTopAll();
    }
}
