/*
 * Paged list of saved colleges; the rows repeat CollegeListBean's row fields in a separate nested
 * type.
 */
package com.brivavik.zhiyuanxing.bean;

import java.util.List;

public class MyCollectListBean {

    public String result;
    public String message;
    public int total;
    public int currentPageSize;//当前页条数
    public int records;//总条数
    public int page;//当前页

    /**
     * Null until assigned; callers iterating rows should check it first.
     */
    public List<RowsBean> rows;

    public static class RowsBean {//同CollegeListBean 字段一样

        public String schoolPid;//id
        public String schoolName;
        public String schoolCover;
        public String schoolLocationCity;
        public String schoolLocation;//省
        public int schoolIs985;
        public int schoolIs211;
        public int schoolIsShuangyiliu;
        public String fractionalYear;//年份
        public String fractionalMinScore;//省控分
        public String schoolComprehensiveRanking;//排名
    }
}
