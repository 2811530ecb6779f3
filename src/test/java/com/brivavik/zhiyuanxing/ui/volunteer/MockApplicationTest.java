/*
 * Robolectric tests that drive the volunteer application flow from the main tab through step 1
 * (scores), step 2 (six college slots) and the submitted application with its analysis page,
 * checking screens, toasts, dialogs and the test server's store. The helpers build on each other:
 * firstRun and signUp prepare MainAct, tapVolunteer and stepOne reach the form, stepTwo fills it,
 * and openSlot, choose, pick, complete, press and submit work the slot screen. openSlot stores the
 * list request in a field that choose reads back, so choose must follow openSlot on the same slot
 * screen. Waits poll peekNextStartedActivity, so drain first empties the app-wide started-activity
 * record; an older start would otherwise end the wait early.
 */
package com.brivavik.zhiyuanxing.ui.volunteer;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brivavik.zhiyuanxing.AppRobolectric;
import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.bean.AllCollegeListBean;
import com.brivavik.zhiyuanxing.http.UrlConstants;
import com.brivavik.zhiyuanxing.ui.activity.AllCollegeListAct;
import com.brivavik.zhiyuanxing.ui.activity.LoginAct;
import com.brivavik.zhiyuanxing.ui.activity.MainAct;
import com.brivavik.zhiyuanxing.ui.activity.MyVolunteerAct;
import com.brivavik.zhiyuanxing.ui.activity.PerfectInfoAct;
import com.brivavik.zhiyuanxing.ui.activity.VolunteerAct;
import com.brivavik.zhiyuanxing.ui.activity.VolunteerAddAct;
import com.brivavik.zhiyuanxing.ui.activity.WebAct;
import com.brivavik.zhiyuanxing.ui.fragment.MineFrag;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 13: the 志愿 tab, step 1 (scores), step 2 (six colleges), the submitted application and its analysis. */
public class MockApplicationTest extends AppRobolectric {

    /** Six colleges that 河南 630 reaches, in pick order. */
    private static final String[] SIX = {"江南理工大学", "长江大学", "蜀山政法大学", "中原农林大学", "北辰师范大学", "黄浦医科大学"};

    /**
     * Set by firstRun in each test; signUp and tapVolunteer pause, resume and tap this instance.
     */
    private MainAct main;
    /**
     * Written by openSlot and read by choose, which hands the list's result back under this same
     * request intent.
     */
    private ShadowActivity.IntentForResult request;

    /** A new user of the traditional exam in 河南 (total 630) on MainAct. */
    private void firstRun() {
        main = firstRunOld("河南", "120", "130", "125", "90", "80", "85");
    }

    /** Signs up and logs in; LoginAct closes and MainAct resumes, which reloads the user and the profile state. */
    private String signUp(boolean complete) {
        // Pausing and resuming runs MainAct's onResume; the wait returns only once SPUtils reports
        // the requested profile state, so with complete false it waits for false, not merely for
        // any reload.
        String phone = signUpAndLogIn(complete);
        Instrumentation in = ShadowInstrumentation.getInstrumentation();
        in.callActivityOnPause(main);
        in.callActivityOnResume(main);
        pumpUntil(() -> SPUtils.isPerfect() == complete);
        return phone;
    }

