/*
 * Binds a flat school list for the older search, where each row shows a logo, location, tier
 * badges and a minimum-score line for one year. The location and logo URL follow the same rules as
 * the new search list. The score number is masked until SPUtils.isPerfect reports a completed
 * profile.
 */
package com.brivavik.zhiyuanxing.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.bean.ReCollegeOldListBean;
import com.brivavik.zhiyuanxing.utils.GlideUtils;
import com.brivavik.zhiyuanxing.utils.NumberUtils;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Description: <高考搜索院校功能 院校列表适配器>
 */
public class ReCollegeOldAdapter extends BaseQuickAdapter<ReCollegeOldListBean.RowsBean, BaseViewHolder> {
    public ReCollegeOldAdapter(List<ReCollegeOldListBean.RowsBean> data) {
        super(R.layout.item_re_college_old, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReCollegeOldListBean.RowsBean item) {
        //获取控件
        ImageView imgLogo = helper.getView(R.id.img_logo);
        ImageView imageIs985 = helper.getView(R.id.img_is985);
        ImageView imageIs211 = helper.getView(R.id.img_is211);
        ImageView imgIsDouble = helper.getView(R.id.img_is_double);
        //学校地址
        String province = item.schoolLocation;
        String schoolLocation;//地址

        // Only the city is shown for the four municipalities named here. Any other province is
        // written before the city name.
        if ("北京".equals(province) || "天津".equals(province) || "上海".equals(province) || "重庆".equals(province)) {
            schoolLocation = item.schoolLocationCity;
        } else {
            schoolLocation = item.schoolLocation + item.schoolLocationCity;
        }
        //设置校徽
        String logoUrl = item.schoolCover;
        // A logo URL starting with // gets the https: scheme before loading, and
        // R.drawable.college_default_logo serves as the fallback.
        if (logoUrl.startsWith("//")) {
            logoUrl = "https:" + logoUrl;
        }
        GlideUtils.show(mContext, imgLogo, logoUrl, R.drawable.college_default_logo);
        //设置最低分，是否显示需根据用户是否已经完善信息决定
        String minScore = String.format("%s年最低分数%s", item.fractionalYear,
                SPUtils.isPerfect() ? NumberUtils.score2String(item.fractionalMinScore) : "***");
        //设置数据
        helper.setText(R.id.tv_college_name, item.schoolName)
                .setText(R.id.tv_college_province, schoolLocation)
                .setText(R.id.tv_min_point, minScore);

        // Badges show only when the flag equals 1. Both branches set visibility because rows are
        // reused.
        if (item.schoolIs985 == 1) {
            imageIs985.setVisibility(View.VISIBLE);
        } else {
            imageIs985.setVisibility(View.GONE);
        }

        if (item.schoolIs211 == 1) {
            imageIs211.setVisibility(View.VISIBLE);
        } else {
            imageIs211.setVisibility(View.GONE);
        }

        if (item.schoolIsShuangyiliu == 1) {
            imgIsDouble.setVisibility(View.VISIBLE);
        } else {
            imgIsDouble.setVisibility(View.GONE);
        }
    }
}
