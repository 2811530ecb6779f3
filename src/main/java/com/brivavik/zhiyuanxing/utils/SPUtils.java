/*
 * Stores login, profile and exam-score settings in one app-private SharedPreferences file, read
 * and written through static methods. init must run before any getter or setter, since they all
 * use the static sp field it fills. The first call's file name wins, and later calls return the
 * same instance whatever spName they pass. Setters use apply, so a write is visible to readers at
 * once and reaches disk in the background. String getters return null when unset; flag and int
 * getters return the default each one names.
 */
package com.brivavik.zhiyuanxing.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    /**
     * Static so the accessors need no instance; it stays null until the first init call.
     */
    private static SharedPreferences sp;
    private static SPUtils instance;

    private SPUtils(Context context, String spName) {
        // The application context is used so a short-lived Activity passed in is not kept alive by
        // the static field.
        sp = context.getApplicationContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * 通过双重检索锁方式初始化对象，保证线程安全
     *
     * @param context
     */
    public static SPUtils init(Context context, String spName) {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both passed the first check from each building an instance.
        if (instance == null) {
            synchronized (SPUtils.class) {
                if (instance == null) {
                    instance = new SPUtils(context, spName);
                }
            }
        }

        return instance;
    }

    // The password is not kept on the device: a stored one is removed.
    public static void setActAndPwd(String account, String password,String uid) {
        // Account, uid and the removal of "pwd" go through one editor, so apply commits them
        // together.
        sp.edit().putString("account", account).remove("pwd").putString("uid", uid).apply();
    }

    public static String getAccount() {
        return sp.getString("account", null);
    }

    public static String getPwd() {
        // Returns null after setActAndPwd has run, since that call removes the key.
        return sp.getString("pwd", null);
    }

    public static String getUid() {
        return sp.getString("uid", null);
    }


    public static Boolean isLogin() {
        // An unset value counts as logged out.
        return sp.getBoolean("loginState", false);
    }

    public static void setLoginState(boolean loginState) {
        sp.edit().putBoolean("loginState", loginState).apply();
    }

    /**
     * 首次进入app标识位
     *
     * @param isFirstInto
     */
    public static void setIsFirstInto(boolean isFirstInto) {
        sp.edit().putBoolean("isFirstInto", isFirstInto).apply();
    }

    public static Boolean isFirstInto() {
        // Defaults to true, so a fresh install reports a first entry until false is stored through
        // setIsFirstInto.
        return sp.getBoolean("isFirstInto", true);
    }

    public static void setIsPerfect(boolean isPerfect) {
        sp.edit().putBoolean("isPerfect", isPerfect).apply();
    }

    public static Boolean isPerfect() {
        return sp.getBoolean("isPerfect", false);
    }

    /**
     * 生源地
     *
     * @param localArea
     */
    public static void setLocalArea(String localArea) {
        sp.edit().putString("localArea", localArea).apply();
    }

    public static String getLocalArea() {
        return sp.getString("localArea", null);
    }

    /**
     * 是否是文科生
     *
     * @param isWenKe
     */
    public static void setIsWenKe(int isWenKe) {
        // Kept as an int rather than a boolean; getIsWenKe returns -1 when the value was never
        // stored.
        sp.edit().putInt("isWenKe", isWenKe).apply();
    }

    public static int getIsWenKe() {
        return sp.getInt("isWenKe", -1);
    }

    /**
     * 选考科目
     *
     * @param subjects
     */
    public static void setSubject(String subjects) {
        // All selected subjects are kept as one string; joining and splitting them is left to
        // callers.
        sp.edit().putString("subjects", subjects).apply();
    }

    public static String getSubject() {
        return sp.getString("subjects", null);
    }

    /**
     * 是否是新高考
     *
     * @param isNewGaokao
     */
    public static void setIsNewGaokao(int isNewGaokao) {
        // Follows the same convention as isWenKe: getIsNewGaokao returns -1 when unset.
        sp.edit().putInt("isNewGaokao", isNewGaokao).apply();
    }

    public static int getIsNewGaokao() {
        return sp.getInt("isNewGaokao", -1);
    }

    public static void setYuWenScore(String yuWenScore) {
        // Each subject score is stored as the caller's text, with no numeric check, under its own
        // key.
        sp.edit().putString("yuWenScore", yuWenScore).apply();
    }

    public static String getYuWenScore() {
        return sp.getString("yuWenScore", null);
    }

    public static void setShuXueScore(String shuXueScore) {
        sp.edit().putString("shuXueScore", shuXueScore).apply();
    }

    public static String getShuXueScore() {
        return sp.getString("shuXueScore", null);
    }

    public static void setWaiYuScore(String waiYuScore) {
        sp.edit().putString("waiYuScore", waiYuScore).apply();
    }

    public static String getWaiYuScore() {
        return sp.getString("waiYuScore", null);
    }

    public static void setWuLiScore(String wuLiScore) {
        sp.edit().putString("wuLiScore", wuLiScore).apply();
    }

    public static String getWuLiScore() {
        return sp.getString("wuLiScore", null);
    }

    public static void setHuaXueScore(String huaXueScore) {
        sp.edit().putString("huaXueScore", huaXueScore).apply();
    }

    public static String getHuaXueScore() {
        return sp.getString("huaXueScore", null);
    }

    public static void setShengWuScore(String shengWuScore) {
        sp.edit().putString("shengWuScore", shengWuScore).apply();
    }

    public static String getShengWuScore() {
        return sp.getString("shengWuScore", null);
    }

    public static void setLiShiScore(String liShiScore) {
        sp.edit().putString("liShiScore", liShiScore).apply();
    }

    public static String getLiShiScore() {
        return sp.getString("liShiScore", null);
    }

    public static void setDiLiScore(String diLiScore) {
        sp.edit().putString("diLiScore", diLiScore).apply();
    }

    public static String getDiLiScore() {
        return sp.getString("diLiScore", null);
    }

    public static void setZhengZhiScore(String zhengZhiScore) {
        sp.edit().putString("zhengZhiScore", zhengZhiScore).apply();
    }

    public static String getZhengZhiScore() {
        return sp.getString("zhengZhiScore", null);
    }

    public static void setZongHeScore(String zongHeScore) {
        sp.edit().putString("zongHeScore", zongHeScore).apply();
    }

    public static String getZongHeScore() {
        return sp.getString("zongHeScore", null);
    }

    //高考总分
    public static void setTotalScore(String totalScore) {
        // totalScore and totalScoreFirst are separate keys, and setting one does not touch the
        // other.
        sp.edit().putString("totalScore", totalScore).apply();
    }

    public static String getTotalScore() {
        return sp.getString("totalScore", null);
    }

    public static void setTotalScoreFirst(String totalScoreFirst) {
        sp.edit().putString("totalScoreFirst", totalScoreFirst).apply();
    }

    public static String getTotalScoreFirst() {
        return sp.getString("totalScoreFirst", null);
    }

    //学费
    public static void setXuefei(String xuefei) {
        sp.edit().putString("xuefei", xuefei).apply();
    }

    public static String getXuefei() {
        return sp.getString("xuefei", null);
    }


    //用户名
    public static void setName(String name) {
        // The display name is kept apart from the login account, so the two can differ.
        sp.edit().putString("name", name).apply();
    }

    public static String getName() {
        return sp.getString("name", null);
    }

}
