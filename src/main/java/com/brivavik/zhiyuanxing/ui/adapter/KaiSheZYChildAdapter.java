/*
 * Binds each major of a category to a cell that shows only the major's name; KaiSheZYAdapter fills
 * the category grid with it.
 */
package com.brivavik.zhiyuanxing.ui.adapter;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.bean.KaiSheZYBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class KaiSheZYChildAdapter extends BaseQuickAdapter<KaiSheZYBean.MajorListBean, BaseViewHolder> {

    public KaiSheZYChildAdapter(List<KaiSheZYBean.MajorListBean> data) {
        super(R.layout.item_kai_she_zy_child, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, KaiSheZYBean.MajorListBean item) {

        helper.setText(R.id.tv_majorName, item.majorName);
    }

}
