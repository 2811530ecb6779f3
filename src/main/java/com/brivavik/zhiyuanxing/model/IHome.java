package com.brivavik.zhiyuanxing.model;

/**
 * 首页请求接口
 */
public interface IHome {

    /**
     * 查询推荐院校列表
     */
    void searchRecommendCollegeOrdinaryForPage(String forecastScore, int type, int types, String birthplace, int page);

    /**
     * 新高考查询推荐的院校
     */
    void searchRecommendCollegeNewForPage(String subjects, String birthplace, String totalScore, int page);

    /**
     * 搜索高校列表
     */
    void searchListByPage(String name, int type, int level, int property, String area, String category, String birthplace, int page);

    /**
     * 名称搜索
     */
    void searchForPage(int type, String name, int page);

    /**
     * 院校详情
     */
    void searchBeanByPid(String pid, String userId);

    /**
     * 获取招生计划
     */
    void selectSchoolEnrolmentPlan(String schoolPid, String year, String province);

    /**
     * 学校分数线
     */
    void selectBeanListBySchoolPid(String schoolPid, String province);

    /**
     * 收藏或取消
     */
    void insertSelective(int types, String userPid, String schoolPid);

    /**
     * 学校专业列表
     */
    void selectBeanListBySchoolPid(String pid);

    /**
     * 专业详情
     */
    void selectBeanByPid(String pid);

    /**
     * 查询开设这个专业的大学
     */
    void selectBeanListByMajorPid(String pid, String province, int page);

    /**
     * 个人信息
     */
    void selectUserInfoByComplete(String userId);

    /**
     * 判断志愿记录是否存在
     */
    void judgeIsExist(String userId);

    /**
     * 通过name模糊查询学校
     */
    void selectBeanList(String name, String totalscore, String province);

    /**
     * 添加一个志愿
     */
    void insertBean(String userId, String schoolPids, String totalScore, String province);

    /**
     * 政策新闻列表
     */
    void searchForPage(int page);

    /**
     * 政策新闻详情
     */
    void selectDetail(String pid);

    /**
     * 查询推荐院校数量
     */
    void searchRecommendSchoolNumber(String forecastScore, int types, String birthplace);

    /**
     * 头条集合
     */
    void searchTopAll();

    /**
     * 头条详情
     */
    void selectTopDetail(String pid);

    /**
     * 省份分数线
     */
    void selectByProvince(String province);
}
