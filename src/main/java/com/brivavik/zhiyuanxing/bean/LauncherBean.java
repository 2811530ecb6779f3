/*
 * Carries the relative path of the launch screen's background picture.
 */
package com.brivavik.zhiyuanxing.bean;

/** 启动页背景图 */
public class LauncherBean {

    private String pictureLink;//图片路径，拼在文件服务器地址后

    public String getPictureLink() {
        return pictureLink;
    }

    public void setPictureLink(String pictureLink) {
        this.pictureLink = pictureLink;
    }
}
