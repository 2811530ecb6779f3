/*
 * Page of college search results: status text, paging counters and a rows list, with each row
 * holding one school's summary, flags, year and minimum score.
 */
package com.brivavik.zhiyuanxing.bean;

import java.util.List;

public class CollegeListBean {
    public String result;
    public String message;
    public int total;
    public int currentPageSize;//当前页条数
    public int records;//总条数
    public int page;//当前页

    public List<RowsBean> rows;

    public static class RowsBean {

        public String schoolPid;//id
        public String schoolName;
        public String schoolCover;
        public String schoolLocationCity;
        public String schoolLocation;//省
        public int schoolIs985;
        public int schoolIs211;
        public int schoolIsShuangyiliu;
        public String fractionalYear;//年份
        /**
         * The score is kept as a String, so numeric comparison needs parsing first.
         */
        public String fractionalMinScore;//省控分
        public String schoolComprehensiveRanking;//排名
    }
}
