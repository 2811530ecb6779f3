/*
 * Message posted on EventBus. Receivers branch on code and read info, whose meaning changes with
 * the code.
 */
package com.brivavik.zhiyuanxing.eventbus;

/**
 * EventBus 消息。code 1：图片缓存大小（info 为格式化后的大小）；code 4：专业搜索内容（info）。
 */
public class MyEvent {

    private int code;
    private String info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
