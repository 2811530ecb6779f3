/*
 * One row of the province A-Z list. ProvinceListAdapter upper-cases the first character of
 * sortLetters to find where each letter's header goes.
 */
package com.brivavik.zhiyuanxing.bean;

/** 省份列表 */
public class ProvinceListBean {

    private String name;
    private String sortLetters;//排序字母，A-Z 或 #

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
