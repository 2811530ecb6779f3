/*
 * Orders AllCollegeListBean items by sort letter with the same rule as PinyinComparator, so null
 * or "#" letters come after all others.
 */
package com.brivavik.zhiyuanxing.widget.sidebar;

import com.brivavik.zhiyuanxing.bean.AllCollegeListBean;

import java.util.Comparator;

/**
 * 按首字母排序院校，# 排在最后
 */
public class PinyinComparator2 implements Comparator<AllCollegeListBean> {

    @Override
    public int compare(AllCollegeListBean o1, AllCollegeListBean o2) {
        return PinyinComparator.compareLetters(o1.getSortLetters(), o2.getSortLetters());
    }
}
