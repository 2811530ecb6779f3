package com.brivavik.zhiyuanxing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivavik.zhiyuanxing.bean.LoginBean;
import com.brivavik.zhiyuanxing.utils.SPUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicLong;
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
            if (System.getProperty("zhiyuanxing.http_url") == null) {
                PrintStream out = System.out;
                System.setOut(new PrintStream(new OutputStream() {
                    @Override public void write(int b) { CONSOLE.write(b); out.write(b); }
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
}
