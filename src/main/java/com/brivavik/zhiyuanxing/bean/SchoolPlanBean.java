/*
 * One enrolment plan row: major name, enrolment as text and an int type.
 */
package com.brivavik.zhiyuanxing.bean;

public class SchoolPlanBean {

    public String majorName;
    public String majorEnrolment;
    public int majorType;
}
