/*
 * Shows each filter option string as a cell's text. BaseQuickAdapter inflates item_find_college
 * for each row and calls convert with the item at that position.
 */
package com.brivavik.zhiyuanxing.ui.adapter;

import com.brivavik.zhiyuanxing.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 查找院校的筛选项（层次、性质、地区、类别），四列网格
 */
public class FindCollegeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FindCollegeAdapter(List<String> data) {
        super(R.layout.item_find_college, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
