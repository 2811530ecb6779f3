package com.brivavik.zhiyuanxing.bean;

public class MyVolunteerBean {//  学校名 和 志愿填几
    public String pid;
    public String name;
    /**
     * Volunteer position is text, as in AllCollegeListBean.
     */
    public String volunteerNum;
}
