/*
 * Tests MainAct once the traditional first run has finished: the Home and Mine tab texts swap the
 * shown fragment, and the tab for the current page is disabled. Leaving needs two back presses
 * within two seconds: the first shows a toast, and a second one that comes too late only warns
 * again.
 */
package com.brivavik.zhiyuanxing.ui.first;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.brivavik.zhiyuanxing.AppRobolectric;
import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.ui.activity.MainAct;
import com.brivavik.zhiyuanxing.ui.fragment.HomeFrag;
import com.brivavik.zhiyuanxing.ui.fragment.MineFrag;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** MainAct after the first run: the Home and Mine tabs, and back twice to leave. */
public class MainTabsTest extends AppRobolectric {

    @Test
    public void homeAndMineTabsSwitchTheShownFragment() {
        // firstRunOld goes through the traditional first run with 河南 and six scores and returns
        // the MainAct it opens.
        MainAct main = firstRunOld("河南", "120", "130", "125", "90", "80", "85");
        assertEquals("HomeFrag home:off mine:on", state(main));
        tap(main, R.id.tv_mine);
        assertEquals("MineFrag home:on mine:off", state(main));
        tap(main, R.id.tv_home);
        assertEquals("HomeFrag home:off mine:on", state(main));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws InterruptedException {
        MainAct main = firstRunOld("河南", "120", "130", "125", "90", "80", "85");
        back(main);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Sleeps in real time, 100 ms past the two-second window, so the next press counts as a
        // first press again.
        Thread.sleep(2100);
        back(main); // too late: warns again
        // Two warnings so far, one from each press that opened a window.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // Comes right after the previous press, inside its window, so the activity finishes.
        back(main);
        assertTrue(main.isFinishing());
    }

    private static void tap(MainAct main, int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife take the next click
    }

    private static void back(MainAct main) {
        // A full press needs both the down and the up event.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The shown fragment and which tab texts take clicks. */
    private static String state(MainAct main) {
        String shown = "";
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only Home and Mine fragments are counted, so any other attached fragment does not
            // change the string.
            if (!f.isHidden() && (f instanceof HomeFrag || f instanceof MineFrag)) shown += f.getClass().getSimpleName();
        }
        return shown + " home:" + (main.findViewById(R.id.tv_home).isEnabled() ? "on" : "off")
                + " mine:" + (main.findViewById(R.id.tv_mine).isEnabled() ? "on" : "off");
    }
}
