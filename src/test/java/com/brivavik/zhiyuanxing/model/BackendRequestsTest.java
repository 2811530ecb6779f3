package com.brivavik.zhiyuanxing.model;

import com.alibaba.fastjson.JSONObject;
import com.brivavik.zhiyuanxing.AppRobolectric;
import com.brivavik.zhiyuanxing.bean.CollegeListBean;
import com.brivavik.zhiyuanxing.bean.LoginBean;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.model.impl.HomeImpl;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

/** The backend stand-in as the app's request classes reach it through XUtils. */
public class BackendRequestsTest extends AppRobolectric {

    @Test
    public void registeredUserLogsInWithWhatWasSent() {
        String phone = newPhone();
        assertEquals("ok:", loginCall(l -> l.isExistPhone(phone)));
        String uid = register(phone).substring(3);
        assertEquals("err:40004", loginCall(l -> l.isExistPhone(phone)));
        assertEquals("err:400107", register(phone));
        String user = loginCall(l -> l.login(phone, "secret1")).substring(3);
        assertEquals(uid, FastJsonUtils.getResult(user, LoginBean.class).getPid());
        JSONObject sent = JSONObject.parseObject(user);
        assertEquals("河南 120 601 null", sent.getString("birthplace") + " " + sent.getString("chineseScore") + " "
                + sent.getString("totalScore") + " " + sent.getString("password"));
    }

    @Test
    public void loginRefusesAWrongPasswordAndAnUnknownPhone() {
        String phone = newPhone();
        register(phone);
        assertEquals("err:400102", loginCall(l -> l.login(phone, "secret2")));
        assertEquals("err:40007", loginCall(l -> l.login(newPhone(), "secret1")));
    }

    @Test
    public void smsCodeMustBeTheOneSentAndFresh() {
        String phone = newPhone();
        assertEquals("ok:", loginCall(l -> l.sendCode(phone)));
        String code = smsCode(phone);
        String wrong = code.equals("000000") ? "000001" : "000000";
        assertEquals("err:400109", loginCall(l -> l.codeSearch(phone, wrong)));
        assertEquals("ok:", loginCall(l -> l.codeSearch(phone, code)));
        server.store().codes.get(phone).issuedAt -= Store.CODE_LIFETIME_MS + 1;
        assertEquals("err:400104", loginCall(l -> l.codeSearch(phone, code)));
    }

    @Test
    public void collegeListPagesUpToItsLastPage() {
        Set<String> schools = new HashSet<>();
        int page = 1;
        CollegeListBean bean;
        do { // as CollegeListAct pages: the next page is the one returned + 1, up to total pages
            int asked = page;
            AtomicReference<String> answer = new AtomicReference<>();
            new HomeImpl() {
                @Override
                protected void _onSuccess(String result) {
                    answer.set(result);
                }

                @Override
                protected void _onError(Throwable ex, String code) {
                    answer.set("err:" + code);
                }

                @Override
                protected void _onFinished() {
                }
            }.searchListByPage("", -1, -1, -1, "", "", "河南", asked);
            pumpUntil(() -> answer.get() != null);
            bean = FastJsonUtils.getResult(answer.get(), CollegeListBean.class);
            bean.rows.forEach(row -> schools.add(row.schoolPid));
            page = bean.page + 1;
        } while (bean.page < bean.total);
        assertEquals("3 2 22", bean.page + " " + bean.rows.size() + " " + schools.size());
    }

    private static String register(String phone) {
        return loginCall(l -> l.register(phone, "secret1", phone, "", "河南", 2, 2, "120", "130", "125", "90", "80",
                "56", "", "", "", "", "601", "", ""));
    }
}
