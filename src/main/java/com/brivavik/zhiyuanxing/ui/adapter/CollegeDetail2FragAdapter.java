/*
 * Binds one school enrolment-plan entry per row: major name, admission level and number of places.
 */
package com.brivavik.zhiyuanxing.ui.adapter;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.bean.SchoolPlanBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CollegeDetail2FragAdapter extends BaseQuickAdapter<SchoolPlanBean, BaseViewHolder> {

    public CollegeDetail2FragAdapter(List<SchoolPlanBean> data) {
        super(R.layout.item_college_detail_frag2, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SchoolPlanBean item) {
        // A majorType of 1 shows "本科"; any other value, including 0, shows "专科".
        helper
                .setText(R.id.tv_zymc, item.majorName)
                .setText(R.id.tv_lqpc, (item.majorType == 1 ? "本科" : "专科"))
                .setText(R.id.tv_lqrs, item.majorEnrolment);

    }
}
