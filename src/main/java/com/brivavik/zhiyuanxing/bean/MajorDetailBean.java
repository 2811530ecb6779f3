/*
 * Holds the text shown for one major: its name, category, training goals, main courses and school
 * count, all as unvalidated strings.
 */
package com.brivavik.zhiyuanxing.bean;

/** 专业详情 */
public class MajorDetailBean {

    private String name;//专业名称
    private String cateName;//门类
    private String introduction;//培养目标
    private String mainCourse;//主要课程
    /**
     * A string rather than a number, so it is shown as received and must be parsed before any
     * comparison or arithmetic.
     */
    private String schoolNumber;//开设院校数

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getMainCourse() {
        return mainCourse;
    }

    public void setMainCourse(String mainCourse) {
        this.mainCourse = mainCourse;
    }

    public String getSchoolNumber() {
        return schoolNumber;
    }

    public void setSchoolNumber(String schoolNumber) {
        this.schoolNumber = schoolNumber;
    }
}
