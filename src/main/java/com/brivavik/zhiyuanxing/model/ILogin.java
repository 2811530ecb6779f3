package com.brivavik.zhiyuanxing.model;

/**
 * 登录模块请求接口
 */
public interface ILogin {

    /**
     * 注册
     */
    void register(String phone, String pwd, String parentPhone, String subjects, String birthplace, int isLiberal, int isNewGaokao,
                  String chinese, String math, String english, String physical, String chemistry, String biology, String history,
                  String geography, String politics, String forecast, String total, String domesticTuition, String foreignTuition);

    /**
     * 发送验证码
     */
    void sendCode(String phone);

    /**
     * 校验验证码
     */
    void codeSearch(String phone, String code);

    /**
     * 手机号是否已注册
     */
    void isExistPhone(String phone);

    /**
     * 修改用户信息
     */
    void updateUser(String pid, String name, int sex, String parent, String school, String hometown, String chinese,
                    String math, String english, String integrated, String physics, String chemistry, String biology,
                    String history, String geography, String political, String score, String total, String subjects,
                    String location, String gaokaoTime, int isLiberal, int isNewGaokao, String clazz, int userTypeNum,
                    String domesticTuition, String foreignTuition);

    /**
     * 查询用户信息
     */
    void selectUserByPid(String pid);

    /**
     * 登录
     */
    void login(String phone, String password);

    /**
     * 忘记密码
     */
    void forgetPwd(String phone, String password);

    /**
     * 启动页图片
     */
    void searchBean();

    /**
     * 用户协议
     */
    void selectUserProtocol();
}
