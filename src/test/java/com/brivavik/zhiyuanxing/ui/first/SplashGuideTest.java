/*
 * Tests the launcher path. WelcomeAct shows a splash picture whose source is the server's image,
 * or the bundled drawable when the server has none. After 2250 ms it routes to GuideAct on a fresh
 * install, or to MainAct when logged in or past the first run. The last guide page's 开始 opens
 * FirstAct.
 */
package com.brivavik.zhiyuanxing.ui.first;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.brivavik.zhiyuanxing.AppRobolectric;
import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.http.UrlConstants;
import com.brivavik.zhiyuanxing.ui.activity.FirstAct;
import com.brivavik.zhiyuanxing.ui.activity.GuideAct;
import com.brivavik.zhiyuanxing.ui.activity.MainAct;
import com.brivavik.zhiyuanxing.ui.activity.WelcomeAct;
import com.brivavik.zhiyuanxing.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash (WelcomeAct) and guide (GuideAct), from the launcher. */
public class SplashGuideTest extends AppRobolectric {

    @Test
    public void freshInstallShowsServerPictureThenGuideAfter2250ms() throws Exception {
        // Taken before launch so that idling to start+2249 stays under 2250 ms after any timer set
        // during launch.
        long start = SystemClock.uptimeMillis();
        WelcomeAct welcome = launchFromLauncher();
        long launched = SystemClock.uptimeMillis();
        ShadowLooper.idleMainLooper(start + 2249 - SystemClock.uptimeMillis(), MILLISECONDS);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // Idles to 2250 ms after the launch returned, which is at least the full delay from when
        // the timer could have been set.
        ShadowLooper.idleMainLooper(launched + 2250 - SystemClock.uptimeMillis(), MILLISECONDS);
        follow(welcome, GuideAct.class);
        assertTrue(welcome.isFinishing());
        assertEquals(UrlConstants.FILE_URL + "/static/launcher/bg.png", shown(welcome));
    }

    @Test
    public void withoutServerPictureShowsBundledWelcome() throws Exception {
        // Removes the server's picture from the seed and puts it back afterwards, so later tests
        // see the usual data.
        Object picture = server.store().seed.remove("picture");
        try {
            assertEquals(R.drawable.welcome, shown(launchFromLauncher()));
        } finally {
            server.store().seed.put("picture", picture);
        }
    }

    @Test
    public void loggedInOrAfterFirstRunGoesToMain() {
        // Both login and the still-set first-run flag point somewhere, and the expected MainAct
        // shows that login is checked first.
        SPUtils.setLoginState(true); // first-run flag still set: login wins
        routesTo(MainAct.class);
        SPUtils.setLoginState(false);
        SPUtils.setIsFirstInto(false);
        routesTo(MainAct.class);
    }

    @Test
    public void guideHasThreePagesAndStartOnTheLastOpensFirstAct() {
        WelcomeAct welcome = launchFromLauncher();
        ShadowLooper.idleMainLooper(2250, MILLISECONDS);
        GuideAct guide = follow(welcome, GuideAct.class);
        ViewPager pager = guide.findViewById(R.id.viewpager_guide);
        assertEquals(3, pager.getAdapter().getCount());
        // Moving to the middle page lets the pager build both neighbours, so the text search
        // covers all three pages.
        pager.setCurrentItem(1, false); // all three pages are built now
        ShadowLooper.idleMainLooper();
        assertEquals("开始|", texts(pager));
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        ArrayList<View> start = new ArrayList<>();
        pager.findViewsWithText(start, "开始", View.FIND_VIEWS_WITH_TEXT);
        // Keeps only the visible match, so the click lands on the button the user could see.
        start.removeIf(v -> v.getVisibility() != View.VISIBLE);
        start.get(0).performClick();
        follow(guide, FirstAct.class);
        assertTrue(guide.isFinishing());
    }

    private static void routesTo(Class<?> expected) {
        WelcomeAct welcome = launchFromLauncher();
        ShadowLooper.idleMainLooper(2250, MILLISECONDS);
        // Reads only the next started intent, so the 2250 ms idle must have let the splash timer
        // fire.
        assertEquals(expected.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    /** What the splash picture is given once the server answered: the model of Glide's full request (beside its thumbnail). */
    private static Object shown(WelcomeAct welcome) throws ReflectiveOperationException {
        ImageView img = welcome.findViewById(R.id.img_bg);
        // The tag is set once Glide attaches its request, so waiting for it means the server has
        // answered.
        pumpUntil(() -> img.getTag() != null);
        // Reads the private "full" request from the tag and then its "model", which is the picture
        // URL or drawable id passed to Glide.
        return field(field(img.getTag(), "full"), "model");
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
