/*
 * Drives LoginImpl requests through loginCall against the test server and checks each answer as
 * "ok:" plus the body or "err:" plus a code. It covers the phone check before and after
 * registering, a repeated registration, and what login returns.
 */
package com.brivavik.zhiyuanxing.model;

import com.alibaba.fastjson.JSONObject;
import com.brivavik.zhiyuanxing.AppRobolectric;
import com.brivavik.zhiyuanxing.bean.LoginBean;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The backend stand-in as the app's request classes reach it through XUtils. */
public class BackendRequestsTest extends AppRobolectric {

    @Test
    public void registeredUserLogsInWithWhatWasSent() {
        String phone = newPhone();
        assertEquals("ok:", loginCall(l -> l.isExistPhone(phone)));
        // substring(3) drops the "ok:" prefix, leaving the new user's id.
        String uid = register(phone).substring(3);
        // Once the phone is registered, the existence check answers with error 40004, and
        // registering the phone again gives 400107.
        assertEquals("err:40004", loginCall(l -> l.isExistPhone(phone)));
        assertEquals("err:400107", register(phone));
        String user = loginCall(l -> l.login(phone, "secret1")).substring(3);
        assertEquals(uid, FastJsonUtils.getResult(user, LoginBean.class).getPid());
        JSONObject sent = JSONObject.parseObject(user);
        // The login answer echoes the registered area and scores but has no password field;
        // getString gives null, which is printed as "null".
        assertEquals("河南 120 601 null", sent.getString("birthplace") + " " + sent.getString("chineseScore") + " "
                + sent.getString("totalScore") + " " + sent.getString("password"));
    }

    private static String register(String phone) {
        return loginCall(l -> l.register(phone, "secret1", phone, "", "河南", 2, 2, "120", "130", "125", "90", "80",
                "56", "", "", "", "", "601", "", ""));
    }
}
