/*
 * Paged list of majors: a result status, paging counters and rows of major name, id and heat
 * value.
 */
package com.brivavik.zhiyuanxing.bean;

import java.util.List;

/** 找专业列表 */
public class FindMajorListBean {
    public String result;
    public String message;
    public int total;
    public int currentPageSize;//当前页条数
    public int records;//总条数
    public int page;//当前页

    public List<RowsBean> rows;

    public static class RowsBean {

        public String majorName;
        public String majorPid;
        public String majorHeat;
    }
}
