/*
 * Drives a two-level school search list in which item type 0 is a school row and type 1 is a major
 * row nested under it. The base adapter calls convert for each row it binds. School rows fill the
 * logo, location, major count and tier badges, and show or hide their major children through the
 * library's expand and collapse. Major rows show up to three subject chips and use
 * getParentPosition to look up their school in mData, which decides whether the divider under the
 * row shows. Tapping either kind of row opens the matching detail screen.
 */
package com.brivavik.zhiyuanxing.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.bean.ReCollegeNewChildBean;
import com.brivavik.zhiyuanxing.bean.ReCollegeNewParentBean;
import com.brivavik.zhiyuanxing.ui.activity.CollegeDetailAct;
import com.brivavik.zhiyuanxing.ui.activity.MajorDetailAct;
import com.brivavik.zhiyuanxing.utils.GlideUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.roundview.RoundTextView;

import java.util.List;

/**
 * Description: <新高考院校搜索列表 适配器>
 */
public class ReCollegeNewAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * The codes 0 and 1 must match the getItemType values that the parent and child beans return,
     * because convert switches on the same codes.
     */
    public ReCollegeNewAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_re_college_new_parent);
        addItemType(1, R.layout.item_re_college_new_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Views are reused between rows, so each branch sets every visibility, drawable and
        // listener itself instead of relying on what an earlier row left behind.
        switch (item.getItemType()) {
            case 0:
                //获取父布局
                final ReCollegeNewParentBean.RowsBean parentBean = (ReCollegeNewParentBean.RowsBean) item;
                //获取控件
                ImageView imgLogo = helper.getView(R.id.img_logo);
                ImageView imageIs985 = helper.getView(R.id.img_is985);
                ImageView imageIs211 = helper.getView(R.id.img_is211);
                ImageView imgIsDouble = helper.getView(R.id.img_is_double);
                TextView tvMajorNum = helper.getView(R.id.tv_major_num);
                //学校地址
                String province = parentBean.schoolLocation;
                String schoolLocation;//地址

                // For the four municipalities named here, only schoolLocationCity is shown. Any
                // other province is written before the city, so 江苏 with 南京 gives 江苏南京.
                if ("北京".equals(province) || "天津".equals(province) || "上海".equals(province) || "重庆".equals(province)) {
                    schoolLocation = parentBean.schoolLocationCity;
                } else {
                    schoolLocation = parentBean.schoolLocation + parentBean.schoolLocationCity;
                }
                //设置校徽
                String logoUrl = parentBean.schoolCover;
                // A value starting with // gets https: prepended so the loader receives an
                // absolute URL. Any other value passes through unchanged.
                if (logoUrl.startsWith("//")) {
                    logoUrl = "https:" + logoUrl;
                }
                // R.drawable.college_default_logo is passed to GlideUtils as the fallback image.
                GlideUtils.show(mContext, imgLogo, logoUrl, R.drawable.college_default_logo);

                //设置数据
                helper.setText(R.id.tv_college_name, parentBean.schoolName)
                        .setText(R.id.tv_college_province, schoolLocation)
                        .setText(R.id.tv_major_num, String.valueOf(parentBean.majorNumber));

                // The end drawable of the major count is chosen from isExpanded on every bind, so
                // the arrow matches the current state after the row is rebound.
                tvMajorNum.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, parentBean.isExpanded() ? R.drawable.newcollege_list_expand : R.drawable.newcollege_list, 0);

                // Each badge shows only when its flag equals 1. Any other value, including 0,
                // hides it.
                if (parentBean.schoolIs985 == 1) {
                    imageIs985.setVisibility(View.VISIBLE);
                } else {
                    imageIs985.setVisibility(View.GONE);
                }

                if (parentBean.schoolIs211 == 1) {
                    imageIs211.setVisibility(View.VISIBLE);
                } else {
                    imageIs211.setVisibility(View.GONE);
                }

                if (parentBean.schoolIsShuangyiliu == 1) {
                    imgIsDouble.setVisibility(View.VISIBLE);
                } else {
                    imgIsDouble.setVisibility(View.GONE);
                }

                //设置点击事件，跳转院校详情
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, CollegeDetailAct.class);
                        intent.putExtra("schoolPid", parentBean.schoolPid);
                        mContext.startActivity(intent);
                    }
                });

                //展开专业列表
                tvMajorNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (parentBean.majorList != null && parentBean.majorList.size() > 0) {
                            // The position is read from the holder at click time rather than
                            // captured during bind. Expanding or collapsing other schools shifts
                            // positions after this row was bound.
                            int pos = helper.getAdapterPosition();

                            // expand inserts the majorList children below this row and collapse
                            // removes them. The expanded flag that isExpanded reads follows that
                            // state.
                            if (parentBean.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        } else {
                            // A null or empty majorList leaves nothing to expand, so a short toast
                            // is shown instead.
                            ToastUtils.showShort("暂没有专业数据");
                        }
                    }
                });
                break;

            case 1:
                //获取子布局
                final ReCollegeNewChildBean childBean = (ReCollegeNewChildBean) item;
                //获取控件
                RoundTextView tvSubject1 = helper.getView(R.id.tv_subject1);
                RoundTextView tvSubject2 = helper.getView(R.id.tv_subject2);
                RoundTextView tvSubject3 = helper.getView(R.id.tv_subject3);
                View viewLine = helper.getView(R.id.viewLine1);
                //设置数据
                helper.setText(R.id.tv_major_name, childBean.majorName);
                String subjects = childBean.subjects;
                // Chips 2 and 3 are hidden first, so a reused row that earlier showed three
                // subjects keeps no stale chips.
                tvSubject2.setVisibility(View.GONE);
                tvSubject3.setVisibility(View.GONE);
                // subjects is split on commas, so "物理,化学" gives two values and shows chips 1 and
                // 2. A single value shows only chip 1. More than three values also falls to the
                // last branch and shows only strings[0].
                String[] strings = subjects.split(",");
                if (strings.length == 2) {
                    tvSubject1.setText(strings[0]);
                    tvSubject2.setText(strings[1]);
                    tvSubject1.setVisibility(View.VISIBLE);
                    tvSubject2.setVisibility(View.VISIBLE);
                } else if (strings.length == 3) {
                    tvSubject1.setText(strings[0]);
                    tvSubject2.setText(strings[1]);
                    tvSubject3.setText(strings[2]);
                    tvSubject1.setVisibility(View.VISIBLE);
                    tvSubject2.setVisibility(View.VISIBLE);
                    tvSubject3.setVisibility(View.VISIBLE);
                } else {
                    tvSubject1.setText(strings[0]);
                    tvSubject1.setVisibility(View.VISIBLE);
                }

                //得到父布局
                int parentPosition = getParentPosition(childBean);
                ReCollegeNewParentBean.RowsBean collegeBean = (ReCollegeNewParentBean.RowsBean) mData.get(parentPosition);
                // Majors are matched by majorPid. The first major in the school's list shows the
                // divider, the last hides it, and every middle one shows it. With a single major
                // the first check wins, so the divider shows.
                if (collegeBean.majorList.get(0).majorPid.equals(childBean.majorPid)) {  // 当前条目为第一条数据
                    viewLine.setVisibility(View.VISIBLE);
                } else {
                    if (collegeBean.majorList.get(collegeBean.majorList.size() - 1).majorPid.equals(childBean.majorPid)) { // 当前条目为最后一条数据
                        viewLine.setVisibility(View.GONE);
                    } else {// 中间添加切割线
                        viewLine.setVisibility(View.VISIBLE);
                    }
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MajorDetailAct.class);
                        // MajorDetailAct receives pageType 2 together with the major's majorPid
                        // under majorId.
                        intent.putExtra("pageType", 2);
                        intent.putExtra("majorId", childBean.majorPid);
                        mContext.startActivity(intent);
                    }
                });
                break;

            default:
                break;
        }
    }
}
