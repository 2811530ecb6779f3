/*
 * Shows the list of majors for one school: the "schoolPid" extra from the launching intent picks
 * the school, and a vertical RecyclerView is set up with an adapter that starts with no data.
 * HomeImpl then requests the list for that id, and its success callback parses the JSON into
 * KaiSheZYBean items and hands them to the adapter. The callback writes to mAdapter, so
 * initRecyclerView must have run before getData.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseTitleActivity;
import com.brivavik.zhiyuanxing.bean.KaiSheZYBean;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.model.impl.HomeImpl;
import com.brivavik.zhiyuanxing.ui.adapter.KaiSheZYAdapter;

import java.util.List;

public class KaiSheZYAct extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private KaiSheZYAdapter mAdapter;
    /**
     * Null if the launching intent carried no "schoolPid" extra; it is passed unchanged to
     * selectBeanListBySchoolPid.
     */
    private String schoolPid;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        schoolPid = getIntent().getStringExtra("schoolPid");
    }

    @Override
    public int bindLayout() {
        return R.layout.act_kai_she_zy;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("开设专业");
        initRecyclerView();
    }

    @Override
    public void doBusiness() {
        getData();
    }

    private void initRecyclerView() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The null check keeps an existing adapter, and the data already in it, if this method
        // runs again.
        if (mAdapter == null) {
            // Starts with null data; rows only appear once setNewData is called from the request
            // callback.
            mAdapter = new KaiSheZYAdapter(null);
        }
        recyclerView.setAdapter(mAdapter);
    }

    private void getData() {
        new HomeImpl() {
            @Override
            protected void _onSuccess(String json) {
                List<KaiSheZYBean> kaiSheZYBeans = FastJsonUtils.getResultList(json, KaiSheZYBean.class);
                // An empty or unparseable result leaves the list as it was rather than clearing
                // it.
                if (kaiSheZYBeans != null && kaiSheZYBeans.size() > 0) {
                    mAdapter.setNewData(kaiSheZYBeans);
                }
            }

            // Errors and completion are not handled, so a failed request leaves the list unchanged
            // with no message to the user.
            @Override
            protected void _onError(Throwable e, String code) {

            }

            @Override
            protected void _onFinished() {

            }
        }.selectBeanListBySchoolPid(schoolPid);
    }
}
