/*
 * Checks the Mine tab of MainAct and the screens it opens: the logged-out and logged-in header, a
 * user info form that fills missing fields once and then locks them, a password change with an SMS
 * code, favourites split by tab, the volunteer list's back press, clearing the picture cache, the
 * update check and logout. Every test begins from the same first run. Small helpers tap a view and
 * then idle the main looper so posted work has run before the next assertion, and started() takes
 * one intent off Robolectric's started-activity queue. Some tests set up state by writing the stub
 * server's store directly, and the update test puts the seed back in a finally block.
 */
package com.brivavik.zhiyuanxing.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivavik.zhiyuanxing.AppRobolectric;
import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.http.UrlConstants;
import com.brivavik.zhiyuanxing.model.impl.HomeImpl;
import com.brivavik.zhiyuanxing.ui.activity.ChangePwdAct;
import com.brivavik.zhiyuanxing.ui.activity.CollegeDetailAct;
import com.brivavik.zhiyuanxing.ui.activity.LoginAct;
import com.brivavik.zhiyuanxing.ui.activity.MainAct;
import com.brivavik.zhiyuanxing.ui.activity.MyCollectListAct;
import com.brivavik.zhiyuanxing.ui.activity.MyVolunteerAct;
import com.brivavik.zhiyuanxing.ui.activity.UserInfoAct;
import com.brivavik.zhiyuanxing.ui.fragment.MineFrag;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab (我的) and the screens only it opens, from WelcomeAct through MainAct's tv_mine. */
public class MineTabTest extends AppRobolectric {

    private static MainAct start() {
        // Every test starts from this first run with the same province and scores.
        return firstRunOld("河南", "120", "130", "125", "90", "80", "85");
    }

