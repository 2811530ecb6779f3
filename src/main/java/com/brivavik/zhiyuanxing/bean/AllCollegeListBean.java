/*
 * Mutable model for one college entry in an all-colleges list, with its name, id, whether it was
 * added to the volunteer list, a sort key and the volunteer position.
 */
package com.brivavik.zhiyuanxing.bean;

/** 所有院校 */
public class AllCollegeListBean {

    private String schoolName;
    private String schoolPid;
    private boolean isHave;//是否加入志愿
    /**
     * Kept as text; any ordering by it is done by callers, since nothing here compares entries.
     */
    private String sortLetters;//排序
    private String volunteerNum;//第几个志愿

    public String getVolunteerNum() {
        return volunteerNum;
    }

    public void setVolunteerNum(String volunteerNum) {
        this.volunteerNum = volunteerNum;
    }

    public boolean isHave() {
        return isHave;
    }

    public void setHave(boolean have) {
        isHave = have;
    }

    public String getSchoolPid() {
        return schoolPid;
    }

    public void setSchoolPid(String schoolPid) {
        this.schoolPid = schoolPid;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
