/*
 * Builds each server endpoint URL as a static constant from one base address, so changing the host
 * needs only the system property. Each private strN prefix names a server module path, and each
 * public constant appends an endpoint name ending in .ph. For example, login resolves to HTTP_URL
 * followed by /appVolUser/login.ph.
 */
package com.brivavik.zhiyuanxing.http;

/**
 * All fields are computed once when the class is first loaded. The zhiyuanxing.http_url and
 * zhiyuanxing.file_url properties must therefore be set before any code touches this class, and
 * later changes to them have no effect.
 */
public class UrlConstants {
    //服务器地址（系统属性 zhiyuanxing.http_url 可改）
    public final static String HTTP_URL = System.getProperty("zhiyuanxing.http_url", "http://203.0.113.1:8090");

    //图片、静态页面地址（系统属性 zhiyuanxing.file_url 可改）
    public final static String FILE_URL = System.getProperty("zhiyuanxing.file_url", "http://203.0.113.10:8090");

    /**
     * Declaration order matters here: each prefix is built from HTTP_URL and must be declared
     * before the constants that use it.
     */
    private final static String str1 = HTTP_URL + "/appVolPolicyNews/";

    /**
     * 政策列表分页查询
     */
    public final static String searchPolicyForPage = str1 + "searchForPage.ph";

    /**
     * 政策列表详情查询
     */
    public final static String selectDetail = str1 + "selectDetail.ph";

    /**
     * The headline detail endpoint has the same name, selectDetail.ph, as the policy detail
     * endpoint; only the prefix tells them apart.
     */
    private final static String str2 = HTTP_URL + "/appVolHeadline/";

    /**
     * 查询头条详情和首页展示头条
     */
    public final static String searchTopAll = str2 + "searchAll.ph";

    /**
     * 头条详情查询
     */
    public final static String selectTopDetail = str2 + "selectDetail.ph";


    /**
     * Prefix for the college endpoints: lists, score lines, enrolment plans, details and the
     * recommendation queries for both exam systems.
     */
    private final static String str3 = HTTP_URL + "/appVolSchool/";

    /**
     * 高校列表分页
     */
    public final static String searchListByPage = str3 + "searchListByPage.ph";

    /**
     * 高校列表查询
     */
    public final static String selectBeanList = str3 + "selectBeanList.ph";

    /**
     * 高校分数
     */
    public final static String selectBeanListByMajorPid = str3 + "selectBeanListByMajorPid.ph";

    /**
     * 查询高校计划招生
     */
    public final static String selectSchoolEnrolmentPlan = str3 + "selectSchoolEnrolmentPlan.ph";

    /**
     * 查询大学详情
     */
    public final static String searchBeanByPid = str3 + "searchBeanByPid.ph";

    /**
     * 查询冲稳保保
     */
    public final static String searchRecommendCollegeOrdinaryForPage = str3 + "searchRecommendCollegeOrdinaryForPage.ph";

    /**
     * 3+3新高考冲稳保保
     */
    public final static String searchRecommendCollegeNewForPage = str3 + "searchRecommendCollegeNewForPage.ph";

    /**
     * 查询学校个数和专业数
     */
    public final static String searchRecommendSchoolNumber = str3 + "searchRecommendSchoolNumber.ph";


    /**
     * Prefix for listing the user's saved items and adding new ones.
     */
    private final static String str4 = HTTP_URL + "/appVolCollectionRecord/";

    /**
     * 分页查询我的收藏
     */
    public final static String selectListByMy = str4 + "selectListByMy.ph";

    /**
     * 添加收藏
     */
    public final static String insertSelective = str4 + "insertSelective.ph";

    /**
     * Prefix for the major endpoints. selectBeanListBySchoolPidMajor further down also builds on
     * this prefix, not on str6.
     */
    private final static String str5 = HTTP_URL + "/appVolMajor/";

    /**
     * 专业分页查询
     */
    public final static String searchForPage = str5 + "searchForPage.ph";


    /**
     * 根据专业id查分数线
     */
    public final static String selectBeanByPid = str5 + "selectBeanByPid.ph";


    /**
     * Prefix for the score lookups keyed by school id.
     */
    private final static String str6 = HTTP_URL + "/appVolSchoolFractional/";

    /**
     * 根据学校id查分数
     */
    public final static String selectBeanListBySchoolPid = str6 + "selectBeanListBySchoolPid.ph";

    /**
     * 根据学校id查专业
     */
    public final static String selectBeanListBySchoolPidMajor = str5 + "selectBeanListBySchoolPid.ph";

    /**
     * Prefix for login, registration, verification codes, password reset and profile data.
     */
    private final static String str7 = HTTP_URL + "/appVolUser/";

    /**
     * 登录
     */
    public final static String login = str7 + "login.ph";

    /**
     * 注册
     */
    public final static String register = str7 + "register.ph";

    /**
     * 发送验证码
     */
    public final static String sendCode = str7 + "sendCode.ph";

    /**
     * 忘记密码
     */
    public final static String forgetPwd = str7 + "forgetPwd.ph";

    /**
     * 验证码验证
     */
    public final static String codeSearch = str7 + "codeSearch.ph";

    /**
     * 判断是否存在用户
     */
    public final static String isExistPhone = str7 + "isExistPhone.ph";

    /**
     * 页面获取UserId
     */
    public final static String selectUserByPid = str7 + "selectUserByPid.ph";

    /**
     * 存储完善资料
     */
    public final static String updateUser = str7 + "updateUser.ph";

    /**
     * 获取信息
     */
    public final static String selectUserInfoByComplete = str7 + "selectUserInfoByComplete.ph";

    /**
     * Prefix for saving, listing and duplicate-checking the user's application records.
     */
    private final static String str8 = HTTP_URL + "/appVolVolunteerRecord/";


    /**
     * 存储报考信息转换对象
     */
    public final static String insertBean = str8 + "insertBean.ph";

    /**
     * 根据用户id查询报考记录
     */
    public final static String selectBeanListByUserId = str8 + "selectBeanListByUserId.ph";

    /**
     * 判断校区重复
     */
    public final static String judgeIsExist = str8 + "judgeIsExist.ph";

    /**
     * Prefix for the provincial control-line lookup by province.
     */
    private final static String str9 = HTTP_URL + "/appVolProvincialLine/";


    /**
     * 按省份查询省控线
     */
    public final static String selectByProvince = str9 + "selectByProvince.ph";

    /**
     * Prefix for the picture query.
     */
    private final static String str10 = HTTP_URL + "/appVolPicture/";


    /**
     * 查询图片
     */
    public final static String searchBean = str10 + "searchBean.ph";

    /**
     * Holds the same module path as str7, so the protocol endpoint sits under the user module.
     */
    private final static String str11 = HTTP_URL + "/appVolUser/";


    /**
     * 查询用户协议
     */
    public final static String selectUserProtocol = str11 + "selectUserProtocol.ph";

    /**
     * The version check reuses the endpoint name selectDetail.ph under its own module prefix.
     */
    private final static String str12 = HTTP_URL + "/appVolUpdateVersion/";


    /**
     * 查询版本更新
     */
    public final static String versonUpdate = str12 + "selectDetail.ph";

}
