/*
 * Binds a school row in a college list: name, location, logo, minimum score line and three badge
 * icons. Location and logo URL are normalised first. The score is masked unless the stored profile
 * check passes. Each badge is set explicitly to shown or hidden, because rows are recycled.
 */
package com.brivavik.zhiyuanxing.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.bean.CollegeListBean;
import com.brivavik.zhiyuanxing.utils.GlideUtils;
import com.brivavik.zhiyuanxing.utils.NumberUtils;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CollegeListAdapter extends BaseQuickAdapter<CollegeListBean.RowsBean, BaseViewHolder> {

    public CollegeListAdapter(List<CollegeListBean.RowsBean> data) {
        super(R.layout.item_college_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CollegeListBean.RowsBean item) {
        ImageView img_logo = helper.getView(R.id.img_logo);
        ImageView img_is985 = helper.getView(R.id.img_is985);
        ImageView img_is211 = helper.getView(R.id.img_is211);
        ImageView img_is_double = helper.getView(R.id.img_is_double);

        //处理学校所在地
        String location;
        // For these four names only the city field is shown; any other province is joined with its
        // city, so province "江苏" with city "南京" becomes "江苏南京".
        if ("北京".equals(item.schoolLocation) || "天津".equals(item.schoolLocation) || "上海".equals(item.schoolLocation) || "重庆".equals(item.schoolLocation)) {
            location = item.schoolLocationCity;
        } else {
            location = item.schoolLocation + item.schoolLocationCity;
        }

        //资源获取 没有https:标志
        String cover = item.schoolCover;
        // A cover starting with "//" has no scheme, so "https:" is prefixed before loading; full
        // URLs pass through unchanged.
        if (cover.startsWith("//")) {
            cover = "https:" + cover;
        }
        //学校logo
        GlideUtils.show(mContext, img_logo, cover, R.drawable.college_default_logo);

        //处理最低分
        String min;
        // Unless SPUtils.isPerfect() is true, the score is replaced by "***", while the year is
        // still shown.
        if (SPUtils.isPerfect()) {
            min = NumberUtils.score2String(item.fractionalMinScore);
        } else {
            min = "***";
        }
        // Produces the year, then "年最低分数", then the score text or the mask.
        min = String.format("%s年最低分数%s", item.fractionalYear, min);

        helper
                .setText(R.id.tv_college_name, item.schoolName)
                .setText(R.id.tv_college_province, location)
                .setText(R.id.tv_min_point, min);

        //985
        if (item.schoolIs985 == 1) {
            // Only the value 1 shows a badge; GONE frees its space so the remaining badges close
            // up.
            img_is985.setVisibility(View.VISIBLE);
        } else {
            img_is985.setVisibility(View.GONE);
        }
        //211
        if (item.schoolIs211 == 1) {
            // Both branches are needed because a recycled row may still show the previous school's
            // badge.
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
