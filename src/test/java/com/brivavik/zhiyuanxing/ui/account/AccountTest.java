/*
 * Drives the account screens end to end on Robolectric. Each test either starts from a first run
 * through firstRunOld or launches a screen directly, and registers users through LoginImpl or
 * RegisterAct. It then types into and taps LoginAct, RegisterAct, ForgetPwdAct, UserAgreementAct
 * and PerfectInfoAct, pumping the main looper until server answers land. Outcomes are read from
 * toasts, SPUtils, LoginBean and the server's user and code store. Tests also edit that store
 * directly to set up a case. The private helpers at the end wrap typing, tapping, toast reading
 * and picker selection.
 */
package com.brivavik.zhiyuanxing.ui.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivavik.zhiyuanxing.AppRobolectric;
import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.bean.LoginBean;
import com.brivavik.zhiyuanxing.ui.activity.ForgetPwdAct;
import com.brivavik.zhiyuanxing.ui.activity.LoginAct;
import com.brivavik.zhiyuanxing.ui.activity.MainAct;
import com.brivavik.zhiyuanxing.ui.activity.PerfectInfoAct;
import com.brivavik.zhiyuanxing.ui.activity.ReCollegeOldAct;
import com.brivavik.zhiyuanxing.ui.activity.RegisterAct;
import com.brivavik.zhiyuanxing.ui.activity.UserAgreementAct;
import com.brivavik.zhiyuanxing.ui.activity.VolunteerAct;
import com.brivavik.zhiyuanxing.ui.activity.WelcomeAct;
import com.brivavik.zhiyuanxing.ui.fragment.HomeFrag;
import com.brivavik.zhiyuanxing.utils.SPUtils;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: log in, register with an SMS code, user agreement, forgotten password, completing the profile. */
public class AccountTest extends AppRobolectric {

    /**
     * These are the six scores in the order firstRunOld types them: Chinese, maths, foreign
     * language, physics, chemistry and biology. Their sum, 120+130+125+90+80+85 = 630, is checked
     * after registration.
     */
    private static final String[] SCORES = {"120", "130", "125", "90", "80", "85"};

    @Test
    public void logInFromTheVolunteerTab() {
        MainAct main = firstRunOld("河南", SCORES);
        String phone = newPhone();
        String uid = register(phone, "123456");
        // Writing the name straight into the server's stored user makes the login answer carry it,
        // so SPUtils.getName can be checked afterwards.
        server.store().users.get(uid).put("name", "张三");
        LoginAct login = openLogin(main);
        View button = login.findViewById(R.id.tv_login);
        EditText pwd = login.findViewById(R.id.edt_pwd);
        // Dropping the first digit leaves 10 digits, and the button stays disabled even with a
        // valid password.
        put(login, R.id.edt_phone, phone.substring(1));
        put(login, R.id.edt_pwd, "123456");
        assertFalse(button.isEnabled());
        put(login, R.id.edt_phone, phone);
        // A five-character password also keeps the button disabled; the full phone with "123456"
        // enables it.
        put(login, R.id.edt_pwd, "12345");
        assertFalse(button.isEnabled());
        put(login, R.id.edt_pwd, "123456");
        assertTrue(button.isEnabled());

        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Each tap on the eye switches between hiding and showing the password.
        click(login, R.id.img_pwd_eye);
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(login, R.id.img_pwd_eye);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        click(login, R.id.tv_login);
        // Login finishes only after the server answer arrives on the main looper, so the test
        // waits for it.
        pumpUntil(login::isFinishing);
        assertEquals(uid, LoginBean.getLoginBean().getPid());
        assertEquals(phone, SPUtils.getAccount());
        assertNull(SPUtils.getPwd()); // the password is not kept on the device
        assertEquals(uid, SPUtils.getUid());
        assertTrue(SPUtils.isLogin());
        assertEquals("张三", SPUtils.getName());
        Intent last = shadowOf(login).peekNextStartedActivity();
        // Logging in from the 志愿 tab just closes LoginAct; it starts no new MainAct, unlike the
        // recommendations path below.
        assertTrue(last == null || !MainAct.class.getName().equals(last.getComponent().getClassName()));
    }

