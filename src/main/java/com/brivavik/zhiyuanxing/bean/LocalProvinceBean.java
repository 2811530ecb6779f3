/*
 * Holds the home-province section's HTML as one unparsed string.
 */
package com.brivavik.zhiyuanxing.bean;

/** 本省专区（省控线） */
public class LocalProvinceBean {

    private String content;//HTML

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
