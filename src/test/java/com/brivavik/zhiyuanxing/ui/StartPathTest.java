package com.brivavik.zhiyuanxing.ui;

import com.brivavik.zhiyuanxing.AppRobolectric;
import com.brivavik.zhiyuanxing.ui.activity.MainAct;
import com.brivavik.zhiyuanxing.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartPathTest extends AppRobolectric {

    @Test
    public void firstRunOldReachesMain() {
        MainAct main = firstRunOld("河南", "120", "130", "125", "90", "80", "85");
        assertEquals("河南", SPUtils.getLocalArea());
        assertEquals("630", SPUtils.getTotalScore());
        pump(1000);
        System.out.println(texts(main.getWindow().getDecorView()));
    }

    @Test
    public void firstRunNewReachesMain() {
        MainAct main = firstRunNew("浙江", new int[]{0, 2, 4}, "120", "130", "125", "260");
        assertEquals("1,3,5", SPUtils.getSubject());
        pump(1000);
        System.out.println(texts(main.getWindow().getDecorView()));
    }

    @Test
    public void signUp() {
        firstRunOld("河南", "120", "130", "125", "90", "80", "85");
        String phone = signUpAndLogIn(true);
        assertEquals(phone, SPUtils.getAccount());
        assertEquals(true, SPUtils.isLogin());
    }
}
