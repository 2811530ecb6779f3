/*
 * One year's score line for a school; the scores are boxed Doubles, so each may be null.
 */
package com.brivavik.zhiyuanxing.bean;

public class ScoreLineBean {
    public String pid;
    public String schoolPid;
    public String year;
    public Double maxScore;
    public Double minScore;
    public String province;
    public String batch;
    public Double provincialScore;
    public Double aveScore;
}
