/*
 * Binds the volunteer slots listed when adding a school. Each row shows its slot number and either
 * the chosen school's name or a plus icon. Taps on rl_add are registered as child clicks, so the
 * hosting screen handles them through the adapter's child click listener.
 */
package com.brivavik.zhiyuanxing.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.bean.AllCollegeListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Description: <搜索添加志愿页面，加号可点击>
 */

public class VolunteerAddAdapter extends BaseQuickAdapter<AllCollegeListBean, BaseViewHolder> {
    public VolunteerAddAdapter(List<AllCollegeListBean> data) {
        super(R.layout.item_voluntee_add, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCollegeListBean item) {
        ImageView img_add = helper.getView(R.id.img_add);
        TextView tv_volunteer_name = helper.getView(R.id.tv_volunteer_name);

        helper.setText(R.id.tv_volunteer_num, item.getVolunteerNum())
                .setText(R.id.tv_volunteer_name, item.getSchoolName())
                .addOnClickListener(R.id.rl_add);

        // isHave picks which of the two views shows. Both visibilities are set on each bind, so a
        // reused row never shows the name and the plus icon together.
        if (item.isHave()){
            tv_volunteer_name.setVisibility(View.VISIBLE);
            img_add.setVisibility(View.GONE);
        }else {
            tv_volunteer_name.setVisibility(View.GONE);
            img_add.setVisibility(View.VISIBLE);
        }
    }

}
