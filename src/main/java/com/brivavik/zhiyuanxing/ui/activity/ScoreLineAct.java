/*
 * Shows a school's historical score lines for one province. The school id comes from the intent,
 * and the province starts as the stored local area and can be changed with a picker. Each change
 * and each resume reloads the list through HomeImpl into ScoreLineAdapter. For a logged-in user,
 * resume also checks whether the profile is complete; that updates the stored flag, rebinds the
 * shown rows and hides or shows the rlLogin prompt. Tapping tv_login sends logged-out users to
 * LoginAct and logged-in users with incomplete profiles to PerfectInfoAct.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseTitleActivity;
import com.brivavik.zhiyuanxing.bean.ScoreLineBean;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.model.impl.HomeImpl;
import com.brivavik.zhiyuanxing.ui.adapter.ScoreLineAdapter;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 历史分数线
 */
public class ScoreLineAct extends BaseTitleActivity {

    @BindView(R.id.tv_area)
    RoundTextView tvArea;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;

    private ScoreLineAdapter mAdapter;
    /**
     * Read once in initData and passed unchanged to every list query.
     */
    private String schoolPid;
    /**
     * The province used by each query. Both initView and the picker write it, and tvArea shows it.
     */
    private String selectedProvince;
    private SinglePicker<String> provincePicker;

    @Override
    public int bindLayout() {
        return R.layout.act_score_line;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        schoolPid = getIntent().getStringExtra("schoolPid");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("历年分数线");
        // Set during view setup, so the query made from onResume uses the stored area until the
        // user picks another province.
        selectedProvince = SPUtils.getLocalArea();
        tvArea.setText(selectedProvince);

        initRecyclerView();
    }

    @Override
    public void doBusiness() {
        // The label is set from SPUtils here, not from selectedProvince.
        tvArea.setText(SPUtils.getLocalArea());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile check runs only when logged in, so a logged-out user's rlLogin keeps the
        // visibility set by the layout.
        if (SPUtils.isLogin()) {
            selectUserInfoByComplete();
        }
        // This runs on every resume, including the first, and it is the only place the initial
        // list load is started.
        getData();
    }

    private void initRecyclerView() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with null data and is filled by setNewData when the query returns.
        if (mAdapter == null) {
            mAdapter = new ScoreLineAdapter(null);
        }
        recyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.tv_area, R.id.tv_arts, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                showProvince();

                break;
            case R.id.tv_arts:
                break;
            case R.id.tv_login:
                if (SPUtils.isLogin()) {
                    if (!SPUtils.isPerfect()) {
                        startActivity(new Intent(mContext, PerfectInfoAct.class));
                    }
                } else {
                    startActivity(new Intent(mContext, LoginAct.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示省份
     */
    public void showProvince() {
        // The picker is built once from the find_college_area string array and reused on later
        // taps.
        if (provincePicker == null) {
            String[] localArea = getResources().getStringArray(R.array.find_college_area);
            List<String> provinceList = new ArrayList<>();
            Collections.addAll(provinceList, localArea);
            provincePicker = new SinglePicker<>(this, provinceList);
            provincePicker.setUseWeight(true);
            provincePicker.setCanceledOnTouchOutside(true);
            provincePicker.setSelectedIndex(0);
            provincePicker.setCycleDisable(true);
            provincePicker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#999999"));
            provincePicker.setTextSize(18);
            provincePicker.setDividerVisible(false);
            provincePicker.setTopLineColor(Color.parseColor("#4682b4"));
            provincePicker.setCancelTextColor(Color.parseColor("#4682b4"));
            provincePicker.setCancelTextSize(16);
            provincePicker.setSubmitTextColor(Color.parseColor("#4682b4"));
            provincePicker.setSubmitTextSize(16);
            provincePicker.setTitleTextColor(Color.parseColor("#333333"));
            provincePicker.setTitleTextSize(16);
        }
        // The listener is set again on every open. Picking an item stores it, updates the label
        // and reloads the list immediately.
        provincePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                selectedProvince = item;
                tvArea.setText(selectedProvince);

                getData();
            }
        });
        provincePicker.show();
    }

    private void getData() {
        new HomeImpl() {
            @Override
            protected void _onSuccess(String string) {
                // Parses the response into ScoreLineBean objects and replaces the adapter's data
                // rather than appending to it.
                List<ScoreLineBean> listData = FastJsonUtils.getResultList(string, ScoreLineBean.class);
                mAdapter.setNewData(listData);
            }

            @Override
            protected void _onError(Throwable e, String code) {

            }

            @Override
            protected void _onFinished() {

            }
        }.selectBeanListBySchoolPid(schoolPid, selectedProvince);
    }

    private void selectUserInfoByComplete() {
        new HomeImpl() {
            @Override
            protected void _onSuccess(String string) {
                // Any success marks the profile complete. Only error 40004 marks it incomplete;
                // other errors leave the stored flag as it was.
                SPUtils.setIsPerfect(true);
                mAdapter.notifyDataSetChanged();//已显示的分数线重新绑定
            }

            @Override
            public void _onError(Throwable e, String code) {
                if ("40004".equals(code)) {
                    SPUtils.setIsPerfect(false);
                }
            }

            @Override
            protected void _onFinished() {
                // Visibility follows the stored flag rather than this response, so after an error
                // other than 40004 the earlier value decides.
                if (SPUtils.isPerfect()) {
                    rlLogin.setVisibility(View.GONE);
                } else {
                    rlLogin.setVisibility(View.VISIBLE);
                }
            }
        }.selectUserInfoByComplete(SPUtils.getUid());
    }
}
