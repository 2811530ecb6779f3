/*
 * Tests the Home tab as a new user reaches it: a first run through firstRunOld or firstRunNew,
 * sometimes followed by signUpAndLogIn. The tests cover the score header and its 冲/稳/保 counts, the
 * scrolling headlines, the paged policy news, the province zone, the shortcuts, and the
 * UpdateScoreAct round trip. Changes reach the header through backTo, and the server's stored user
 * is checked after a save. Tests that edit server.store().seed lock the store while doing so and
 * restore the seed in finally, so other tests see the usual data.
 */
package com.brivavik.zhiyuanxing.ui.home;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TextSwitcher;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivavik.zhiyuanxing.AppRobolectric;
import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.ui.activity.FindCollegeAct;
import com.brivavik.zhiyuanxing.ui.activity.FindMajorAct;
import com.brivavik.zhiyuanxing.ui.activity.LocalProvinceAct;
import com.brivavik.zhiyuanxing.ui.activity.MainAct;
import com.brivavik.zhiyuanxing.ui.activity.PolicyDetailAct;
import com.brivavik.zhiyuanxing.ui.activity.ReCollegeNewAct;
import com.brivavik.zhiyuanxing.ui.activity.ReCollegeOldAct;
import com.brivavik.zhiyuanxing.ui.activity.TopLineAct;
import com.brivavik.zhiyuanxing.ui.activity.UpdateScoreAct;
import com.brivavik.zhiyuanxing.ui.fragment.HomeFrag;
import com.brivavik.zhiyuanxing.ui.fragment.UpdateScoreNewFrag;
import com.brivavik.zhiyuanxing.ui.fragment.UpdateScoreOldFrag;
import com.brivavik.zhiyuanxing.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab (HomeFrag) and the screens it opens, each job started as a new user would. */
public class HomeTabTest extends AppRobolectric {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String web(Activity activity) {
        // Pages are read from the shadow WebView's last loadDataWithBaseURL call.
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    private static RecyclerView laidOut(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(0, 0);
        // A 5000-pixel-tall layout makes enough rows exist for position lookups, and for the news
        // list it reaches the end that triggers the next page.
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    /** Taps the rows with these texts in the latest dialog (a picker), then its 确定. */
    private static void pick(String... rows) {
        // The picker is taken to be whichever dialog was shown last.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String row : rows) tap(picker, row);
        tap(picker, "确定");
        ShadowLooper.idleMainLooper();
    }

    private static void tap(View root, String label) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // findViewsWithText matches any text containing the label, so only an exact match is
            // clicked.
            if (((TextView) v).getText().toString().equals(label)) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    /** The user comes back to the activity: it pauses and resumes, as when the screen above it closes. */
    private static void backTo(Activity activity) {
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        // Pausing and resuming through instrumentation, plus onPostResume by reflection, repeats
        // what HomeFrag sees when the screen above it closes.
        in.callActivityOnPause(activity);
        in.callActivityOnResume(activity);
        ReflectionHelpers.callInstanceMethod(activity, "onPostResume");
        ShadowLooper.idleMainLooper();
    }

    private static UpdateScoreAct openScores(MainAct main, int id) {
        fragmentView(main, HomeFrag.class).findViewById(id).performClick();
        return follow(main, UpdateScoreAct.class);
    }

    /**
     * 120+130+125+90+80+55 = 600 as 理科, with counts 2/2/13. Switching to 文科 puts 100 in the first
     * relabelled field and 75 in the third, giving 600−90+100−55+75 = 630. The history score,
     * tuition and unchanged flag 2 are stored, the user is saved on the server, and the header
     * updates once the user is back.
     */
    @Test
    public void headerShowsTraditionalCountsAndFollowsTheScoreScreen() {
        MainAct main = firstRunOld("河南", "120", "130", "125", "90", "80", "55");
        signUpAndLogIn(false);
        View home = fragmentView(main, HomeFrag.class);
        // The 保 count starts at "0所", so waiting for it to change means the counts have loaded.
        pumpUntil(() -> !text(home, R.id.tv_bao_num).equals("0所"));
        assertEquals("600|河南 理科", text(home, R.id.tv_total_score_old) + "|" + text(home, R.id.tv_subject_old));
        assertEquals("2所|2所|13所", text(home, R.id.tv_chong_num) + "|" + text(home, R.id.tv_wen_num)
                + "|" + text(home, R.id.tv_bao_num));

        UpdateScoreAct edit = openScores(main, R.id.rl_total_score);
        View form = fragmentView(edit, UpdateScoreOldFrag.class);
        assertEquals("130|600", text(form, R.id.edt_shuxue) + "|" + text(form, R.id.tv_total_score));
        form.findViewById(R.id.rb_wen_old).performClick();
        type(form, R.id.edt_wuli, "100");
        type(form, R.id.edt_shengwu, "75");
        // The tuition picker is a dialog; pick taps a region row, a range row and 确定.
        form.findViewById(R.id.tv_xuefei).performClick();
        pick("国内", "5000-10000");
        edit.findViewById(R.id.tv_right).performClick();
        pumpUntil(edit::isFinishing);
        assertEquals("国内 5000-10000|100|2", SPUtils.getXuefei() + "|" + SPUtils.getLiShiScore() + "|"
                + SPUtils.getIsNewGaokao());
        JSONObject user = server.store().users.get(SPUtils.getUid());
        assertEquals("100|630|1|2|5000-10000", user.getString("historyScore") + "|"
                + user.getString("forecastTotalScore") + "|" + user.getString("isLiberal") + "|"
                + user.getString("isNewGaokao") + "|" + user.getString("domesticTuition"));

        backTo(main);
        pumpUntil(() -> text(home, R.id.tv_bao_num).equals("17所"));
        assertEquals("630|河南 文科|2所|1所", text(home, R.id.tv_total_score_old) + "|" + text(home, R.id.tv_subject_old)
                + "|" + text(home, R.id.tv_chong_num) + "|" + text(home, R.id.tv_wen_num));
    }

    private static String shown(TextSwitcher ticker) {
        return ((TextView) ticker.getCurrentView()).getText().toString();
    }

    /** The user pulls the list down. */
    private static void pullDown(View home) {
        SwipeRefreshLayout layout = home.findViewById(R.id.refreshLayout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
    }

    private static void pickElectives(View form, int... positions) {
        for (int position : positions) {
            laidOut(form, R.id.rv_subject).findViewHolderForAdapterPosition(position).itemView.performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void headlinesCycleOpenTheirContentAndHideWhenNone() {
        MainAct main = firstRunOld("河南", "120", "130", "125", "90", "80", "55");
        View home = fragmentView(main, HomeFrag.class);
        TextSwitcher ticker = home.findViewById(R.id.tv_scroll);
        pumpUntil(() -> shown(ticker).equals("2019年高考成绩6月25日起可查询"));
        // 4000 ms of idle time lets the switcher move on to the next headline.
        ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
        assertEquals("本科批志愿填报6月27日开始", shown(ticker));
        ticker.performClick();
        assertTrue(web(follow(main, TopLineAct.class)).contains("请考生按时完成志愿填报。"));

        JSONObject seed = server.store().seed;
        Object saved = seed.get("headlines");
        // The seed is changed under the store's lock, so the change does not interleave with other
        // code holding that lock.
        synchronized (server.store()) {
            seed.put("headlines", new JSONArray());
        }
        try {
            pullDown(home);
            // With no headlines the whole headline row becomes GONE.
            pumpUntil(() -> home.findViewById(R.id.lin_topLine).getVisibility() == View.GONE);
        } finally {
            synchronized (server.store()) {
                seed.put("headlines", saved);
            }
        }
    }

    @Test
    public void policyNewsLoadsMoreRefreshesAndOpensDetail() {
        MainAct main = firstRunOld("河南", "120", "130", "125", "90", "80", "55");
        View home = fragmentView(main, HomeFrag.class);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // The first load gives 11 rows. Laying the list out to its end loads more, reaching 13
        // rows, with the no-more-data footer at position 12. A pull-down goes back to 11 rows once
        // refreshing stops.
        pumpUntil(() -> list.getAdapter().getItemCount() == 11);
        laidOut(home, R.id.recyclerView);
        pumpUntil(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("没有更多数据了", ((TextView) laidOut(home, R.id.recyclerView)
                .findViewHolderForAdapterPosition(12).itemView).getText().toString());

        pullDown(home);
        pumpUntil(() -> list.getAdapter().getItemCount() == 11
                && !((SwipeRefreshLayout) home.findViewById(R.id.refreshLayout)).isRefreshing());

        laidOut(home, R.id.recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        PolicyDetailAct detail = follow(main, PolicyDetailAct.class);
        View page = detail.getWindow().getDecorView();
        assertEquals("2019年普通高考志愿填报时间安排|2019-06-20",
                text(page, R.id.tv_detail_title) + "|" + text(page, R.id.tv_time));
        assertTrue(web(detail).contains("本科批志愿于6月27日至7月1日网上填报。"));
    }

    @Test
    public void newsListWhoseFirstPageIsTheLastHasNoFooter() {
        JSONObject seed = server.store().seed;
        JSONArray saved = seed.getJSONArray("policyNews");
        synchronized (server.store()) {
            // Limits the news to its first 10 items.
            seed.put("policyNews", new JSONArray(saved.subList(0, 10)));
        }
        try {
            MainAct main = firstRunOld("河南", "120", "130", "125", "90", "80", "55");
            View home = fragmentView(main, HomeFrag.class);
            RecyclerView list = home.findViewById(R.id.recyclerView);
            pumpUntil(() -> list.getAdapter().getItemCount() == 10);
            laidOut(home, R.id.recyclerView);
            // Leaves 500 ms for a further load; the count must stay at 10, with no footer row
            // added.
            pump(500);
            assertEquals(10, list.getAdapter().getItemCount());
        } finally {
            synchronized (server.store()) {
                seed.put("policyNews", saved);
            }
        }
    }

    @Test
    public void provinceZoneShowsTheStoredProvincesPage() {
        MainAct main = firstRunOld("河南", "120", "130", "125", "90", "80", "55");
        fragmentView(main, HomeFrag.class).findViewById(R.id.rl_local_province).performClick();
        LocalProvinceAct zone = follow(main, LocalProvinceAct.class);
        assertEquals("河南专区", text(zone.getWindow().getDecorView(), R.id.tv_title));
        pumpUntil(() -> shadowOf((WebView) zone.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        // The zone page for the stored province must include its yearly control lines and the
        // number 499.
        assertTrue(web(zone).contains("河南历年省控线") && web(zone).contains("499"));
    }

    @Test
    public void editScoresToTheNewExamStoresAndSendsThem() {
        MainAct main = firstRunOld("河南", "120", "130", "125", "90", "80", "55");
        signUpAndLogIn(false);
        UpdateScoreAct edit = openScores(main, R.id.rl_total_score);
        assertEquals("河南", text(edit.getWindow().getDecorView(), R.id.tv_local_area));
        // Switching to 浙江 shows the new form, which keeps the Chinese score 120 and leaves the
        // combined score empty.
        pickProvince(edit, "浙江");
        View form = fragmentView(edit, UpdateScoreNewFrag.class);
        assertTrue(form.isShown());
        assertEquals("120|", text(form, R.id.edt_yuwen) + "|" + text(form, R.id.edt_zonghe));
        // Positions 0, 2 and 4 are 物理, 生物 and 地理, sent 1-based as "1,3,5". The total is
        // 120+130+125+240 = 615.
        pickElectives(form, 0, 2, 4);
        type(form, R.id.edt_zonghe, "240");
        form.findViewById(R.id.tv_xuefei).performClick();
        pick("国外", "5万/年以下");
        edit.findViewById(R.id.tv_right).performClick();
        pumpUntil(edit::isFinishing);

        JSONObject user = server.store().users.get(SPUtils.getUid());
        assertEquals("浙江|1,3,5|615|240|1|5万/年以下", user.getString("birthplace") + "|"
                + user.getString("examinationSubject") + "|" + user.getString("totalScore") + "|"
                + user.getString("forecastTotalScore") + "|" + user.getString("isNewGaokao") + "|"
                + user.getString("foreignTuition"));
        backTo(main);
        View home = fragmentView(main, HomeFrag.class);
        assertEquals("愿者行·浙江|615|物理|生物|地理", text(home, R.id.tv_title) + "|" + text(home, R.id.tv_score_new)
                + "|" + text(home, R.id.tv_subject_new));
    }

    @Test
    public void shortcutsOpenFindersAndTheTieredRecommendations() {
        MainAct main = firstRunOld("河南", "120", "130", "125", "90", "80", "55");
        View home = fragmentView(main, HomeFrag.class);
        // The last three shortcuts all open ReCollegeOldAct and differ only by curIndex, which is
        // 0, 1 and 2 (i−2).
        int[] ids = {R.id.rl_find_college, R.id.rl_find_major, R.id.rl_chong, R.id.rl_wen, R.id.rl_bao};
        Class<?>[] targets = {FindCollegeAct.class, FindMajorAct.class, ReCollegeOldAct.class, ReCollegeOldAct.class,
                ReCollegeOldAct.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(targets[i].getName(), next.getComponent().getClassName());
            if (i >= 2) assertEquals(i - 2, next.getIntExtra("curIndex", -1));
        }
    }

    @Test
    public void newExamHeaderShowsSubjectsAndOpensItsOwnScreens() {
        // 120+130+125+260 = 635, with electives 0, 2 and 4 shown as 物理|生物|地理.
        MainAct main = firstRunNew("浙江", new int[]{0, 2, 4}, "120", "130", "125", "260");
        View home = fragmentView(main, HomeFrag.class);
        assertTrue(home.findViewById(R.id.lin_rootView_new).isShown());
        assertFalse(home.findViewById(R.id.lin_rootView_old).isShown());
        assertEquals("愿者行·浙江|635|物理|生物|地理", text(home, R.id.tv_title) + "|" + text(home, R.id.tv_score_new)
                + "|" + text(home, R.id.tv_subject_new));
        home.findViewById(R.id.tv_re_college).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ReCollegeNewAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        UpdateScoreAct edit = openScores(main, R.id.lin_score);
        View form = fragmentView(edit, UpdateScoreNewFrag.class);
        assertTrue(form.isShown());
        assertEquals("260", text(form, R.id.edt_zonghe));
        RecyclerView grid = laidOut(form, R.id.rv_subject);
        StringBuilder checked = new StringBuilder();
        // Appends the index of each checked elective, so 0, 2 and 4 read as "024".
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            if (((CheckBox) grid.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.checkBox)).isChecked()) checked.append(i);
        }
        assertEquals("024", checked.toString());
    }

    @Test
    public void scoreFormRefusesAnEmptyFieldAndStoresNothing() {
        MainAct main = firstRunOld("河南", "120", "130", "125", "90", "80", "55");
        UpdateScoreAct edit = openScores(main, R.id.rl_total_score);
        View old = fragmentView(edit, UpdateScoreOldFrag.class);
        // Clears the math field, so saving must stop at it. The new form is then refused for its
        // empty combined score. The stored province, math score and flag 2 keep their old values,
        // and after backing out the header still shows 600 理科.
        type(old, R.id.edt_shuxue, "");
        edit.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入数学预估分数", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();

        pickProvince(edit, "浙江");
        View form = fragmentView(edit, UpdateScoreNewFrag.class);
        pickElectives(form, 0, 1, 2);
        edit.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入综合预估分数", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals("河南|130|2", SPUtils.getLocalArea() + "|" + SPUtils.getShuXueScore() + "|" + SPUtils.getIsNewGaokao());

        edit.onBackPressed();
        backTo(main);
        View home = fragmentView(main, HomeFrag.class);
        assertTrue(home.findViewById(R.id.lin_rootView_old).isShown());
        assertEquals("600|河南 理科", text(home, R.id.tv_total_score_old) + "|" + text(home, R.id.tv_subject_old));
    }
}
