/*
 * Shows one major's details. The launching intent supplies an id and a page type, and the page
 * type decides whether the rlYxNum row is shown. doBusiness asks HomeImpl.selectBeanByPid for that
 * id and fills the text views from the parsed MajorDetailBean. The tv_look_detail button opens
 * KaiSheYXAct with the name currently shown in tvMajorName and the same id.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseTitleActivity;
import com.brivavik.zhiyuanxing.bean.MajorDetailBean;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.model.impl.HomeImpl;

/**
 * 专业详情
 */
public class MajorDetailAct extends BaseTitleActivity {

    @BindView(R.id.tv_major_name)
    TextView tvMajorName;
    @BindView(R.id.tv_major_category)
    TextView tvMajorCategory;
    @BindView(R.id.tv_train_objective)
    TextView tvTrainObjective;
    @BindView(R.id.tv_main_course)
    TextView tvMainCourse;
    /**
     * Row holding tvYxNum; initView shows or hides it according to pageType.
     */
    @BindView(R.id.rl_yx_num)
    RelativeLayout rlYxNum;
    @BindView(R.id.tv_yx_num)
    TextView tvYxNum;

    /**
     * Both values are read from the launching intent in initData, before initView uses pageType.
     */
    private String majorId;
    private int pageType;

    @Override
    public int bindLayout() {
        return R.layout.act_major_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        majorId = getIntent().getStringExtra("majorId");
        // The value is -1 when the extra is absent, which falls into the visible branch in
        // initView.
        pageType = getIntent().getIntExtra("pageType", -1);
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        tvTitle.setText("专业详情");

        // Only page type 2 hides the row; any other value, including the -1 default, keeps it
        // visible.
        if (pageType == 2){
            rlYxNum.setVisibility(View.GONE);
        } else {
            rlYxNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doBusiness() {
        getData();
    }

    /**
     * Only tv_look_detail is bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.tv_look_detail)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_look_detail:
                Intent intent = new Intent(mContext, KaiSheYXAct.class);
                intent.putExtra("majorName", tvMajorName.getText().toString());
                intent.putExtra("majorId", majorId);
                startActivity(intent);
                break;
        }
    }

    private void getData(){
        new HomeImpl() {
            @Override
            protected void _onSuccess(String result) {
                // When the parser gives back null, every view keeps the text it already had.
                MajorDetailBean bean = FastJsonUtils.getResult(result, MajorDetailBean.class);
                if (bean != null){
                    tvMajorName.setText(bean.getName());
                    tvMajorCategory.setText(bean.getCateName());
                    // A null or empty introduction or main course is replaced by a fixed
                    // placeholder string.
                    tvTrainObjective.setText(TextUtils.isEmpty(bean.getIntroduction())? "暂无相关数据" : bean.getIntroduction());
                    tvMainCourse.setText(TextUtils.isEmpty(bean.getMainCourse())? "暂无相关数据" : bean.getMainCourse());
                    // %s takes any value, so a schoolNumber of 12 is shown as "12所".
                    tvYxNum.setText(String.format("%s所", bean.getSchoolNumber()));
                }
            }

            @Override
            protected void _onError(Throwable e, String message) {

            }

            @Override
            protected void _onFinished() {

            }
        }.selectBeanByPid(majorId);
    }
}
