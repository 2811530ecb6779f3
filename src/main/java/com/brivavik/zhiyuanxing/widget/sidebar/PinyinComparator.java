/*
 * Orders ProvinceListBean items by their sort letters through the static compareLetters, which
 * PinyinComparator2 also uses for college items.
 */
package com.brivavik.zhiyuanxing.widget.sidebar;

import com.brivavik.zhiyuanxing.bean.ProvinceListBean;

import java.util.Comparator;

/**
 * 按首字母排序省份，# 排在最后
 */
public class PinyinComparator implements Comparator<ProvinceListBean> {

    @Override
    public int compare(ProvinceListBean o1, ProvinceListBean o2) {
        return compareLetters(o1.getSortLetters(), o2.getSortLetters());
    }

    static int compareLetters(String s1, String s2) {
        boolean other1 = s1 == null || "#".equals(s1);
        boolean other2 = s2 == null || "#".equals(s2);
        if (other1 || other2) {
            // Null and "#" count as equal to each other and greater than any letter; for example
            // ("#", "A") gives 1, so those entries sort last. Other letters use String.compareTo.
            return other1 == other2 ? 0 : (other1 ? 1 : -1);
        }
        return s1.compareTo(s2);
    }
}