    @Test
    public void logInFromRecommendationsGoesToMain() {
        MainAct main = firstRunOld("河南", SCORES);
        String phone = newPhone();
        register(phone, "123456");
        // The rl_chong card of HomeFrag opens ReCollegeOldAct, and its login button leads to
        // LoginAct.
        fragmentView(main, HomeFrag.class).findViewById(R.id.rl_chong).performClick();
        ReCollegeOldAct recommend = follow(main, ReCollegeOldAct.class);
        recommend.findViewById(R.id.tv_login).performClick();
        LoginAct login = follow(recommend, LoginAct.class);
        logIn(login, phone, "123456");
        pumpUntil(login::isFinishing);
        // After that login, both LoginAct and the recommendation screen close, and MainAct is
        // started fresh.
        assertTrue(recommend.isFinishing());
        assertEquals(MainAct.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logInTellsUnknownPhoneAndWrongPasswordApart() {
        String phone = newPhone();
        register(phone, "123456");
        LoginAct login = launch(LoginAct.class);
        String stranger = newPhone();
        logIn(login, stranger, "123456");
        pumpUntil(() -> "该账号不存在".equals(toast()));
        // The typed account is kept in SPUtils even though the login failed.
        assertEquals(stranger, SPUtils.getAccount());

        logIn(login, phone, "654321");
        pumpUntil(() -> "登录密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(SPUtils.isLogin());
    }

    @Test
    public void loginRegisterAndResetRefuseAMalformedPhoneBeforeAnyRequest() {
        // This is an 11-digit number that the app's own format check rejects, so each screen
        // should refuse it locally.
        String bad = "12345678901";
        LoginAct login = launch(LoginAct.class);
        logIn(login, bad, "123456");
        assertRefused("手机号格式不正确");

        RegisterAct register = launch(RegisterAct.class);
        // fill asserts that the confirm button is enabled, so the refusal comes from the phone
        // check rather than from a disabled button.
        fill(register, bad, "123456", "123456");
        click(register, R.id.tv_confirm);
        assertRefused("手机号格式不正确");

        ForgetPwdAct forget = launch(ForgetPwdAct.class);
        fill(forget, bad, "123456", "123456");
        click(forget, R.id.tv_confirm);
        assertRefused("手机号格式不正确");
        assertFalse(SPUtils.isLogin());
    }

    @Test
    public void registerWithAnSmsCode() {
        MainAct main = firstRunOld("河南", SCORES);
        LoginAct login = openLogin(main);
        click(login, R.id.tv_register);
        RegisterAct register = follow(login, RegisterAct.class);
        TextView time = register.findViewById(R.id.timeBtn);
        String phone = newPhone();
        // The code button stays disabled until a phone is typed.
        assertFalse(time.isEnabled());
        put(register, R.id.edt_phone, phone);
        assertTrue(time.isEnabled());
        click(register, R.id.timeBtn);
        // The countdown starts only after the server accepts the request, and one second of looper
        // time moves it from 60 to 59.
        pumpUntil(() -> "60秒".equals(time.getText().toString()));
        assertFalse(time.isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59秒", time.getText().toString());

        // smsCode reads the last code the server printed to System.out for this phone.
        put(register, R.id.edt_yzm, smsCode(phone));
        put(register, R.id.edt_pwd, "abc123");
        click(register, R.id.tv_confirm);
        pumpUntil(register::isFinishing);
        // A successful registration closes RegisterAct, LoginAct and the MainAct that opened them,
        // and logs the user in.
        assertTrue(login.isFinishing());
        assertTrue(main.isFinishing());
        String uid = SPUtils.getUid();
        assertEquals(phone, SPUtils.getAccount());
        assertTrue(SPUtils.isLogin());
        JSONObject user = server.store().users.get(uid);
        assertEquals("abc123", user.getString("password"));
        assertEquals(phone, user.getString("parentPhone"));
        assertEquals("河南", user.getString("birthplace"));
        // Both flags hold the values that firstRunOld's first run left in SPUtils, which register
        // sends on to the server.
        assertEquals(2, user.getIntValue("isLiberal"));
        assertEquals(2, user.getIntValue("isNewGaokao"));
        String[] fields = {"chineseScore", "mathScore", "englishScore", "physicsScore", "chemistryScore", "biologyScore"};
        for (int i = 0; i < fields.length; i++) assertEquals(SCORES[i], user.getString(fields[i]));
        assertEquals("630", user.getString("totalScore"));

        Intent next = shadowOf(register).getNextStartedActivity();
        // After registration, PerfectInfoAct opens with pageType 2: back is hidden and tv_right
        // lets the user skip straight to MainAct.
        assertEquals(2, next.getIntExtra("pageType", 0));
        PerfectInfoAct info = Robolectric.buildActivity(PerfectInfoAct.class, next).setup().get();
        assertEquals(View.GONE, info.findViewById(R.id.back).getVisibility());
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_right).getVisibility());
        click(info, R.id.tv_right);
        assertTrue(info.isFinishing());
        follow(info, MainAct.class);
    }

    @Test
    public void registerTellsTakenPhoneWrongAndExpiredCodeApart() {
        String taken = newPhone();
        register(taken, "123456");
        RegisterAct register = launch(RegisterAct.class);
        TextView time = register.findViewById(R.id.timeBtn);
        put(register, R.id.edt_phone, taken);
        click(register, R.id.timeBtn);
        pumpUntil(() -> "该账号已存在，不能重复注册".equals(toast()));
        // For a phone that is already taken, the countdown never starts and the server records no
        // code.
        assertEquals("获取验证码", time.getText().toString());
        assertFalse(server.store().codes.containsKey(taken));

        String phone = newPhone();
        put(register, R.id.edt_phone, phone);
        click(register, R.id.timeBtn);
        pumpUntil(() -> "60秒".equals(time.getText().toString()));
        String code = smsCode(phone);
        // The wrong code is chosen so that it can never equal the real one.
        fill(register, phone, "000000".equals(code) ? "111111" : "000000", "abc123");
        click(register, R.id.tv_confirm);
        pumpUntil(() -> "验证码不正确，请重新输入".equals(toast()));

        // Moving the code's issue time back six minutes makes the server treat it as expired. The
        // same correct code is then refused with the timeout message.
        server.store().codes.get(phone).issuedAt -= 6 * 60_000L;
        put(register, R.id.edt_yzm, code);
        click(register, R.id.tv_confirm);
        pumpUntil(() -> "验证码已超时，请重新获取".equals(toast()));
        assertFalse(register.isFinishing());
        assertFalse(SPUtils.isLogin());
    }

    @Test
    public void userAgreementShowsTheServersText() {
        MainAct main = firstRunOld("河南", SCORES);
        LoginAct login = openLogin(main);
        click(login, R.id.tv_register);
        RegisterAct register = follow(login, RegisterAct.class);
        click(register, R.id.tv_user_agreement);
        UserAgreementAct agreement = follow(register, UserAgreementAct.class);
        WebView web = agreement.findViewById(R.id.webView);
        pumpUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The WebView receives HTML, so both sides are reduced to their visible body text with
        // Jsoup. The "用户协议" check guards against comparing two empty texts.
        String expected = Jsoup.parse(server.store().seed.getString("protocol")).body().text();
        assertTrue(expected.contains("用户协议"));
        assertEquals(expected, Jsoup.parse(shadowOf(web).getLastLoadDataWithBaseURL().data).body().text());
    }

    @Test
    public void forgottenPasswordResetWithAnSmsCode() {
        MainAct main = firstRunOld("河南", SCORES);
        String phone = newPhone();
        register(phone, "123456");
        LoginAct login = openLogin(main);
        click(login, R.id.tv_forget_pwd);
        ForgetPwdAct forget = follow(login, ForgetPwdAct.class);
        TextView time = forget.findViewById(R.id.timeBtn);
        String stranger = newPhone();
        put(forget, R.id.edt_phone, stranger);
        click(forget, R.id.timeBtn);
        pumpUntil(() -> "该账号不存在".equals(toast()));
        // An unknown phone is refused before any code is issued.
        assertFalse(server.store().codes.containsKey(stranger));

        put(forget, R.id.edt_phone, phone);
        click(forget, R.id.timeBtn);
        pumpUntil(() -> "60秒".equals(time.getText().toString()));
        fill(forget, phone, smsCode(phone), "654321");
        click(forget, R.id.tv_confirm);
        pumpUntil(forget::isFinishing);
        // The reset closes ForgetPwdAct and the LoginAct below it. ForgetPwdAct starts a new
        // LoginAct, where the old password now fails and the new one works.
        assertTrue(login.isFinishing());

        LoginAct again = follow(forget, LoginAct.class);
        logIn(again, phone, "123456");
        pumpUntil(() -> "登录密码错误".equals(toast()));
        logIn(again, phone, "654321");
        pumpUntil(again::isFinishing);
        assertTrue(SPUtils.isLogin());
        follow(again, MainAct.class);
    }

    @Test
    public void completeTheProfileFromTheVolunteerTab() {
        MainAct main = firstRunOld("河南", SCORES);
        // This user is registered without a profile. The name and school are then set on the
        // server, so PerfectInfoAct must load them from there.
        String phone = signUpAndLogIn(false);
        JSONObject user = server.store().users.get(SPUtils.getUid());
        user.put("name", "张三");
        user.put("school", "第一中学");
        click(main, R.id.tv_volunteer);
        Intent next = shadowOf(main).getNextStartedActivity();
        // A logged-in user with an incomplete profile gets PerfectInfoAct with pageType 1, which
        // has no skip button.
        assertEquals(1, next.getIntExtra("pageType", 0));
        PerfectInfoAct info = Robolectric.buildActivity(PerfectInfoAct.class, next).setup().get();
        EditText name = info.findViewById(R.id.edt_name);
        // The form fills in only after the user data arrives from the server.
        pumpUntil(() -> "张三".equals(name.getText().toString()));
        assertEquals("第一中学", text(info, R.id.edt_schoolName));
        assertEquals(phone, text(info, R.id.tv_phone));
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年", text(info, R.id.tv_year));
        assertEquals(View.GONE, info.findViewById(R.id.tv_right).getVisibility());
        assertEquals("请选择学生性别", text(info, R.id.tv_gender)); // a name saved without a sex

        click(info, R.id.tv_gender);
        pick("女");
        assertEquals("女", text(info, R.id.tv_gender));
        // The gender dialog is remembered so that the wait below ends only once the area picker, a
        // new dialog, has appeared.
        Dialog gender = ShadowDialog.getLatestDialog();
        click(info, R.id.tv_area);
        pumpUntil(() -> ShadowDialog.getLatestDialog() != gender);
        pick("河南省", "郑州市", "金水区");
        assertEquals("河南省 郑州市 金水区", text(info, R.id.tv_area));
        put(info, R.id.edt_schoolName, "实验中学");
        put(info, R.id.edt_class, "高三(2)班");
        click(info, R.id.tv_complete);
        pumpUntil(info::isFinishing);
        // Saving closes PerfectInfoAct and opens VolunteerAct.
        VolunteerAct one = follow(info, VolunteerAct.class); // shows what was just saved
        assertEquals("河南省 郑州市 金水区|实验中学|高三(2)班",
                text(one, R.id.tv_area) + "|" + text(one, R.id.tv_school) + "|" + text(one, R.id.tv_clazz));
        assertEquals("张三", SPUtils.getName());
        // Picking 女 is saved as sex 0; the next test shows 男 saved as 1.
        assertEquals(0, user.getIntValue("sex"));
        assertEquals("河南省 郑州市 金水区", user.getString("locationArea"));
        assertEquals("实验中学", user.getString("school"));
        assertEquals("高三(2)班", user.getString("clazz"));
        assertEquals(phone, user.getString("parentPhone"));
    }

    @Test
    public void profileRefusesEachEmptyFieldThenGoesToMain() {
        firstRunOld("河南", SCORES);
        signUpAndLogIn(false);
        // Clearing LoginBean makes the test wait for PerfectInfoAct to reload it, and the short
        // pump lets any remaining answers land before the form is checked.
        LoginBean.setLoginBean(null);
        PerfectInfoAct info = launch(PerfectInfoAct.class,
                new Intent(RuntimeEnvironment.getApplication(), PerfectInfoAct.class).putExtra("pageType", 2));
        pumpUntil(() -> LoginBean.getLoginBean() != null);
        pump(200);
        // Each tap on complete with a field still empty shows that field's prompt, in the order
        // name, sex, area, school and class.
        click(info, R.id.tv_complete);
        assertEquals("请输入学生姓名", toast());
        put(info, R.id.edt_name, "李四");
        click(info, R.id.tv_complete);
        assertEquals("请选择学生性别", toast());
        click(info, R.id.tv_gender);
        pick("男");
        click(info, R.id.tv_complete);
        assertEquals("请选择高中所在地区", toast());
        Dialog gender = ShadowDialog.getLatestDialog();
        click(info, R.id.tv_area);
        pumpUntil(() -> ShadowDialog.getLatestDialog() != gender);
        // Confirming the picker without tapping any row keeps its first entries, which are 北京市 北京市
        // 东城区.
        pick();
        assertEquals("北京市 北京市 东城区", text(info, R.id.tv_area));
        click(info, R.id.tv_complete);
        assertEquals("请输入高中学校名称", toast());
        put(info, R.id.edt_schoolName, "第一中学");
        click(info, R.id.tv_complete);
        assertEquals("请输入高中所在班级", toast());
        put(info, R.id.edt_class, "高三(1)班");
        click(info, R.id.tv_complete);
        pumpUntil(info::isFinishing);
        // Completing with pageType 2 goes on to MainAct.
        assertEquals(MainAct.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, server.store().users.get(SPUtils.getUid()).getIntValue("sex"));
    }

    @Test
    public void mainRefreshesTheUserAndProfileFlagOnEachResume() {
        firstRunOld("河南", SCORES);
        signUpAndLogIn(false);
        // The server copy of the user is given a complete profile before the app is started from
        // the launcher, so MainAct must fetch it to set the flag.
        JSONObject user = server.store().users.get(SPUtils.getUid());
        user.put("name", "李四");
        user.put("sex", 1);
        user.put("school", "第一中学");
        user.put("clazz", "高三(1)班");
        user.put("locationArea", "北京市 北京市 东城区");
        WelcomeAct welcome = launchFromLauncher();
        ShadowLooper.idleMainLooper(2250, TimeUnit.MILLISECONDS);
        ActivityController<MainAct> main =
                Robolectric.buildActivity(MainAct.class, shadowOf(welcome).getNextStartedActivity()).setup();
        pumpUntil(() -> SPUtils.isPerfect() && "李四".equals(LoginBean.getLoginBean().getName()));

        user.put("name", "王五");
        // Removing the class makes the profile incomplete again. pause and resume alone must bring
        // both the new name and the cleared flag into the app.
        user.remove("clazz");
        main.pause().resume();
        pumpUntil(() -> !SPUtils.isPerfect() && "王五".equals(LoginBean.getLoginBean().getName()));
    }

    // ---- helpers ----

    /** Registers through the app's LoginImpl with what the first run stored; returns the new uid. */
    private static String register(String phone, String pwd) {
        // The request sends the scores and flags that SPUtils currently holds, and substring(3)
        // strips "ok:" from the answer to leave the uid.
        return loginCall(l -> l.register(phone, pwd, phone, SPUtils.getSubject(), SPUtils.getLocalArea(),
                SPUtils.getIsWenKe(), SPUtils.getIsNewGaokao(), SPUtils.getYuWenScore(), SPUtils.getShuXueScore(),
                SPUtils.getWaiYuScore(), SPUtils.getWuLiScore(), SPUtils.getHuaXueScore(), SPUtils.getShengWuScore(),
                SPUtils.getLiShiScore(), SPUtils.getDiLiScore(), SPUtils.getZhengZhiScore(), SPUtils.getZongHeScore(),
                SPUtils.getTotalScoreFirst(), "", "")).substring(3);
    }

    /** MainAct's 志愿 tab while logged out opens LoginAct. */
    private static LoginAct openLogin(MainAct main) {
        click(main, R.id.tv_volunteer);
        return follow(main, LoginAct.class);
    }

    private static void logIn(LoginAct login, String phone, String pwd) {
        put(login, R.id.edt_phone, phone);
        put(login, R.id.edt_pwd, pwd);
        click(login, R.id.tv_login);
    }

    private static void fill(Activity screen, String phone, String code, String pwd) {
        put(screen, R.id.edt_phone, phone);
        put(screen, R.id.edt_yzm, code);
        put(screen, R.id.edt_pwd, pwd);
        // The enabled check ensures the following tap on confirm reaches the screen's own
        // validation.
        assertTrue(screen.findViewById(R.id.tv_confirm).isEnabled());
    }

    /** The verify message shows and stays: no request went out whose answer would replace it. */
    private static void assertRefused(String message) {
        assertEquals(message, toast());
        // A server answer would replace the toast, so an unchanged toast after 500 ms shows that
        // no request was made.
        pump(500);
        assertEquals(message, toast());
    }

    private static void put(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A tap; ButterKnife drops a second tap until the main looper has run. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        // The value is null while no toast has been shown.
        return text == null ? null : text.toString();
    }

    /** In the latest picker: taps the rows with exactly these texts, one per column, then 确定. */
    private static void pick(String... rows) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Rows are tapped in column order, and each must match its text exactly.
        for (String row : rows) tap(dialog, row);
        tap(dialog, "确定");
        // The dialog closing after 确定 shows that the selection was accepted.
        assertFalse(dialog.isShowing());
    }

    private static void tap(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText also matches views whose text merely contains the search text,
        // ignoring case, so the loop below keeps only an exact match.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (((TextView) v).getText().toString().equals(text)) {
                v.performClick();
                return;
            }
        }
        // The test fails when no view shows exactly this text.
        throw new AssertionError("no row " + text);
    }
}
