/*
 * Binds one row per year of historical score lines, showing the year, batch and four scores. The
 * maximum, minimum, average and provincial scores are converted with NumberUtils.double2String
 * only when SPUtils.isPerfect is true. Otherwise each score becomes *** so the values stay hidden.
 */
package com.brivavik.zhiyuanxing.ui.adapter;

import android.text.TextUtils;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.bean.ScoreLineBean;
import com.brivavik.zhiyuanxing.utils.NumberUtils;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Description: <历年分数线列表适配器><br>
 */

public class ScoreLineAdapter extends BaseQuickAdapter<ScoreLineBean, BaseViewHolder> {
    public ScoreLineAdapter(List<ScoreLineBean> data) {
        super(R.layout.item_score_line, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreLineBean item) {
        //处理最高分、最低分、平均分
        String maxScore = SPUtils.isPerfect() ? NumberUtils.double2String(item.maxScore) : "***";
        String minScore = SPUtils.isPerfect() ? NumberUtils.double2String(item.minScore) : "***";
        String aveScore = SPUtils.isPerfect() ? NumberUtils.double2String(item.aveScore) : "***";
        String provincialScore = SPUtils.isPerfect() ? NumberUtils.double2String(item.provincialScore) : "***";
        //设置数据
        helper.setText(R.id.tv_year, item.year)
                .setText(R.id.tv_maxScore, maxScore)
                .setText(R.id.tv_minScore, minScore)
                .setText(R.id.tv_aveScore, aveScore)
                .setText(R.id.tv_batch, TextUtils.isEmpty(item.batch)?"-":item.batch)
                .setText(R.id.tv_provincialScore, provincialScore);
    }
}
