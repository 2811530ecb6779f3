/*
 * Binds a school row in a ranking list: name, location, logo, rank text and three badge icons. It
 * normalises location and logo URL in the same way as the other school lists, and shows the
 * comprehensive ranking in place of a score. Badges are always set explicitly, because rows are
 * recycled.
 */
package com.brivavik.zhiyuanxing.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.bean.CollegeListBean;
import com.brivavik.zhiyuanxing.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CollegeRankListAdapter extends BaseQuickAdapter<CollegeListBean.RowsBean, BaseViewHolder> {

    public CollegeRankListAdapter(List<CollegeListBean.RowsBean> data) {
        super(R.layout.item_college_rank_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CollegeListBean.RowsBean item) {
        ImageView img_logo = helper.getView(R.id.img_logo);
        ImageView img_is985 = helper.getView(R.id.img_is985);
        ImageView img_is211 = helper.getView(R.id.img_is211);
        ImageView img_is_double = helper.getView(R.id.img_is_double);


        //处理学校所在地
        String location;
        // These four names show only the city; other provinces are joined with the city, as in
        // "江苏" plus "南京" giving "江苏南京".
        if ("北京".equals(item.schoolLocation) || "天津".equals(item.schoolLocation) || "上海".equals(item.schoolLocation) || "重庆".equals(item.schoolLocation)) {
            location = item.schoolLocationCity;
        } else {
            location = item.schoolLocation + item.schoolLocationCity;
        }

        //资源获取 没有https:标志
        String cover = item.schoolCover;
        // Adds the https: scheme to a cover URL that begins with "//"; other values load
        // unchanged.
        if (cover.startsWith("//")) {
            cover = "https:" + cover;
        }

        //上榜名次
        String rankNum;
        // The ranking is compared as a string, so only exactly "3000" becomes "-"; every other
        // value is shown as is.
        if ("3000".equals(item.schoolComprehensiveRanking)) {
            rankNum = "-";
        } else {
            rankNum = item.schoolComprehensiveRanking;
        }

        //学校logo
        GlideUtils.show(mContext, img_logo, cover, R.drawable.college_default_logo);

        helper
                .setText(R.id.tv_college_name, item.schoolName)
                .setText(R.id.tv_college_province, location)
                .setText(R.id.tv_ranking, rankNum);

        //985
        if (item.schoolIs985 == 1) {
            // A flag of 1 shows the badge, and any other value hides it with GONE, so the
            // remaining badges close up.
            img_is985.setVisibility(View.VISIBLE);
        } else {
            img_is985.setVisibility(View.GONE);
        }
        //211
        if (item.schoolIs211 == 1) {
            // Setting both states matters because the view holder may come from a row that showed
            // this badge.
            img_is211.setVisibility(View.VISIBLE);
        } else {
            img_is211.setVisibility(View.GONE);
        }

        //双一流
        if (item.schoolIsShuangyiliu == 1) {
            img_is_double.setVisibility(View.VISIBLE);
        } else {
            img_is_double.setVisibility(View.GONE);
        }
    }
}
