/*
 * Serializable model of one college's detail: flags, location, ranking, academic staff counts,
 * contact details and long text sections, each behind a plain getter and setter. Being
 * Serializable lets an instance be passed whole, for example in a Bundle. The fixed
 * serialVersionUID keeps instances written before compatible field changes readable.
 */
package com.brivavik.zhiyuanxing.bean;

import java.io.Serializable;

public class CollegeDetailBean implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = -2454820989776441597L;
    /**
     * Held as an int rather than a boolean; only the value 1 is documented, and an unset field
     * reads 0.
     */
    private int isColl;//1是

    /**
     * Integer flags, not booleans; all three read 0 until set.
     */
    private int is985;
    private int is211;
    private int isShuangyiliu;
    /**
     * Identifier string; no format or non-null rule is enforced here.
     */
    private String pid;
    private String cover;
    private String name;
    private String subordinateTo; //隶属于
    /**
     * Location is split across two string fields that are filled independently.
     */
    private String schoolLocation;
    private String schoolLocationCity;
    private String schoolNature;
    private String category;
    private String batch;
    private String heat;//热度
    /**
     * The ranking and the staff counts below are Strings, so callers must parse them before
     * comparing or summing them numerically.
     */
    private String comprehensiveRanking;//综合排名
    /**
     * Long text fields; the setters store whatever they receive, including null.
     */
    private String introduction;
    private String graduating;
    private String academicianNumber;//院士
    private String masterNumber;//硕士
    private String doctorNumber;//博士

    private String officialWebsite;//高校官网
    private String recruitStuPhone;//招生热线，招生电话

    /**
     * Free text sections, stored as given with no length or null checks.
     */
    private String livingAccommodations;
    private String jobProspects;

    /**
     * The accessors below pass values through unchanged; none of them copies, trims or validates.
     */
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs985() {
        return is985;
    }

    public void setIs985(int is985) {
        this.is985 = is985;
    }

    public int getIs211() {
        return is211;
    }

    public void setIs211(int is211) {
        this.is211 = is211;
    }

    public int getIsShuangyiliu() {
        return isShuangyiliu;
    }

    public void setIsShuangyiliu(int isShuangyiliu) {
        this.isShuangyiliu = isShuangyiliu;
    }

    public String getSubordinateTo() {
        return subordinateTo;
    }

    public void setSubordinateTo(String subordinateTo) {
        this.subordinateTo = subordinateTo;
    }

    public String getHeat() {
        return heat;
    }

    public void setHeat(String heat) {
        this.heat = heat;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getAcademicianNumber() {
        return academicianNumber;
    }

    public void setAcademicianNumber(String academicianNumber) {
        this.academicianNumber = academicianNumber;
    }

    public String getMasterNumber() {
        return masterNumber;
    }

    public void setMasterNumber(String masterNumber) {
        this.masterNumber = masterNumber;
    }

    public String getDoctorNumber() {
        return doctorNumber;
    }

    public void setDoctorNumber(String doctorNumber) {
        this.doctorNumber = doctorNumber;
    }

    public String getOfficialWebsite() {
        return officialWebsite;
    }

    public void setOfficialWebsite(String officialWebsite) {
        this.officialWebsite = officialWebsite;
    }

    public String getRecruitStuPhone() {
        return recruitStuPhone;
    }

    public void setRecruitStuPhone(String recruitStuPhone) {
        this.recruitStuPhone = recruitStuPhone;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getComprehensiveRanking() {
        return comprehensiveRanking;
    }

    public void setComprehensiveRanking(String comprehensiveRanking) {
        this.comprehensiveRanking = comprehensiveRanking;
    }

    public String getSchoolLocation() {
        return schoolLocation;
    }

    public void setSchoolLocation(String schoolLocation) {
        this.schoolLocation = schoolLocation;
    }

    public String getSchoolLocationCity() {
        return schoolLocationCity;
    }

    public void setSchoolLocationCity(String schoolLocationCity) {
        this.schoolLocationCity = schoolLocationCity;
    }

    public String getSchoolNature() {
        return schoolNature;
    }

    public void setSchoolNature(String schoolNature) {
        this.schoolNature = schoolNature;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getGraduating() {
        return graduating;
    }

    public void setGraduating(String graduating) {
        this.graduating = graduating;
    }

    public String getJobProspects() {
        return jobProspects;
    }

    public void setJobProspects(String jobProspects) {
        this.jobProspects = jobProspects;
    }

    public String getLivingAccommodations() {
        return livingAccommodations;
    }

    public void setLivingAccommodations(String livingAccommodations) {
        this.livingAccommodations = livingAccommodations;
    }

    public int getIsColl() {
        return isColl;
    }

    public void setIsColl(int isColl) {
        this.isColl = isColl;
    }

    /**
     * Static accessor for the constant; it reads the class-level value, not anything from an
     * instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
