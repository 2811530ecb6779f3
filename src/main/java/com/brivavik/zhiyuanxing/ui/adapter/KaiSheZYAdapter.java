/*
 * Binds one category row per KaiSheZYBean, showing the category name and major count. Inside each
 * row a two-column child list shows that category's majors. The nested list is rebuilt on every
 * bind with a new layout manager and a new KaiSheZYChildAdapter.
 */
package com.brivavik.zhiyuanxing.ui.adapter;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.bean.KaiSheZYBean;
import com.brivavik.zhiyuanxing.widget.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class KaiSheZYAdapter extends BaseQuickAdapter<KaiSheZYBean, BaseViewHolder> {

    public KaiSheZYAdapter(List<KaiSheZYBean> data) {
        super(R.layout.item_kai_she_zy, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, KaiSheZYBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        // Shows the name with the count in full-width parentheses, so "工学" with 12 becomes
        // "工学（12）".
        helper.setText(R.id.tv_cateName, String.format("%s（%s）", item.cateName, item.majorNumber));

        initRv(recyclerView, item);
    }

    /**
     * Runs on every bind, so a reused row always gets fresh state for the current item.
     */
    private void initRv(RecyclerView recyclerView, KaiSheZYBean item) {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns, so 5 majors fill three rows with the last row half full.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // A recycled row keeps its spacing, so it is added only once.
        if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(new SpacesItemDecoration(0, 16));

        // Each bind creates a new child adapter over this item's majorList, replacing the one from
        // the row's previous item.
        KaiSheZYChildAdapter adapter = new KaiSheZYChildAdapter(item.majorList);
        recyclerView.setAdapter(adapter);
    }

}
