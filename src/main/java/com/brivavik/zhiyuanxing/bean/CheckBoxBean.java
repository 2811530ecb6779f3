/*
 * Holds one elective subject for a check-box list: its 1-based position as a string, its name, and
 * whether it is ticked. checked defaults to false.
 */
package com.brivavik.zhiyuanxing.bean;

/** 选考科目 */
public class CheckBoxBean {

    private String id;//科目在数组中的序号，从 1 开始
    private String data;//科目名称
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
