/*
 * Binds a major row showing its name and a heat value with a degree suffix.
 */
package com.brivavik.zhiyuanxing.ui.adapter;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.bean.FindMajorListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FindMajorListAdapter extends BaseQuickAdapter<FindMajorListBean.RowsBean, BaseViewHolder> {

    public FindMajorListAdapter(List<FindMajorListBean.RowsBean> data) {
        super(R.layout.item_find_major, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, FindMajorListBean.RowsBean item) {

        String hot;
        // A heat of "0" shows "-"; any other string gets the suffix, so "85" becomes "85℃".
        if ("0".equals(item.majorHeat)) {
            hot = "-";
        } else {
            hot = String.format("%s℃", item.majorHeat);
        }

        helper
                .setText(R.id.tv_major_name, item.majorName)
                .setText(R.id.tv_major_hot, hot);
    }
}
