/*
 * Binds each MyVolunteerBean to a row showing its volunteer number and name.
 */
package com.brivavik.zhiyuanxing.ui.adapter;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.bean.MyVolunteerBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyVolunteerAdapter extends BaseQuickAdapter<MyVolunteerBean, BaseViewHolder> {

    public MyVolunteerAdapter(List<MyVolunteerBean> data) {
        super(R.layout.item_my_volunteer, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyVolunteerBean item) {

        // Both fields are set on every bind, so a recycled row shows only the current entry's
        // values.
        helper
                .setText(R.id.tv_volunteer_num, item.volunteerNum)
                .setText(R.id.tv_volunteer_name, item.name);
    }
}
