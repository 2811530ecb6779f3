/*
 * Holds three counts as Strings with plain accessors, in the same order as the heading comment
 * lists them.
 */
package com.brivavik.zhiyuanxing.bean;

public class ReCollegeOldNumBean {

    /** 冲 稳 保 */

    private String sprintNumber;
    /**
     * These are Strings, so a missing count reads null rather than 0, and numeric use needs
     * parsing.
     */
    private String safeNumber;
    private String guaranteeNumber;

    public String getSprintNumber() {
        return sprintNumber;
    }

    public void setSprintNumber(String sprintNumber) {
        this.sprintNumber = sprintNumber;
    }

    public String getSafeNumber() {
        return safeNumber;
    }

    public void setSafeNumber(String safeNumber) {
        this.safeNumber = safeNumber;
    }

    public String getGuaranteeNumber() {
        return guaranteeNumber;
    }

    public void setGuaranteeNumber(String guaranteeNumber) {
        this.guaranteeNumber = guaranteeNumber;
    }
}
