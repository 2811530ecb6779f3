/*
 * Paged list of school results with minimum score, year, cover, flags and location per row; unlike
 * ReCollegeNewParentBean, its rows carry no majors and are not expandable.
 */
package com.brivavik.zhiyuanxing.bean;

import java.util.List;

public class ReCollegeOldListBean {

    public String result;
    public String message;
    public int total;
    public int currentPageSize;
    public int page;
    public int records;

    public List<RowsBean> rows;

    public static class RowsBean {

        public String fractionalMinScore;
        public String fractionalYear;
        public String schoolCover;
        public int schoolIs211;
        public int schoolIs985;
        public int schoolIsShuangyiliu;
        public String schoolName;
        public String schoolPid;
        public String schoolLocationCity;
        public String schoolLocation;
    }
}
