package com.brivavik.zhiyuanxing.model;

/**
 * 我的模块请求接口
 */
public interface IMine {

    /**
     * 查询我收藏列表
     */
    void selectListByMy(String userId, String province, int type, int page);

    /**
     * 志愿表
     */
    void selectBeanListByUserId(String userId);

    /**
     * 获取版本信息
     */
    void selectDetail();
}
