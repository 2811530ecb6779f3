/*
 * One category of majors with its id, name, count text and member majors.
 */
package com.brivavik.zhiyuanxing.bean;

import java.util.List;

public class KaiSheZYBean {
    public String catePid;
    public String cateName;
    public String majorNumber;

    public List<MajorListBean> majorList;

    /**
     * Non-static, so each instance is tied to an enclosing KaiSheZYBean.
     */
    public class MajorListBean {
        public String majorPid;
        public String majorName;
    }
}
