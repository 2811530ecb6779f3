/*
 * Drives the college-finding screens end to end under Robolectric. Each test reaches the finder
 * from Home through find(), clicks views, reads the Intent each click starts and follows it into
 * the next activity, then checks titles, extras and row texts. Answers arrive asynchronously, so
 * tests wait on a visible condition with pumpUntil instead of asserting right after a click. rows
 * lays a RecyclerView out tall enough to bind every position, footer included, while count reads
 * only the adapter's data items. Screens that check login are paused and resumed after signing in
 * so their resume runs again against the new state.
 */
package com.brivavik.zhiyuanxing.ui.college;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivavik.zhiyuanxing.AppRobolectric;
import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.ui.activity.CollegeDetailAct;
import com.brivavik.zhiyuanxing.ui.activity.CollegeListAct;
import com.brivavik.zhiyuanxing.ui.activity.CollegeRankListAct;
import com.brivavik.zhiyuanxing.ui.activity.CollegeSummaryAct;
import com.brivavik.zhiyuanxing.ui.activity.FindCollegeAct;
import com.brivavik.zhiyuanxing.ui.activity.KaiSheZYAct;
import com.brivavik.zhiyuanxing.ui.activity.LoginAct;
import com.brivavik.zhiyuanxing.ui.activity.MainAct;
import com.brivavik.zhiyuanxing.ui.activity.PerfectInfoAct;
import com.brivavik.zhiyuanxing.ui.activity.ScoreLineAct;
import com.brivavik.zhiyuanxing.ui.fragment.CollegeDetail1Frag;
import com.brivavik.zhiyuanxing.ui.fragment.CollegeDetail2Frag;
import com.brivavik.zhiyuanxing.ui.fragment.CollegeDetail3Frag;
import com.brivavik.zhiyuanxing.ui.fragment.HomeFrag;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: finding colleges, their lists, the ranking, the detail with its tabs, score lines and offered majors. */
public class CollegeTest extends AppRobolectric {

    // ---- jobs ----

