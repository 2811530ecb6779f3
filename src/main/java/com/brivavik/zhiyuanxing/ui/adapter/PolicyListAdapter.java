/*
 * Binds each policy news row to item_policy_list. The cover path is appended to
 * UrlConstants.FILE_URL and handed to GlideUtils for the rounded image, and the title and
 * formatted update date fill the two text views.
 */
package com.brivavik.zhiyuanxing.ui.adapter;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.bean.PolicyListBean;
import com.brivavik.zhiyuanxing.http.UrlConstants;
import com.brivavik.zhiyuanxing.utils.DateUtils;
import com.brivavik.zhiyuanxing.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.itheima.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * Description: <政策资讯列表适配器><br>
 */

public class PolicyListAdapter extends BaseQuickAdapter<PolicyListBean.RowsBean, BaseViewHolder> {
    public PolicyListAdapter(List<PolicyListBean.RowsBean> data) {
        super(R.layout.item_policy_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PolicyListBean.RowsBean item) {
        //获取控件
        RoundedImageView imgPic = helper.getView(R.id.img_pic);
        // The yyyy-MM-dd pattern keeps only the calendar day of updateTime, so no time of day
        // appears in the row.
        String timeResult = DateUtils.date2String(item.updateTime, "yyyy-MM-dd");
        //设置图片
        GlideUtils.show(mContext, imgPic, UrlConstants.FILE_URL + item.cover);
        //设置数据
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_time, timeResult);
    }
}