    private static View mine(MainAct main) {
        // Switching tabs commits a fragment transaction; idling the looper lets MineFrag exist
        // before it is looked up.
        main.findViewById(R.id.tv_mine).performClick();
        ShadowLooper.idleMainLooper();
        return fragmentView(main, MineFrag.class);
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Intent started(Activity from, Class<?> expected) {
        // Each call takes the next intent off the started-activity queue; with nothing started it
        // is null and the call fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the row of the latest picker that shows exactly this text. */
    private static void pickRow(String row) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the word, ignoring case, so
        // the loop below keeps only a view whose whole text is the row.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, row, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (row.contentEquals(((TextView) v).getText())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + row);
    }

    private static View tab(MyCollectListAct list, int tabIndex) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // Fragments are told apart by their tabIndex argument, not by their order in the
            // manager.
            if (f.getArguments().getInt("tabIndex") == tabIndex) return f.getView();
        }
        throw new AssertionError("no tab " + tabIndex);
    }

    @Test
    public void showsWhoIsLoggedIn() {
        MainAct main = start();
        View mine = mine(main);
        assertEquals("登录/注册", text(mine, R.id.tv_login));
        // Logged out, none of the name, phone or logout views is visible.
        assertFalse(shown(mine, R.id.tv_name) || shown(mine, R.id.tv_phone) || shown(mine, R.id.tv_logout));
        tap(mine, R.id.tv_login);
        started(main, LoginAct.class);
        // Each of these rows needs a login, so tapping it opens LoginAct instead of its own
        // screen.
        for (int row : new int[]{R.id.rl_user_info, R.id.rl_change_pwd, R.id.rl_my_collect, R.id.rl_my_volunteer}) {
            tap(mine, row);
            started(main, LoginAct.class);
        }

        String phone = signUpAndLogIn(true);
        // A pause and resume makes MainAct refresh after the login; the same MineFrag view then
        // shows the user.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        ShadowLooper.idleMainLooper();
        assertEquals("张三", text(mine, R.id.tv_name));
        assertEquals(phone, text(mine, R.id.tv_phone));
        assertTrue(shown(mine, R.id.tv_logout));
        assertFalse(shown(mine, R.id.tv_login));
    }

    @Test
    public void userInfoFillsMissingFieldsAndLocksSavedOnes() {
        MainAct main = start();
        String phone = signUpAndLogIn(false);
        // The stored user gets a name but no sex, so the form opens with a name and a missing
        // gender.
        server.store().users.get(SPUtils.getUid()).put("name", "王五"); // as step 1 of the volunteer form saves it, with no sex
        View mine = mine(main);
        tap(mine, R.id.rl_user_info);
        UserInfoAct info = follow(main, UserInfoAct.class);
        View form = info.getWindow().getDecorView();
        pumpUntil(() -> "王五".equals(text(form, R.id.tv_name)));
        // A missing gender shows the prompt instead of a value.
        assertEquals("请选择学生性别", text(form, R.id.tv_gender));
        assertEquals(phone, text(form, R.id.tv_phone));

        tap(form, R.id.rl_gender);
        pickRow("女");
        pickRow("确定");
        // Kept so the wait below can tell when the area picker has replaced it, as the area picker
        // may open later.
        Dialog genderPicker = ShadowDialog.getLatestDialog();
        tap(form, R.id.rl_area);
        pumpUntil(() -> ShadowDialog.getLatestDialog() != genderPicker);
        // Province, city and district are picked in turn before confirming.
        pickRow("河北省");
        pickRow("石家庄市");
        pickRow("长安区");
        pickRow("确定");
        type(form, R.id.tv_school, "实验中学");
        type(form, R.id.tv_class, "高三(2)班");
        assertEquals("女", text(form, R.id.tv_gender));
        tap(form, R.id.tv_confirm);
        pumpUntil(info::isFinishing);

        // Read from the server's store, so this checks what the form actually sent.
        JSONObject user = server.store().users.get(SPUtils.getUid());
        assertEquals("王五", user.getString("name"));
        // 女 is stored as sex 0.
        assertEquals(0, user.getIntValue("sex"));
        // The three picked levels are saved as one string separated by spaces.
        assertEquals("河北省 石家庄市 长安区", user.getString("locationArea"));
        assertEquals("实验中学", user.getString("school"));
        assertEquals("高三(2)班", user.getString("clazz"));

        tap(mine, R.id.rl_user_info);
        View again = follow(main, UserInfoAct.class).getWindow().getDecorView();
        pumpUntil(() -> "王五".equals(text(again, R.id.tv_name)));
        assertEquals("河北省 石家庄市 长安区", text(again, R.id.tv_area));
        // With every field saved, the text fields are disabled and the pickers no longer take
        // taps.
        assertFalse(again.findViewById(R.id.tv_name).isEnabled() || again.findViewById(R.id.tv_school).isEnabled()
                || again.findViewById(R.id.tv_class).isEnabled());
        assertFalse(again.findViewById(R.id.rl_gender).isClickable() || again.findViewById(R.id.rl_area).isClickable());
    }

    @Test
    public void changePasswordWithSmsCode() {
        MainAct main = start();
        String phone = signUpAndLogIn(true);
        tap(mine(main), R.id.rl_change_pwd);
        ChangePwdAct change = follow(main, ChangePwdAct.class);
        View form = change.getWindow().getDecorView();
        type(form, R.id.edt_phone, phone);
        // Requests a code; the button's countdown ending in 秒 shows the request went out.
        tap(form, R.id.timeBtn);
        pumpUntil(() -> text(form, R.id.timeBtn).endsWith("秒"));
        type(form, R.id.edt_yzm, smsCode(phone));

        type(form, R.id.edt_pwd, "654321");
        // After the code was entered the phone is changed to one the form must reject.
        type(form, R.id.edt_phone, "12345678901");
        tap(form, R.id.tv_confirm);
        // Gives any request time to run, so the toast and the unfinished screen show nothing was
        // accepted.
        pump(300);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());

        type(form, R.id.edt_phone, phone);
        tap(form, R.id.tv_confirm);
        pumpUntil(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // loginCall yields "ok:" then data on success and "err:" then a code on failure: the new
        // password logs in, the old one is refused.
        assertTrue(loginCall(l -> l.login(phone, "654321")).startsWith("ok:"));
        assertEquals("err:400102", loginCall(l -> l.login(phone, "123456")));
    }

    @Test
    public void favouritesByTabForTheStoredProvince() {
        MainAct main = start();
        signUpAndLogIn(true);
        for (int i = 1; i <= 11; i++) {
            String pid = "s" + i;
            // Favourites are added by calling HomeImpl directly with empty callbacks, and each is
            // checked in the server's store instead.
            new HomeImpl() {
                @Override protected void _onSuccess(String result) { }
                @Override protected void _onError(Throwable ex, String code) { }
                @Override protected void _onFinished() { }
            }.insertSelective(1, SPUtils.getUid(), pid);
            int count = i; // one at a time, so that they are kept in this order
            // The wait ends when the store holds i favourites for the user; the copy gives the
            // lambda an effectively final value.
            pumpUntil(() -> server.store().favourites.getOrDefault(SPUtils.getUid(), new HashSet<>()).size() == count);
        }

        tap(mine(main), R.id.rl_my_collect);
        MyCollectListAct list = follow(main, MyCollectListAct.class);
        // tabIndex 1 is the first tab of MyCollectListAct.
        RecyclerView rv = tab(list, 1).findViewById(R.id.recyclerView);
        pumpUntil(() -> {
            // measure(0, 0) passes UNSPECIFIED specs; after layout the wait ends once the adapter
            // holds all 11 favourites, positions 0 to 10.
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 1920);
            return rv.getAdapter() != null && ((BaseQuickAdapter) rv.getAdapter()).getItem(10) != null;
        });
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        // s1, the first favourite, comes first and shows its score.
        assertEquals("2018年最低分数660", text(first, R.id.tv_min_point));
        first.performClick();
        assertEquals("s1", started(list, CollegeDetailAct.class).getStringExtra("schoolPid"));

        ViewGroup tabs = list.findViewById(R.id.tabLayout);
        // The second tab child opens the 专科 list, the fragment with tabIndex 2.
        tabs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        View zhuan = tab(list, 2);
        // With no 专科 favourite, that tab shows its empty view and hides the list.
        pumpUntil(() -> shown(zhuan, R.id.lin_empty_view));
        assertEquals("您还没有收藏专科院校，快去收藏吧", text(zhuan, R.id.tv_zhuan));
        assertFalse(shown(zhuan, R.id.refreshLayout));
    }

    @Test
    public void myVolunteerBackReturnsToTheTab() {
        MainAct main = start();
        signUpAndLogIn(true);
        tap(mine(main), R.id.rl_my_volunteer);
        MyVolunteerAct volunteers = follow(main, MyVolunteerAct.class);
        pumpUntil(() -> shown(volunteers.getWindow().getDecorView(), R.id.lin_empty_view));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the first run started
        }
        // Back must only finish MyVolunteerAct: nothing new is started and MainAct stays alive.
        volunteers.onBackPressed();
        assertTrue(volunteers.isFinishing());
        assertNull(shadowOf(volunteers).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    private static String cacheSize(File dir) {
        // Sums the files directly inside dir, not in subfolders; a missing dir lists as null and
        // counts as 0. With the one 3000-byte picture the result is the formatted size of 3000
        // bytes.
        long size = 0;
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) size += files[i].length();
        return Formatter.formatFileSize(RuntimeEnvironment.getApplication(), size);
    }

    @Test
    public void clearCacheMeasuresAgain() throws Exception {
        Glide.tearDown(); // a static: drop the one an earlier test's application made
        File cache = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        File picture = new File(cache, "cached.0");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 3000-byte file gives the cache a non-zero size before the app starts.
            out.write(new byte[3000]);
        }
        MainAct main = start();
        View mine = mine(main);
        pumpUntil(() -> text(mine, R.id.tv_cache_size).length() > 0);
        // "none" is a missing directory, so its text is that of 0 bytes, which the shown size must
        // differ from.
        assertFalse(cacheSize(new File("none")).equals(text(mine, R.id.tv_cache_size)));
        String[] last = {""};
        pumpUntil(() -> { // the pictures the app is still loading land first
            pump(500);
            String now = cacheSize(cache);
            // Settled means two measurements 500 ms apart give the same text; last starts empty,
            // so at least two rounds run.
            boolean settled = now.equals(last[0]);
            last[0] = now;
            return settled;
        });
        tap(mine, R.id.rl_clear_cache);
        // After clearing, the picture is gone and the shown size equals a fresh measurement of
        // what is left.
        pumpUntil(() -> !picture.exists() && cacheSize(cache).equals(text(mine, R.id.tv_cache_size)));

        cache.mkdirs(); // more pictures land; showing the tab again measures again
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[3000]);
        }
        // Leaving for Home and coming back to Mine makes the tab measure the new picture.
        tap(main.getWindow().getDecorView(), R.id.tv_home);
        View again = mine(main);
        pumpUntil(() -> cacheSize(cache).equals(text(again, R.id.tv_cache_size)));
    }

    @Test
    public void checkUpdateUpToDateOrOffersDownload() {
        MainAct main = start();
        View mine = mine(main);
        tap(mine, R.id.rl_check_update);
        // With the seed at version 1 the check only toasts and opens no dialog.
        pumpUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());

        // The seed is shared by the stub server, so the finally block puts version 1 back for
        // later tests.
        JSONObject version = server.store().seed.getJSONObject("version");
        try {
            // Raising the seed to versionCode 2 makes the check offer a download.
            version.put("versionCode", 2);
            version.put("versionName", "2.0");
            tap(mine, R.id.rl_check_update);
            pumpUntil(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            Button download = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            assertEquals("下载", download.getText().toString());
            // Download hands the APK address to an ACTION_VIEW intent.
            download.performClick();
            ShadowLooper.idleMainLooper();
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(UrlConstants.FILE_URL + "/static/app/zhiyuanxing.apk", view.getDataString());
        } finally {
            version.put("versionCode", 1);
            version.put("versionName", "1.0");
        }
    }

    @Test
    public void logoutShowsLoggedOutState() {
        MainAct main = start();
        signUpAndLogIn(true);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // The resume makes the app load the profile; the wait ends once it is marked complete.
        pumpUntil(() -> SPUtils.isPerfect());
        View mine = mine(main);
        tap(mine, R.id.tv_logout);
        // One tap on logout clears both the login and the complete-profile flags.
        assertFalse(SPUtils.isLogin());
        assertFalse(SPUtils.isPerfect()); // scores go back under the 登录/完善资料 banner
        assertTrue(shown(mine, R.id.tv_login));
        assertFalse(shown(mine, R.id.tv_name) || shown(mine, R.id.tv_phone) || shown(mine, R.id.tv_logout));
        // Logged out again, the favourites row leads to LoginAct.
        tap(mine, R.id.rl_my_collect);
        started(main, LoginAct.class);
    }
}
