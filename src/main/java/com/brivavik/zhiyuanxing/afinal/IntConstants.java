/*
 * Integer codes kept in one place so callers share the same values; each constant here is
 * distinct, from 1 to 5.
 */
package com.brivavik.zhiyuanxing.afinal;

public class IntConstants {
    /** 获取缓存 成功 */
    public static final int GET_CACHE_SUCCESS = 1;

    /** 从已加志愿中进入 */
    public static final int add_volunteer_into = 2;
    /** 从我的中进入 */
    public static final int mine_into = 3;
    /** 搜索专业的结果 */
    public static final int search_major_success = 4;
    /** 高考分数,登录 */
    public static final int reCollegeOld_to_login = 5;
}