    /** Taps 志愿 and returns what it opens. */
    private Intent tapVolunteer() {
        // Without the drain, an activity started earlier (for example LoginAct) would satisfy the
        // wait below and be returned instead of what this tap opens.
        drain(main);
        main.findViewById(R.id.tv_volunteer).performClick();
        // peek waits without consuming; the get on the next line then takes the intent off the
        // record.
        pumpUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Forgets the screens started so far (the started-activity record is one queue for the whole app). */
    private static void drain(Activity any) {
        while (shadowOf(any).getNextStartedActivity() != null) ShadowLooper.idleMainLooper();
    }

    private static <T extends Activity> T open(Intent intent, Class<T> cls) {
        // Checking the target first makes a wrong screen fail with both class names rather than
        // with a cast or startup error; setup() runs create, start and resume.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private VolunteerAct stepOne() {
        firstRun();
        signUp(true);
        return open(tapVolunteer(), VolunteerAct.class);
    }

    /** Step 1 filled in (total 610) and 下一步. */
    private VolunteerAddAct stepTwo() {
        // The four scores sum to 110 + 120 + 100 + 280 = 610, the total the step 2 tests expect.
        VolunteerAct one = stepOne();
        View root = one.getWindow().getDecorView();
        type(root, R.id.edt_student_name, "李四");
        type(root, R.id.edt_yuwen, "110");
        type(root, R.id.edt_shuxue, "120");
        type(root, R.id.edt_waiyu, "100");
        type(root, R.id.edt_zonghe, "280");
        one.findViewById(R.id.tv_right).performClick();
        pumpUntil(() -> shadowOf(one).peekNextStartedActivity() != null);
        return follow(one, VolunteerAddAct.class);
    }

    private static RecyclerView rows(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // Measuring and laying out into a fixed 1080 x 1920 box makes the RecyclerView bind its
        // rows; before a layout findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** Taps slot A(slot+1) and opens the college list it asks for, loaded. */
    private AllCollegeListAct openSlot(VolunteerAddAct add, int slot) {
        // slot is the zero-based adapter position, so slot 0 is row A1.
        rows(add).findViewHolderForAdapterPosition(slot).itemView.findViewById(R.id.rl_add).performClick();
        request = shadowOf(add).getNextStartedActivityForResult();
        // Built from the captured request intent, so the list gets exactly the extras step 2 sent.
        AllCollegeListAct list = Robolectric.buildActivity(AllCollegeListAct.class, request.intent).setup().get();
        ListView lv = list.findViewById(R.id.listView);
        // A count above zero means the list has been filled from the server, not just inflated.
        pumpUntil(() -> lv.getAdapter().getCount() > 0);
        return list;
    }

    /** Taps the college in the list and hands the result back to step 2. */
    private void choose(VolunteerAddAct add, AllCollegeListAct list, String name) {
        ListView lv = list.findViewById(R.id.listView);
        int i = names(lv).indexOf(name);
        // indexOf gives -1 for an absent name, and the message then shows what the list did
        // contain.
        assertTrue(name + " not in " + names(lv), i >= 0);
        lv.performItemClick(null, i, i);
        assertTrue(list.isFinishing());
        // Replays the list's result code and data into step 2's result handling, under the request
        // that opened it; the looper idle then runs what that posted.
        shadowOf(add).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private void pick(VolunteerAddAct add, int slot, String name) {
        choose(add, openSlot(add, slot), name);
    }

    private static List<String> names(ListView lv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Items are cast to AllCollegeListBean, so any other adapter item type fails here.
            out.add(((AllCollegeListBean) lv.getAdapter().getItem(i)).getSchoolName());
        }
        return out;
    }

    private static Dialog complete(VolunteerAddAct add) {
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.tv_complete).performClick();
        // getLatestDialog stays null when no dialog has been shown, which the fewer-than-six test
        // relies on.
        return ShadowDialog.getLatestDialog();
    }

    /** Presses the dialog's button with that label; returns it. */
    private static Button press(Dialog dialog, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the label ignoring case, so the
        // loop keeps only a Button whose text equals it exactly.
        dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v instanceof Button && label.equals(((Button) v).getText().toString())) {
                v.performClick();
                return (Button) v;
            }
        }
        throw new AssertionError("no button " + label);
    }

    /** Six picks, 完成, 继续生成; returns the application page it opens. */
    private MyVolunteerAct submit(VolunteerAddAct add) {
        // Slot i gets SIX[i], so A1 to A6 hold the colleges in array order.
        for (int i = 0; i < SIX.length; i++) pick(add, i, SIX[i]);
        // The six list screens were started for a result and remain in the started-activity
        // record; clearing them lets the wait below see only the page that 继续生成 starts.
        drain(add);
        press(complete(add), "继续生成");
        pumpUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        return follow(add, MyVolunteerAct.class);
    }

    private static String fetch(String url) throws Exception {
        // A real HTTP request to the test server, read whole and decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void toolbarBack(Activity activity) {
        ArrayList<View> found = new ArrayList<>();
        // The navigation button is found by its content description; get(0) throws if the toolbar
        // has none.
        activity.findViewById(R.id.toolBar).findViewsWithText(found, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    @Test
    public void tabSendsLoggedOutToLoginAndIncompleteProfileToPerfectInfo() {
        firstRun();
        assertEquals(LoginAct.class.getName(), tapVolunteer().getComponent().getClassName());

        signUp(false);
        Intent next = tapVolunteer();
        assertEquals(PerfectInfoAct.class.getName(), next.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing pageType fails instead of passing by accident.
        assertEquals(1, next.getIntExtra("pageType", 0));
    }

    @Test
    public void tabWithCompleteProfileOpensFormOrTheApplicationOnRecord() {
        firstRun();
        signUp(true);
        assertEquals(VolunteerAct.class.getName(), tapVolunteer().getComponent().getClassName());

        // No application yet: 我的 → 我的志愿 shows the empty view.
        main.findViewById(R.id.tv_mine).performClick();
        // Idling lets the tab switch finish so MineFrag's view exists before it is searched.
        ShadowLooper.idleMainLooper();
        fragmentView(main, MineFrag.class).findViewById(R.id.rl_my_volunteer).performClick();
        MyVolunteerAct empty = follow(main, MyVolunteerAct.class);
        pumpUntil(() -> empty.findViewById(R.id.lin_empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.lin_data_view).getVisibility());

        Store.Volunteer record = new Store.Volunteer();
        record.schoolPids = Arrays.asList("s3", "s1", "s9", "s7", "s14", "s6");
        record.totalScore = "610";
        record.province = "河南";
        // The record goes straight into the server store under the current user id, standing for
        // an application made earlier.
        server.store().volunteers.put(SPUtils.getUid(), record);
        Intent next = tapVolunteer();
        // 3 marks opening an application already on record; a fresh submit below opens the same
        // page with 2.
        assertEquals(3, next.getIntExtra("pageType", 0));
        MyVolunteerAct mine = open(next, MyVolunteerAct.class);
        pumpUntil(() -> rows(mine).getAdapter().getItemCount() == 6);
        // The first two labels must be the names the server gives pids s3 and s1, in the record's
        // order.
        assertTrue(texts(rows(mine)).startsWith("A1|钱塘大学|A2|东海大学|"));
        toolbarBack(mine);
        assertTrue(mine.isFinishing());
    }

    @Test
    public void stepOneShowsTheUserTotalsLiveChecksEachFieldAndSaves() {
        VolunteerAct one = stepOne();
        String phone = SPUtils.getAccount();
        View root = one.getWindow().getDecorView();
        assertEquals("北京市 北京市 东城区", ((TextView) one.findViewById(R.id.tv_area)).getText().toString());
        assertEquals("第一中学", ((TextView) one.findViewById(R.id.tv_school)).getText().toString());
        assertEquals("高三(1)班", ((TextView) one.findViewById(R.id.tv_clazz)).getText().toString());
        // Masks the middle of the account: the first three characters, four stars, then everything
        // from index 7, so an 11-digit number 13812345678 shows as 138****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7),
                ((TextView) one.findViewById(R.id.tv_student_num)).getText().toString());
        // Four digits, five stars, three digits and a final digit or X: thirteen characters in
        // all.
        assertTrue(((TextView) one.findViewById(R.id.tv_id_card)).getText().toString().matches("\\d{4}\\*{5}\\d{3}[\\dX]"));

        int[] ids = {R.id.edt_student_name, R.id.edt_yuwen, R.id.edt_shuxue, R.id.edt_waiyu, R.id.edt_zonghe};
        String[] values = {"李四", "110", "120", "100", "280"};
        String[] toasts = {"请输入学生姓名", "请输入语文预测分数", "请输入数学预测分数", "请输入外语预测分数", "请输入综合预测分数"};
        String[] totals = {"0", "110", "230", "330", "610"};
        // Each pass presses 下一步 with field i still empty, expects that field's toast and no new
        // screen, then fills it; the total then grows 0 (the name adds nothing), 110, 230, 330 and
        // 610.
        for (int i = 0; i < ids.length; i++) {
            ShadowLooper.idleMainLooper();
            one.findViewById(R.id.tv_right).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(one).peekNextStartedActivity());
            type(root, ids[i], values[i]);
            assertEquals(totals[i], ((TextView) one.findViewById(R.id.tv_total_score)).getText().toString());
        }
        ShadowLooper.idleMainLooper();
        one.findViewById(R.id.tv_right).performClick();
        pumpUntil(() -> shadowOf(one).peekNextStartedActivity() != null);
        // The total reaches step 2 as a string extra, not an int.
        assertEquals("610", follow(one, VolunteerAddAct.class).getIntent().getStringExtra("totalScore"));
        // Saving step 1 must also write the name and scores to the user's record on the server.
        JSONObject user = server.store().users.get(SPUtils.getUid());
        assertEquals("李四", user.getString("name"));
        assertEquals("110", user.getString("chineseScore"));
        assertEquals("610", user.getString("totalScore"));
    }

    @Test
    public void stepTwoPicksSixReachableCollegesAndSubmitsAfterTheWarning() throws Exception {
        VolunteerAddAct add = stepTwo();
        // texts joins the row texts with |, so six empty slots read as their labels alone.
        assertEquals("A1|A2|A3|A4|A5|A6|", texts(rows(add)));

        // The list: what the server says the stored total reaches in the stored province, A–Z.
        AllCollegeListAct list = openSlot(add, 0);
        ListView lv = list.findViewById(R.id.listView);
        List<String> expected = new ArrayList<>();
        // Repeats the query for the stored total and the URL-encoded province, reading the names
        // from the resobj array.
        for (Object o : JSON.parseObject(fetch(UrlConstants.HTTP_URL + "/appVolSchool/selectBeanList.ph?totalScore="
                + SPUtils.getTotalScore() + "&province=" + URLEncoder.encode("河南", "UTF-8"))).getJSONArray("resobj")) {
            expected.add(((JSONObject) o).getString("schoolName"));
        }
        List<String> shown = names(lv);
        assertEquals(expected.size(), shown.size());
        // Equal size plus containsAll checks the set of names; the order is checked through the
        // sort letters below.
        assertTrue(shown.containsAll(expected));
        String letters = "";
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            letters += ((AllCollegeListBean) lv.getAdapter().getItem(i)).getSortLetters();
        }
        char[] sorted = letters.toCharArray();
        Arrays.sort(sorted);
        // The letters equal their sorted copy only if they never decrease down the list: BCCH
        // passes, CB fails.
        assertEquals(new String(sorted), letters);

        // The side bar jumps to a letter's first college; the search box filters.
        View bar = list.findViewById(R.id.sideBar);
        bar.layout(0, 0, 60, 2700);
        char last = letters.charAt(letters.length() - 1);
        // Touches the middle of a 100-pixel band for the letter's distance from A: J gives 9 * 100
        // + 50 = 950.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 30,
                (last - 'A') * 100 + 50, 0));
        // The jump must land on the first college with that letter.
        assertEquals(letters.indexOf(last), lv.getSelectedItemPosition());
        type(list.getWindow().getDecorView(), R.id.edt_search, "师范");
        // The filter must leave a nonempty, strict subset; clearing the box restores the full
        // count.
        assertTrue(names(lv).size() > 0 && names(lv).size() < shown.size());
        for (String name : names(lv)) assertTrue(name.contains("师范"));
        type(list.getWindow().getDecorView(), R.id.edt_search, "");
        assertEquals(shown.size(), names(lv).size());

        choose(add, list, SIX[0]);
        // Compares "A1|" (3 chars), the name, then "|A2|" (4 chars): the name's length plus 7.
        assertEquals("A1|" + SIX[0] + "|A2|", texts(rows(add)).substring(0, SIX[0].length() + 7));

        for (int i = 1; i < SIX.length; i++) pick(add, i, SIX[i]);
        Dialog warning = complete(add);
        assertTrue(warning.isShowing());
        assertTrue(texts(warning.getWindow().getDecorView()).contains("一旦成功提交生成报告后，则该账号不可再次填报"));
        assertEquals(0xFF2F80ED, press(warning, "取消").getCurrentTextColor());
        assertFalse(warning.isShowing());
        // Cancelling the warning must store nothing on the server.
        assertFalse(server.store().volunteers.containsKey(SPUtils.getUid()));

        drain(add);
        press(complete(add), "继续生成");
        pumpUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        // 2 marks arriving right after a submit.
        assertEquals(2, follow(add, MyVolunteerAct.class).getIntent().getIntExtra("pageType", 0));
        Store.Volunteer record = server.store().volunteers.get(SPUtils.getUid());
        // The pids follow slot order; s14, stored for SIX[1], reappears in the analysis URL below.
        assertEquals(Arrays.asList("s2", "s14", "s9", "s7", "s4", "s6"), record.schoolPids);
        assertEquals("610", record.totalScore);
        assertEquals("河南", record.province);
    }

    @Test
    public void stepTwoRefusesADuplicateCollegeAndFewerThanSixPicks() {
        VolunteerAddAct add = stepTwo();
        pick(add, 0, SIX[0]);
        // Choosing SIX[0] again for A2 is refused with a toast, and A2 stays empty.
        pick(add, 1, SIX[0]);
        assertEquals("同所高校不能重复添加", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(rows(add)).startsWith("A1|" + SIX[0] + "|A2|A3|"));

        // Slots 1 to 4 fill A2 to A5; the re-pick below then replaces A2, so A6 is still empty and
        // 完成 gives the toast, not the dialog.
        for (int i = 1; i < 5; i++) pick(add, i, SIX[i]);
        pick(add, 1, SIX[5]); // a re-pick replaces A2: still five slots filled
        assertTrue(texts(rows(add)).startsWith("A1|" + SIX[0] + "|A2|" + SIX[5] + "|A3|"));
        assertNull(complete(add));
        assertEquals("请选择6所高校", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myApplicationListsTheChoicesAndOpensEachAnalysis() throws Exception {
        MyVolunteerAct mine = submit(stepTwo());
        pumpUntil(() -> rows(mine).getAdapter().getItemCount() == 6);
        StringBuilder labelled = new StringBuilder();
        for (int i = 0; i < SIX.length; i++) labelled.append("A").append(i + 1).append('|').append(SIX[i]).append('|');
        assertEquals(labelled.toString(), texts(rows(mine)));

        // Position 1 is A2, which holds SIX[1].
        rows(mine).findViewHolderForAdapterPosition(1).itemView.performClick();
        WebAct web = follow(mine, WebAct.class);
        assertEquals("志愿分析", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        String url = UrlConstants.FILE_URL + "/static/login/volunteer/voluntaryAnalysis.html?userId=" + SPUtils.getUid()
                + "&schoolPid=s14&province=16";
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // The page must show the chosen college, the 610 total and the province.
        String page = fetch(url);
        assertTrue(page, page.contains(SIX[1]) && page.contains("总分：610") && page.contains("河南"));
        WebView view = web.findViewById(R.id.webView);
        // The first entry is the page itself, so a back step has somewhere to go.
        shadowOf(view).pushEntryToHistory(url); // two links followed
        shadowOf(view).pushEntryToHistory(url + "#1");
        shadowOf(view).pushEntryToHistory(url + "#2");
        // a back press: the key listener that WebAct set gets its key down and key up
        Field infoField = View.class.getDeclaredField("mListenerInfo");
        infoField.setAccessible(true);
        Object info = infoField.get(view);
        Field keysField = info.getClass().getDeclaredField("mOnKeyListener");
        keysField.setAccessible(true);
        View.OnKeyListener keys = (View.OnKeyListener) keysField.get(info);
        keys.onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        keys.onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The key down and key up together must cause exactly one goBack, whichever of the two the
        // listener acts on.
        assertEquals(1, shadowOf(view).getGoBackInvocations()); // one page back per press

        mine.onBackPressed();
        // Backing out of the application page returns to MainAct by starting it.
        assertEquals(MainAct.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }
}
