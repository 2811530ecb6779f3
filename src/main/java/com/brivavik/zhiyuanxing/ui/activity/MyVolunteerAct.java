/*
 * Lists the current user's submitted volunteer choices. doBusiness fetches them by user id through
 * MineImpl, labels them A1, A2 and so on, and hands them to MyVolunteerAdapter, or shows the empty
 * view when none come back. Tapping a row opens WebAct on an analysis page whose query carries the
 * user id, the row's pid and a province index. The toolbar back arrow and the system back key both
 * go through goActivity, whose action depends on the pageType read from the launching intent.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.brivavik.zhiyuanxing.MyApp;
import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.afinal.IntConstants;
import com.brivavik.zhiyuanxing.base.BaseTitleActivity;
import com.brivavik.zhiyuanxing.bean.MyVolunteerBean;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.http.UrlConstants;
import com.brivavik.zhiyuanxing.model.impl.MineImpl;
import com.brivavik.zhiyuanxing.ui.adapter.MyVolunteerAdapter;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的志愿
 */
public class MyVolunteerAct extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lin_data_view)
    LinearLayout linDataView;
    @BindView(R.id.lin_empty_view)
    LinearLayout linEmptyView;

    private MyVolunteerAdapter mAdapter;
    /**
     * add_volunteer_into returns to MainAct, mine_into just finishes, and any other value, including
     * the -1 default, does nothing on toolbar back.
     */
    private int pageType;
    /**
     * Filled only by selectBeanListByUserId; until then the adapter has no data.
     */
    private List<MyVolunteerBean> mData = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.act_my_volunteer;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        pageType = getIntent().getIntExtra("pageType", -1);
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        tvTitle.setText("已报考志愿");

        // The back arrow follows the same pageType rules as the back key, through goActivity.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goActivity();
            }
        });

        initRecyclerView();
    }

    @Override
    public void doBusiness() {
        selectBeanListByUserId();
    }

    private void initRecyclerView() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is created once with null data and filled later by setNewData.
        if (mAdapter == null) {
            mAdapter = new MyVolunteerAdapter(null);
        }
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyVolunteerBean bean = (MyVolunteerBean) adapter.getItem(position);

                // province is the 1-based position of the saved local area in find_college_area,
                // or 0 when it matches no entry; a match on the third entry (i = 2) sends
                // province=3.
                String[] strings = MyApp.getInstance().getResources().getStringArray(R.array.find_college_area);
                int provinceIndex = 0;
                for (int i = 0; i < strings.length; i++) {
                    if (strings[i].equals(SPUtils.getLocalArea())) {
                        provinceIndex = i + 1;
                        break;
                    }
                }

                // The page opens only for a non-null item.
                if (bean != null) {
                    String url = UrlConstants.FILE_URL + "/static/login/volunteer/voluntaryAnalysis.html?"
                            + "userId=" + SPUtils.getUid() + "&schoolPid=" + bean.pid + "&province=" + provinceIndex;

                    // WebAct receives its title and the full URL as extras.
                    Intent intent = new Intent(mContext, WebAct.class);
                    intent.putExtra("titleName", "志愿分析");
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed has already started finishing this screen. With add_volunteer_into,
        // MainAct is still opened afterwards.
        goActivity();
    }

    private void goActivity() {
        if (pageType == IntConstants.add_volunteer_into) {
            Intent intent = new Intent(mContext, MainAct.class);
            startActivity(intent);
            // overridePendingTransition is called right after startActivity so the custom
            // animation applies to this switch.
            overridePendingTransition(R.anim.welcome_in, R.anim.welcome_out);
            MyApp.removeAllActivity();
        } else if (pageType == IntConstants.mine_into) {
            finish();
        }
    }


    private void selectBeanListByUserId() {
        new MineImpl() {
            @Override
            protected void _onSuccess(String result) {
                List<MyVolunteerBean> list = FastJsonUtils.getResultList(result, MyVolunteerBean.class);
                // A null or empty list leaves the adapter as it is and swaps the data layout for
                // the empty view.
                if (list != null && list.size() > 0) {
                    mData.addAll(list);

                    // Labels follow list order: three rows become A1, A2 and A3.
                    for (int i = 0; i < list.size(); i++) {
                        MyVolunteerBean bean = mData.get(i);
                        bean.volunteerNum = "A" + (i + 1);
                    }
                    // setNewData runs after the labels are set, so the rows show them when first
                    // drawn.
                    mAdapter.setNewData(mData);
                } else {
                    linEmptyView.setVisibility(View.VISIBLE);
                    linDataView.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onError(Throwable e, String message) {

            }

            @Override
            protected void _onFinished() {

            }
        }.selectBeanListByUserId(SPUtils.getUid());
    }
}
