package com.brivavik.zhiyuanxing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivavik.zhiyuanxing.bean.LoginBean;
import com.brivavik.zhiyuanxing.utils.SPUtils;

import butterknife.internal.DebouncingOnClickListener;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.brivavik.zhiyuanxing.bean.ProvinceListBean;
import com.brivavik.zhiyuanxing.model.impl.LoginImpl;
import com.brivavik.zhiyuanxing.ui.activity.LoginAct;
import com.brivavik.zhiyuanxing.ui.activity.FirstAct;
import com.brivavik.zhiyuanxing.ui.activity.GuideAct;
import com.brivavik.zhiyuanxing.ui.activity.MainAct;
import com.brivavik.zhiyuanxing.ui.activity.ProvinceListAct;
import com.brivavik.zhiyuanxing.ui.activity.WelcomeAct;
import com.brivavik.zhiyuanxing.ui.fragment.FirstNewFrag;
import com.brivavik.zhiyuanxing.ui.fragment.FirstOldFrag;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.BackendServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the backend stand-in on 127.0.0.1, a fresh SPUtils per test, looper pumping. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRobolectric {

    private static final AtomicLong PHONES = new AtomicLong(System.currentTimeMillis() % 10_000_000L);
    private static final ByteArrayOutputStream CONSOLE = new ByteArrayOutputStream();
    protected static BackendServer server;

    @Before
    public void appSetUp() throws Exception {
        synchronized (AppRobolectric.class) {
            // One server per Robolectric sandbox (a graphics mode makes another); the app classes of each sandbox
            // read the setting when they first load, after this.
            if (server == null) {
                PrintStream out = System.out;
                System.setOut(new PrintStream(new OutputStream() {
                    @Override public void write(int b) { CONSOLE.write(b); out.write(b); }

                    @Override public void write(byte[] b, int off, int len) { CONSOLE.write(b, off, len); out.write(b, off, len); }
                }, true));
                server = BackendServer.start(0);
                String url = "http://127.0.0.1:" + server.getPort();
                System.setProperty("zhiyuanxing.http_url", url);
                System.setProperty("zhiyuanxing.file_url", url);
            }
        }
        // SPUtils keeps the first application's preferences in a static: give it this test's application.
        Field instance = SPUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SPUtils.init(RuntimeEnvironment.getApplication(), "zhiyuanxing");
        LoginBean.setLoginBean(null);
        // ButterKnife re-enables clicks by a post that an earlier test's looper may have dropped.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** A phone number no earlier test used. */
    protected static String newPhone() {
        return "139" + String.format("%08d", PHONES.incrementAndGet() % 100_000_000L);
    }

    /** The SMS code the server stand-in printed last for this phone, as a user reads the message. */
    protected static String smsCode(String phone) {
        Matcher m = Pattern.compile("\\[SMS] " + phone + " (\\d+)").matcher(CONSOLE.toString());
        String code = null;
        while (m.find()) code = m.group(1);
        assertNotNull("no SMS for " + phone, code);
        return code;
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    protected static void pumpUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lets pending requests finish for a short while. */
    protected static void pump(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the screen the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertTrue("started " + next.getComponent(), next.getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** All texts shown in a view tree, joined by '|'. */
    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** The launcher's start of WelcomeAct; the splash routes after 2250 ms. */
    protected static WelcomeAct launchFromLauncher() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), WelcomeAct.class.getName());
        return launch(WelcomeAct.class, intent);
    }

    /** A new user: splash, the guide's three pages, 开始, up to FirstAct. */
    protected static FirstAct reachFirstAct() {
        WelcomeAct welcome = launchFromLauncher();
        ShadowLooper.idleMainLooper(2250, TimeUnit.MILLISECONDS);
        GuideAct guide = follow(welcome, GuideAct.class);
        ViewPager pager = guide.findViewById(R.id.viewpager_guide);
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        View start = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View v = pager.getChildAt(i).findViewById(R.id.tv_start);
            if (v.getVisibility() == View.VISIBLE) start = v;
        }
        start.performClick();
        return follow(guide, FirstAct.class);
    }

    /** Taps the province label of FirstAct or UpdateScoreAct, picks the province in ProvinceListAct and returns. */
    protected static void pickProvince(Activity host, String province) {
        host.findViewById(R.id.tv_local_area).performClick();
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        ProvinceListAct list = Robolectric.buildActivity(ProvinceListAct.class, request.intent).setup().get();
        ListView listView = list.findViewById(R.id.listView);
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            if (province.equals(((ProvinceListBean) listView.getAdapter().getItem(i)).getName())) {
                listView.performItemClick(null, i, i);
                break;
            }
        }
        assertTrue(list.isFinishing());
        shadowOf(host).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    protected static View fragmentView(FragmentActivity activity, Class<? extends Fragment> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** First run for the traditional exam (理科): province, the six scores, 开启; returns MainAct. */
    protected static MainAct firstRunOld(String province, String... scores) {
        FirstAct first = reachFirstAct();
        pickProvince(first, province);
        View form = fragmentView(first, FirstOldFrag.class);
        int[] ids = {R.id.edt_yuwen, R.id.edt_shuxue, R.id.edt_waiyu, R.id.edt_wuli, R.id.edt_huaxue, R.id.edt_shengwu};
        for (int i = 0; i < ids.length; i++) type(form, ids[i], scores[i]);
        form.findViewById(R.id.tv_open).performClick();
        return follow(first, MainAct.class);
    }

    /** First run for the new exam (上海/浙江): province, three electives by their grid position, four scores. */
    protected static MainAct firstRunNew(String province, int[] electives, String... scores) {
        FirstAct first = reachFirstAct();
        pickProvince(first, province);
        View form = fragmentView(first, FirstNewFrag.class);
        RecyclerView grid = form.findViewById(R.id.rv_subject);
        for (int position : electives) {
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 1000);
            grid.findViewHolderForAdapterPosition(position).itemView.performClick();
            ShadowLooper.idleMainLooper();
        }
        int[] ids = {R.id.edt_yuwen, R.id.edt_shuxue, R.id.edt_waiyu, R.id.edt_zonghe};
        for (int i = 0; i < ids.length; i++) type(form, ids[i], scores[i]);
        form.findViewById(R.id.tv_open).performClick();
        return follow(first, MainAct.class);
    }

    /** Sends one LoginImpl request and waits for its answer: "ok:" + resobj, or "err:" + code. */
    protected static String loginCall(Consumer<LoginImpl> request) {
        AtomicReference<String> answer = new AtomicReference<>();
        request.accept(new LoginImpl() {
            @Override
            protected void _onSuccess(String result) {
                answer.set("ok:" + result);
            }

            @Override
            protected void _onError(Throwable ex, String code) {
                answer.set("err:" + code);
            }

            @Override
            protected void _onFinished() {
            }
        });
        pumpUntil(() -> answer.get() != null);
        return answer.get();
    }

    /**
     * A user registered (through the app's LoginImpl, with what the first run stored) and logged in through LoginAct,
     * optionally with a complete profile; returns the phone. The password is 123456.
     */
    protected static String signUpAndLogIn(boolean completeProfile) {
        String phone = newPhone();
        String uid = loginCall(l -> l.register(phone, "123456", phone, SPUtils.getSubject(), SPUtils.getLocalArea(),
                SPUtils.getIsWenKe(), SPUtils.getIsNewGaokao(), SPUtils.getYuWenScore(), SPUtils.getShuXueScore(),
                SPUtils.getWaiYuScore(), SPUtils.getWuLiScore(), SPUtils.getHuaXueScore(), SPUtils.getShengWuScore(),
                SPUtils.getLiShiScore(), SPUtils.getDiLiScore(), SPUtils.getZhengZhiScore(), SPUtils.getZongHeScore(),
                SPUtils.getTotalScoreFirst(), "", "")).substring(3);
        if (completeProfile) {
            assertTrue(loginCall(l -> l.updateUser(uid, "张三", 1, phone, "第一中学", SPUtils.getLocalArea(), "", "", "",
                    "", "", "", "", "", "", "", "", "", "", "北京市 北京市 东城区", "2019", SPUtils.getIsWenKe(),
                    SPUtils.getIsNewGaokao(), "高三(1)班", 1, "", "")).startsWith("ok:"));
        }
        LoginAct login = launch(LoginAct.class);
        type(login.getWindow().getDecorView(), R.id.edt_phone, phone);
        type(login.getWindow().getDecorView(), R.id.edt_pwd, "123456");
        login.findViewById(R.id.tv_login).performClick();
        pumpUntil(login::isFinishing);
        return phone;
    }
}
