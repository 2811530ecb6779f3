/*
 * One headline item with title, id, content and an int recommend flag.
 */
package com.brivavik.zhiyuanxing.bean;

public class TopLineListBean {
    public String title;
    public String pid;
    public String content;
    public int isRecommend;

}
