/*
 * Serializable page of policy articles, each row carrying a title, update time, cover, id and text
 * content.
 */
package com.brivavik.zhiyuanxing.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PolicyListBean implements Serializable {
    private static final long serialVersionUID = -2092749173691028290L;
    public String result;
    public String message;
    public int total;
    public int currentPageSize;//当前页条数
    public int records;//总条数
    public int page;//当前页

    public List<RowsBean> rows;

    /**
     * Rows are Serializable too, because serializing the outer object serializes every element of
     * rows; a non-serializable row would make that fail.
     */
    public static class RowsBean implements Serializable {
        private static final long serialVersionUID = 8048172934102176425L;

        public String title;
        public Date updateTime;
        public String cover;
        public String pid;
        public String content;//text
    }
}