    @Test
    public void findCollegeOpensEachListWithItsExtras() {
        // find() returns with its started-activity queue drained, so each next() below sees only
        // what this test's clicks start.
        FindCollegeAct find = find();
        click(find, R.id.tv_right);
        // With the search box still empty, the right-hand button only shows a toast and starts
        // nothing.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(find).getNextStartedActivity());
        type(find.getWindow().getDecorView(), R.id.edt_search, "大学");
        click(find, R.id.tv_right);
        // Each next() pops one started Intent, so every click is checked against exactly the
        // activity it opened, in click order.
        assertEquals("大学", next(find, CollegeListAct.class).getStringExtra("collegeName"));
        click(find, R.id.lin_all_college);
        // The three entries send collegeType 1, 2 and 3, and type 3 goes to the ranking screen
        // rather than the list.
        assertEquals(1, next(find, CollegeListAct.class).getIntExtra("collegeType", -1));
        click(find, R.id.lin_local_college);
        Intent local = next(find, CollegeListAct.class);
        assertEquals(2, local.getIntExtra("collegeType", -1));
        // The province extra is the one the user from find() was set up with.
        assertEquals("河南", local.getStringExtra("area"));
        click(find, R.id.lin_college_hot);
        assertEquals(3, next(find, CollegeRankListAct.class).getIntExtra("collegeType", -1));

        // grids, cells, keys, extras and sizes are parallel arrays indexed by g: one grid, the
        // cell tapped in it, the extra key it sets, the expected value and the grid's row count.
        int[] grids = {R.id.rv_level, R.id.rv_property, R.id.rv_area, R.id.rv_category};
        String[] cells = {"211院校", "民办", "浙江", "师范"}, keys = {"level", "property", "area", "category"};
        // Level and property cells send a code ("2") while area and category send the label
        // itself; String.valueOf lets both be compared as text whatever type the extra holds.
        String[] extras = {"2", "2", "浙江", "师范"};
        int[] sizes = {5, 3, 31, 11};
        for (int g = 0; g < 4; g++) {
            RecyclerView rv = find.findViewById(grids[g]);
            assertEquals(4, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
            List<String> rows = rows(rv);
            assertEquals(sizes[g], rows.size());
            // rows() ends each row's text with "|", so a cell is looked up by its label plus "|",
            // e.g. "211院校|".
            row(rv, rows.indexOf(cells[g] + "|")).performClick();
            Intent intent = next(find, CollegeListAct.class);
            // The filter Intent carries its one key and nothing else.
            assertEquals(1, intent.getExtras().size());
            assertEquals(extras[g], String.valueOf(intent.getExtras().get(keys[g])));
        }
    }

    @Test
    public void collegeListPagesToTheEndRefreshesAndOpensARow() throws Exception {
        FindCollegeAct find = find();
        click(find, R.id.lin_all_college);
        CollegeListAct list = follow(find, CollegeListAct.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertEquals("全部大学", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        // Wait until the first page is in the adapter before counting, or count would read 0.
        pumpUntil(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals(10, count(rv));
        // 23 rows are the 22 colleges plus the load-more footer at index 22; count excludes that
        // footer and gives 22.
        pumpUntil(() -> rows(rv).size() == 23);
        assertEquals(22, count(rv));
        assertEquals("没有更多数据了|", rows(rv).get(22));
        List<String> rows = rows(rv);
        // Scores show as "***" while no one is logged in, and the login overlay is visible.
        assertEquals("东海大学|上海|2018年最低分数***|", rows.get(0));
        assertEquals("江南理工大学|江苏无锡|2018年最低分数***|", rows.get(1));
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_login).getVisibility());
        // Per-row badges: row 0 is 985, row 1 is 211 but not 985, and row 4 is not
        // double-first-class.
        ImageView[] marks = {row(rv, 0).findViewById(R.id.img_is985), row(rv, 1).findViewById(R.id.img_is985),
                row(rv, 1).findViewById(R.id.img_is211), row(rv, 4).findViewById(R.id.img_is_double)};
        assertEquals(View.VISIBLE, marks[0].getVisibility());
        assertEquals(View.GONE, marks[1].getVisibility());
        assertEquals(View.VISIBLE, marks[2].getVisibility());
        assertEquals(View.GONE, marks[3].getVisibility());
        pumpUntil(() -> logoLoaded(row(rv, 0).findViewById(R.id.img_logo)));

        // A refresh drops the later pages, so the count falls back to the first page's 10.
        pullToRefresh(list.findViewById(R.id.refreshLayout));
        pumpUntil(() -> count(rv) == 10);
        row(rv, 1).performClick();
        // Row 1 opens the detail for the college with pid "s2".
        assertEquals("s2", next(list, CollegeDetailAct.class).getStringExtra("schoolPid"));
    }

    @Test
    public void rankingListsCollegesByRankAndOpensOne() {
        FindCollegeAct find = find();
        click(find, R.id.lin_college_hot);
        CollegeRankListAct rank = follow(find, CollegeRankListAct.class);
        RecyclerView rv = rank.findViewById(R.id.recyclerView);
        assertEquals("大学排行榜", ((TextView) rank.findViewById(R.id.tv_title)).getText().toString());
        pumpUntil(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals(10, count(rv));
        // The ranking pages to the same 23 rows as the list: 22 colleges plus the footer.
        pumpUntil(() -> rows(rv).size() == 23);
        List<String> rows = rows(rv);
        // Rows read rank|name|area; row 21 has no rank and shows "-".
        assertEquals("3|钱塘大学|浙江杭州|", rows.get(0));
        assertEquals("5|东海大学|上海|", rows.get(1));
        assertEquals("-|嵩山农林职业学院|河南郑州|", rows.get(21));
        row(rv, 0).performClick();
        // Tapping the top row opens the detail with pid "s3".
        assertEquals("s3", next(rank, CollegeDetailAct.class).getStringExtra("schoolPid"));
    }

    @Test
    public void collegeDetailShowsTheHeaderAndSwitchesTabs() {
        CollegeDetailAct d = open(search("东海"));
        assertEquals("东海大学", text(d, R.id.tv_college_name));
        assertEquals("上海", text(d, R.id.tv_college_area));
        assertEquals("本科", text(d, R.id.tv_batch));
        // The ranking text keeps a trailing space after the number.
        assertEquals("综合排名5 ", text(d, R.id.tv_ranking));
        for (int id : new int[]{R.id.img_is985, R.id.img_is211, R.id.img_is_double}) {
            assertEquals(View.VISIBLE, d.findViewById(id).getVisibility());
        }
        pumpUntil(() -> logoLoaded(d.findViewById(R.id.img_college_logo)));
        // Three tab titles; tab(d, 2) below must move the ViewPager to page 2.
        assertEquals("学校概况|招生计划|毕业去向|", texts(d.findViewById(R.id.tabLayout)));
        tab(d, 2);
        assertEquals(2, ((ViewPager) d.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void starAddsAndRemovesTheFavouriteAfterLogin() {
        CollegeListAct list = search("东海");
        CollegeDetailAct d = open(list);
        // Before login the star shows the unselected drawable, and a tap only sends the user to
        // LoginAct.
        assertEquals(R.drawable.collection_unselected, star(d));
        click(d, R.id.img_collect);
        next(d, LoginAct.class);
        signUpAndLogIn(false);
        click(d, R.id.img_collect);
        // The toast text is wrapped in String.valueOf so a null toast compares as "null" instead
        // of failing.
        pumpUntil(() -> "收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(R.drawable.university_collection, star(d));
        // The favourite is stored on the server under the logged-in uid.
        assertTrue(server.store().favourites.get(SPUtils.getUid()).contains("s1"));

        // A fresh detail screen reads the favourite back from the server, so the star is already
        // filled.
        CollegeDetailAct again = open(list);
        assertEquals(R.drawable.university_collection, star(again));
        click(again, R.id.img_collect);
        pumpUntil(() -> "已取消收藏".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(R.drawable.collection_unselected, star(again));
        // A third open shows the removal was stored, not only drawn.
        assertEquals(R.drawable.collection_unselected, star(open(list)));
    }

    @Test
    public void overviewTabShowsTheSummaryAndOpensItsLinks() {
        CollegeDetailAct d = open(search("东海"));
        View f = frag(d, CollegeDetail1Frag.class);
        assertEquals("东海大学是一所综合性研究型大学，学科门类齐全。", text(f, R.id.tv_summary));
        // Three counts from the summary joined for one comparison.
        assertEquals("45|180|260", text(f, R.id.tv_ysrs) + "|" + text(f, R.id.tv_bsdgs) + "|" + text(f, R.id.tv_ssdgs));
        click(f, R.id.tv_website);
        // The website row starts a VIEW Intent on the college's site address.
        Intent web = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.donghai.example.edu.cn", web.getDataString());
        click(f, R.id.tv_contact);
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-60000001", dial.getDataString());
        click(f, R.id.tv_summary_detail);
        // The summary row and the food-and-lodging row both open CollegeSummaryAct with their own
        // title and text; follow is used each time to get that screen.
        CollegeSummaryAct summary = follow(d, CollegeSummaryAct.class);
        assertEquals("学校简介|东海大学是一所综合性研究型大学，学科门类齐全。", text(summary, R.id.tv_title) + "|" + text(summary, R.id.tv_content));
        click(f, R.id.lin_eat);
        summary = follow(d, CollegeSummaryAct.class);
        assertEquals("食宿条件|四人间宿舍，配有空调和独立卫浴。", text(summary, R.id.tv_title) + "|" + text(summary, R.id.tv_content));
        click(f, R.id.lin_score);
        // The score-line and majors rows pass the same pid, "s1", that the first 东海 search row
        // carries.
        assertEquals("s1", next(d, ScoreLineAct.class).getStringExtra("schoolPid"));
        click(f, R.id.lin_major);
        assertEquals("s1", next(d, KaiSheZYAct.class).getStringExtra("schoolPid"));
    }

    @Test
    public void planTabFollowsTheChosenYearAndProvince() {
        CollegeDetailAct d = open(search("东海"));
        tab(d, 1);
        View f = frag(d, CollegeDetail2Frag.class);
        RecyclerView rv = f.findViewById(R.id.recyclerView);
        // The plan tab starts on 2017 and the user's own province.
        assertEquals("2017|河南", text(f, R.id.tv_year) + "|" + text(f, R.id.tv_area));
        pumpUntil(() -> count(rv) == 6);
        assertTrue(rows(rv).contains("计算机科学与技术|本科|40|"));
        click(f, R.id.tv_year);
        pick("2018");
        // Choosing 2018 reloads the plan; the same major now plans 45 places instead of 40.
        pumpUntil(() -> rows(rv).contains("计算机科学与技术|本科|45|"));
        // The row texts for 上海 match 2018's, so the first item's identity is kept to detect the
        // reload.
        Object shown = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(0);
        click(f, R.id.tv_area);
        pick("上海");
        assertEquals("2018|上海", text(f, R.id.tv_year) + "|" + text(f, R.id.tv_area));
        // Reference comparison: the reload passes once a new item object is in place.
        pumpUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(0) != shown);
        assertTrue(rows(rv).contains("计算机科学与技术|本科|45|"));
        click(f, R.id.tv_year);
        pick("2019");
        // 2019 has no plan data, and the list empties.
        pumpUntil(() -> count(rv) == 0);
    }

    @Test
    public void graduatesTabShowsWhereGraduatesGo() {
        CollegeDetailAct d = open(search("东海"));
        tab(d, 2);
        assertEquals("本科毕业生就业率98%，深造率45%。", text(frag(d, CollegeDetail3Frag.class), R.id.tv_content));
    }

    @Test
    public void emptyCollegeFieldsShowPlaceholders() {
        // 天府 is a college whose website, phone and graduate text are empty on the server.
        CollegeDetailAct d = open(search("天府"));
        View f = frag(d, CollegeDetail1Frag.class);
        assertEquals("暂无数据|暂无数据", text(f, R.id.tv_website) + "|" + text(f, R.id.tv_contact));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // as on a device: no app opens the placeholder
        click(f, R.id.tv_website);
        // Tapping the placeholder website records no started activity.
        assertNull(shadowOf(d).getNextStartedActivity());
        tab(d, 2);
        assertEquals("暂无相关数据", text(frag(d, CollegeDetail3Frag.class), R.id.tv_content));
    }

    @Test
    public void scoreLinesAreMaskedUntilTheProfileIsCompleteAndFollowTheProvince() {
        CollegeDetailAct d = open(search("东海"));
        click(frag(d, CollegeDetail1Frag.class), R.id.lin_score);
        // Built through a controller so the test can pause and resume the screen after login.
        ActivityController<ScoreLineAct> c = Robolectric.buildActivity(ScoreLineAct.class, next(d, ScoreLineAct.class)).setup();
        ScoreLineAct s = c.get();
        RecyclerView rv = s.findViewById(R.id.recyclerView);
        assertEquals("历年分数线|河南", text(s, R.id.tv_title) + "|" + text(s, R.id.tv_area));
        pumpUntil(() -> count(rv) == 3);
        // Three years, every score masked and only the batch shown.
        assertEquals("[2018|***|***|***|本科一批|***|, 2017|***|***|***|本科一批|***|, 2016|***|***|***|本科一批|***|]",
                rows(rv).toString());
        assertEquals(View.VISIBLE, s.findViewById(R.id.rl_login).getVisibility());
        click(s, R.id.tv_login);
        next(s, LoginAct.class);
        signUpAndLogIn(true);
        // Resuming makes the screen run its login and profile checks again after
        // signUpAndLogIn(true).
        c.pause().resume();
        // rows are laid out as each answer comes, as on a device: the list may come before the profile check
        pumpUntil(() -> rows(rv).size() == 3 && s.findViewById(R.id.rl_login).getVisibility() == View.GONE);
        // Unmasked 2018 line for 河南: 685, 660 and 670.
        assertTrue(rows(rv).get(0).startsWith("2018|685|660|670|本科一批|"));
        click(s, R.id.tv_area);
        pick("上海");
        // Switching the province to 上海 reloads the lines with 595, 570 and 580.
        pumpUntil(() -> rows(rv).get(0).startsWith("2018|595|570|580|本科一批|"));
    }

    @Test
    public void offeredMajorsAreGroupedByCategoryInTwoColumns() {
        CollegeDetailAct d = open(search("东海"));
        click(frag(d, CollegeDetail1Frag.class), R.id.lin_major);
        KaiSheZYAct k = follow(d, KaiSheZYAct.class);
        RecyclerView rv = k.findViewById(R.id.recyclerView);
        assertEquals("开设专业", text(k, R.id.tv_title));
        // Five category groups; each row reads the category with its major count, then the majors.
        pumpUntil(() -> count(rv) == 5);
        List<String> rows = rows(rv);
        assertTrue(rows.toString(), rows.contains("工学（2）|计算机科学与技术|软件工程|"));
        assertTrue(rows.contains("理学（1）|数学与应用数学|"));
        RecyclerView grid = row(rv, 0).findViewById(R.id.recyclerView);
        // Each group lays its majors out in a two-column grid.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        rv.getAdapter().notifyDataSetChanged(); // rows bound again, as when scrolled back
        rows(rv);
        // Binding a row again must not stack a second decoration on its inner grid; the count
        // stays at 1.
        assertEquals(1, ((RecyclerView) row(rv, 0).findViewById(R.id.recyclerView)).getItemDecorationCount());
    }

    // ---- branches ----

    @Test
    public void listScoresAreMaskedUntilLoggedInWithACompleteProfile() {
        FindCollegeAct find = find();
        click(find, R.id.lin_local_college);
        ActivityController<CollegeListAct> c = Robolectric.buildActivity(CollegeListAct.class, next(find, CollegeListAct.class)).setup();
        CollegeListAct list = c.get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertEquals("本省院校", text(list, R.id.tv_title));
        // The local list holds only this province's two colleges.
        pumpUntil(() -> count(rv) == 2);
        assertEquals("中原农林大学|河南郑州|2018年最低分数***|", rows(rv).get(0));
        click(list, R.id.tv_login);
        next(list, LoginAct.class);
        // After signUpAndLogIn(false) the login button opens PerfectInfoAct instead of LoginAct,
        // and the overlay stays.
        signUpAndLogIn(false);
        c.pause().resume();
        click(list, R.id.tv_login);
        next(list, PerfectInfoAct.class);
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_login).getVisibility());
        // Only after signUpAndLogIn(true) and a resume does the overlay hide and the real score,
        // 545, appear.
        signUpAndLogIn(true);
        c.pause().resume();
        pumpUntil(() -> list.findViewById(R.id.rl_login).getVisibility() == View.GONE);
        pumpUntil(() -> rows(rv).get(0).equals("中原农林大学|河南郑州|2018年最低分数545|"));
    }

    @Test
    public void filtersListOnePageOrNothing() {
        FindCollegeAct find = find();
        RecyclerView level = find.findViewById(R.id.rv_level);
        row(level, rows(level).indexOf("985院校|")).performClick();
        CollegeListAct list = follow(find, CollegeListAct.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertEquals("高校列表", text(list, R.id.tv_title));
        // The 985 filter yields a single page of three colleges.
        pumpUntil(() -> count(rv) == 3);
        List<String> rows = rows(rv);
        // rows equals the data count here: no footer is shown for this one-page result.
        assertEquals(3, rows.size());
        assertTrue(rows.get(2).startsWith("长江大学|"));

        RecyclerView area = find.findViewById(R.id.rv_area);
        row(area, rows(area).indexOf("西藏|")).performClick();
        CollegeListAct none = follow(find, CollegeListAct.class);
        SwipeRefreshLayout refresh = none.findViewById(R.id.refreshLayout);
        // Idle first so the list's start-up work is queued before waiting for the refresh spinner
        // to stop.
        ShadowLooper.idleMainLooper();
        pumpUntil(() -> !refresh.isRefreshing());
        // The 西藏 filter has no colleges, so the adapter holds nothing at all.
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    // ---- helpers ----

    /** A new user (河南, 理科 630) opens 找大学 from Home. */
    private static FindCollegeAct find() {
        // The six values after the province add up to 630: 120+130+125+90+80+85.
        MainAct main = firstRunOld("河南", "120", "130", "125", "90", "80", "85");
        fragmentView(main, HomeFrag.class).findViewById(R.id.rl_find_college).performClick();
        FindCollegeAct find = follow(main, FindCollegeAct.class);
        while (shadowOf(find).getNextStartedActivity() != null) ;
        return find;
    }

    /** Searches 找大学 for the name; the list once its first page is there. */
    private static CollegeListAct search(String name) {
        FindCollegeAct find = find();
        type(find.getWindow().getDecorView(), R.id.edt_search, name);
        click(find, R.id.tv_right);
        CollegeListAct list = follow(find, CollegeListAct.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Returns only once at least one data row is in the adapter.
        pumpUntil(() -> count(rv) > 0);
        return list;
    }

    /** Taps the list's first row; the detail once it and its first tab are shown. */
    private static CollegeDetailAct open(CollegeListAct list) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // rows() lays the list out so row 0 has a bound view holder; without it row() could find
        // none.
        rows(rv);
        row(rv, 0).performClick();
        CollegeDetailAct d = follow(list, CollegeDetailAct.class);
        // frag() is null until the first tab's fragment has a view, and tv_ysrs is filled only
        // once the detail data is bound.
        pumpUntil(() -> frag(d, CollegeDetail1Frag.class) != null && text(frag(d, CollegeDetail1Frag.class), R.id.tv_ysrs).length() > 0);
        return d;
    }

    /** What a pull on the list does: the SwipeRefreshLayout calls its listener. */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // Reads SwipeRefreshLayout's private mListener by reflection and calls it directly,
        // skipping the touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static void tab(CollegeDetailAct d, int index) {
        ((ViewGroup) d.findViewById(R.id.tabLayout)).getChildAt(index).performClick();
        // Idling runs the page change queued by the click before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the view of the first attached fragment of that class, or null when none is attached
     * or its view isn't created yet.
     */
    private static View frag(FragmentActivity a, Class<? extends Fragment> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        return null;
    }

    /** The server's logo replaced the placeholder. */
    private static boolean logoLoaded(ImageView logo) {
        // Compares the resource the drawable was built from; a loaded server logo was not built
        // from the placeholder resource.
        return shadowOf(logo.getDrawable()).getCreatedFromResId() != R.drawable.college_default_logo;
    }

    private static int star(CollegeDetailAct d) {
        // Returns the resource id of the star's drawable, so tests compare against R.drawable ids.
        return shadowOf(((ImageView) d.findViewById(R.id.img_collect)).getDrawable()).getCreatedFromResId();
    }

    /** Picks the row with exactly this text in the open SinglePicker and confirms. */
    private static void pick(String text) {
        // Works on the most recently shown dialog, which must be the picker just opened.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        picker.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches substrings, ignoring case, so only a view whose text equals
        // the target exactly is clicked.
        for (View v : found) if (((TextView) v).getText().toString().equals(text)) v.performClick();
        found.clear();
        picker.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        // Only Buttons are clicked, so other views whose text contains the same word are skipped.
        for (View v : found) if (v instanceof Button) v.performClick();
        // Idle so the picker's callback and the reload it starts are queued and run.
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Each click idles the main looper so the work it posts has run before the caller checks.
        ShadowLooper.idleMainLooper();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Intent next(Activity from, Class<? extends Activity> cls) {
        // Pops the next started Intent; with nothing started it is null and the component check
        // throws, failing the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Texts of every row (footer included), after laying the list out tall enough to bind them all. */
    private static List<String> rows(RecyclerView rv) {
        // A 1080 by 20000 exact layout is tall enough that every adapter position, footer
        // included, gets a bound view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<String> out = new ArrayList<>();
        // Each row becomes its texts joined, as in "东海大学|上海|…|".
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(texts(row(rv, i)));
        return out;
    }

    private static View row(RecyclerView rv, int position) {
        // Fails with an exception when the position has no bound holder, so callers lay the list
        // out first.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(RecyclerView rv) {
        int n = 0;
        while (((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(n) != null) n++;
        return n;
    }
}
