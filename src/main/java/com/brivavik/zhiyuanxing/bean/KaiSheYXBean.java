/*
 * Paged college list whose row fields match CollegeListBean's rows one for one, but as a separate
 * nested type, so the two row classes are not interchangeable.
 */
package com.brivavik.zhiyuanxing.bean;

import java.util.List;

public class KaiSheYXBean {//同CollegeListBean
    public String result;
    public String message;
    public int total;
    public int currentPageSize;//当前页条数
    public int records;//总条数
    public int page;//当前页

    public List<RowsBean> rows;

    public static class RowsBean {
        public String schoolPid;
        public String schoolName;
        public String schoolCover;
        public String schoolLocationCity;
        public String schoolLocation;//省
        /**
         * Flag fields are ints and read 0 when not set.
         */
        public int schoolIs985;
        public int schoolIs211;
        public int schoolIsShuangyiliu;
        public String fractionalYear;//年份
        public String fractionalMinScore;//省控分
        public String schoolComprehensiveRanking;//排名
    }
}
