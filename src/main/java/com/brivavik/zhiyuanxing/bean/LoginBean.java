/*
 * Describes a user with plain get/set fields. Separately, it keeps one static reference to the
 * signed-in user that any code in the process can read or replace.
 */
package com.brivavik.zhiyuanxing.bean;

/**
 * 用户信息，login.ph 和 selectUserByPid.ph 返回的 resobj。
 * 当前登录用户另存在静态缓存里；缓存只有静态的 get/set，fastjson 不会把它当成属性。
 */
public class LoginBean {

    /**
     * Null until setLoginBean stores a user; passing null clears it again.
     */
    private static LoginBean loginBean;//当前用户

    private String pid;
    private String name;
    /**
     * Boxed so an unset sex stays null instead of defaulting to 0, which would read as female.
     */
    private Integer sex;//1 男，0 女；未设置时为 null
    private String school;
    private String locationArea;//所在地区，如 "北京市 北京市 东城区"
    private String clazz;//班级

    public static LoginBean getLoginBean() {
        return loginBean;
    }

    public static void setLoginBean(LoginBean bean) {
        loginBean = bean;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getLocationArea() {
        return locationArea;
    }

    public void setLocationArea(String locationArea) {
        this.locationArea = locationArea;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }
}
