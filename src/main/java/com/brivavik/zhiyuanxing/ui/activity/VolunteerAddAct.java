/*
 * Lets the user choose colleges for six numbered slots, A1 to A6, and submits their ids with the
 * total score passed from the previous screen. Tapping a slot's add area opens AllCollegeListAct
 * for a result. onActivityResult then rejects a school already held by any slot, writes the pick
 * into the display list and records it in newData. The complete button requires six entries in
 * newData and asks for confirmation in a dialog. It then sends the comma-joined pids through
 * HomeImpl.insertBean and opens MyVolunteerAct on success.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.afinal.IntConstants;
import com.brivavik.zhiyuanxing.base.BaseTitleActivity;
import com.brivavik.zhiyuanxing.bean.AllCollegeListBean;
import com.brivavik.zhiyuanxing.model.impl.HomeImpl;
import com.brivavik.zhiyuanxing.ui.adapter.VolunteerAddAdapter;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.util.ArrayList;
import java.util.List;

public class VolunteerAddAct extends BaseTitleActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private VolunteerAddAdapter mAdapter;
    /**
     * mData backs the six visible slots. newData holds one entry for each filled slot and is
     * what gets submitted.
     */
    private List<AllCollegeListBean> mData = new ArrayList<>();
    private List<AllCollegeListBean> newData = new ArrayList<>();
    /**
     * Passed through unchanged from the "totalScore" extra into insertBean. It is null if the
     * extra is absent.
     */
    private String totalScore;

    @Override
    public int bindLayout() {
        return R.layout.act_volunteer_add;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        totalScore = getIntent().getStringExtra("totalScore");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void doBusiness() {
        tvTitle.setText("模拟报考志愿");

        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Creates the six empty slots, labelled A1 through A6. An empty school name and a false
        // have flag mark a slot as unfilled.
        for (int i = 0; i < 6; i++) {
            AllCollegeListBean bean = new AllCollegeListBean();
            bean.setVolunteerNum("A" + (i + 1));
            bean.setSchoolName("");
            bean.setHave(false);
            mData.add(bean);
        }

        // The adapter is created once and bound to mData, so later edits to mData appear after
        // notifyDataSetChanged.
        if (mAdapter == null) {
            mAdapter = new VolunteerAddAdapter(mData);
        }
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_add:
                        Intent intent = new Intent(mContext, AllCollegeListAct.class);
                        // The slot index is sent out and expected back in the result so the pick
                        // lands in the right slot. Request code 0 is the one onActivityResult
                        // checks.
                        intent.putExtra("position", position);
                        startActivityForResult(intent, 0);
                        break;
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && requestCode == 0) {
            String schoolName = data.getStringExtra("schoolName");
            String schoolPid = data.getStringExtra("schoolPid");

            // Defaults to slot 0 when the result carries no position.
            int position = data.getIntExtra("position", 0);

            // Compares against every slot, including the target one. Choosing the school a slot
            // already holds is therefore also rejected, and nothing changes.
            for (int i = 0; i < mData.size(); i++) {
                if (schoolName.equals(mData.get(i).getSchoolName())) {
                    ToastUtils.showShort("同所高校不能重复添加");
                    return;
                }
            }

            // The display slot is overwritten in place, and its label is left untouched.
            mData.get(position).setSchoolPid(schoolPid);
            mData.get(position).setSchoolName(schoolName);
            mData.get(position).setHave(true);

            mAdapter.notifyDataSetChanged();

            // Each accepted pick goes to newData with the same slot label and pid; a re-pick
            // replaces the slot's earlier entry.
            AllCollegeListBean bean = new AllCollegeListBean();
            bean.setSchoolPid(schoolPid);
            bean.setVolunteerNum("A" + (position + 1));
            bean.setSchoolName(schoolName);
            bean.setHave(true);
            // Example: picking school X for A2 and later school Y for A2 leaves one A2 entry
            // holding Y. The size stays the same, so newData never exceeds six.
            for (int i = 0; i < newData.size(); i++) {
                if (bean.getVolunteerNum().equals(newData.get(i).getVolunteerNum())) {
                    newData.set(i, bean);
                    return;
                }
            }
            newData.add(bean);


        }
    }

    @OnClick(R.id.tv_complete)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_complete) {
            // Submission needs all six slots filled in newData.
            if (newData.size() < 6) {
                ToastUtils.showShort("请选择6所高校");
                return;
            }
            showDialog();
        }
    }

    /**
     * 温馨提示
     */
    private void showDialog() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("请家长根据学生情况谨慎填写，一旦成功提交生成报告后，则该账号不可再次填报。")
                .style(1)
                .title("温馨提示")
                .contentTextColor(getResources().getColor(R.color.color_ff4c62))
                .btnText("取消", "继续生成")
                .titleTextSize(18f)
                .btnTextColor(getResources().getColor(R.color.blue), getResources().getColor(R.color.blue))
                .cornerRadius(10)
                .contentTextSize(16f)
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // insertBean only starts the request. The dialog is dismissed right away
                        // unless the activity is already finishing.
                        insertBean();
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Joins the pids in newData with commas and drops the trailing comma, e.g. p1, p2, p3 gives
     * "p1,p2,p3". The order is the order in which slots were first filled, not the order of the
     * slot labels. An empty list gives an empty string.
     */
    private String getSchoolData() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < newData.size(); i++) {
            sb.append(newData.get(i).getSchoolPid()).append(",");
        }
        String str = sb.toString();
        if (str.length() > 0) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * 模拟填志愿
     */
    private void insertBean() {
        new HomeImpl() {
            @Override
            protected void _onSuccess(String result) {
                // Nothing here finishes this activity, so it stays on the back stack under
                // MyVolunteerAct.
                Intent intent = new Intent(mContext, MyVolunteerAct.class);
                intent.putExtra("pageType", IntConstants.add_volunteer_into);
                startActivity(intent);
            }

            @Override
            protected void _onError(Throwable e, String code) {
                // Only the code "40004" produces a toast. Other failures show nothing here.
                if ("40004".equals(code)) {
                    ToastUtils.showShort("志愿填报失败");
                }
            }

            @Override
            protected void _onFinished() {

            }
        }.insertBean(SPUtils.getUid(), getSchoolData(), totalScore, SPUtils.getLocalArea());
    }


}
