/*
 * Drives the find-major flow under Robolectric against the stub backend: a first run opens Home,
 * whose 找专业 entry leads to the two-tab major list, then to a major's detail and the colleges that
 * offer it. Lists are read through rows(), which forces a tall layout so every adapter position
 * gets bound. Binding the last row is what makes the screen ask for the next page, so each rows()
 * call can also start paging. Tests wait with pumpUntil on a condition rather than a fixed delay,
 * and one test stops the shared server and restarts it on the same port.
 */
package com.brivavik.zhiyuanxing.ui.major;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivavik.zhiyuanxing.AppRobolectric;
import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.ui.activity.CollegeDetailAct;
import com.brivavik.zhiyuanxing.ui.activity.FindMajorAct;
import com.brivavik.zhiyuanxing.ui.activity.KaiSheYXAct;
import com.brivavik.zhiyuanxing.ui.activity.LoginAct;
import com.brivavik.zhiyuanxing.ui.activity.MainAct;
import com.brivavik.zhiyuanxing.ui.activity.MajorDetailAct;
import com.brivavik.zhiyuanxing.ui.fragment.HomeFrag;


import stubserver.BackendServer;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 11: find and search majors, a major's detail, the colleges offering it. */
public class MajorJobsTest extends AppRobolectric {

    /**
     * Row 0 of each major tab as rows() renders it: the row's texts, each followed by a bar.
     */
    private static final String HEADER = "专业名称|专业热度|";

    /** A new user's first run, then Home's 找专业. */
    private static FindMajorAct openFindMajor() {
        MainAct main = firstRunOld("河南", "120", "130", "125", "90", "70", "65");
        fragmentView(main, HomeFrag.class).findViewById(R.id.rl_find_major).performClick();
        return follow(main, FindMajorAct.class);
    }

    /** The list of the tab at that position. */
    private static RecyclerView tabList(FindMajorAct act, int position) {
        // The page is found by the tag FragmentPagerAdapter gives its fragments,
        // "android:switcher:" plus the pager id and position, so the page must already have been
        // created.
        return act.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position)
                .getView().findViewById(R.id.recyclerView);
    }

    /** Lays the list out tall enough for every row and returns each row's texts. */
    public static List<String> rows(RecyclerView rv) {
        // An exact 1080 by 8000 spec makes the RecyclerView lay out far more rows than a phone
        // screen would, so positions a normal screen leaves unbound get a view holder too.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            // A position with no bound holder shows as "?", so a failed assertion shows the gap
            // instead of throwing.
            out.add(h == null ? "?" : texts(h.itemView));
        }
        return out;
    }

    /** The pull-to-refresh gesture's end: the listener the screen registered. */
    public static void pullToRefresh(View refreshLayout) throws Exception {
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling it
        // directly runs the screen's refresh without simulating the drag. A layout with no
        // listener set would make the call fail on null.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(refreshLayout)).onRefresh();
    }

    @Test
    public void findMajorPagesTheTabAndOpensAMajor() throws Exception {
        FindMajorAct act = openFindMajor();
        assertEquals("本科|专科|", texts(act.findViewById(R.id.tabLayout)));
        RecyclerView rv = tabList(act, 0);
        // Page 1 holds ten majors, so more than ten rows means the header and page 1 are bound.
        pumpUntil(() -> rows(rv).size() > 10);
        List<String> first = rows(rv);
        assertEquals(HEADER, first.get(0));
        assertEquals("计算机科学与技术|98℃|", first.get(1));
        // binding the last row asks for page 2, the last one
        pumpUntil(() -> rows(rv).contains("没有更多数据了|"));
        // The header, 13 majors (10 from page 1, 3 from page 2) and the end-of-data footer.
        assertEquals(1 + 13 + 1, rows(rv).size());
        assertTrue(rows(rv).contains("机械设计制造及其自动化|78℃|"));

        // The list's parent is taken to be the SwipeRefreshLayout.
        pullToRefresh((View) rv.getParent());
        // Refresh goes back to page 1: the header, 10 majors and the loading footer at index 11,
        // so page 2 will be asked for again.
        pumpUntil(() -> rows(rv).size() == 1 + 10 + 1 && rows(rv).get(11).equals("正在加载...|"));

        // Position 2 is the second major after the header, which the backend knows as m2.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(MajorDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("m2", detail.getStringExtra("majorId"));
        assertEquals(1, detail.getIntExtra("pageType", -1));
    }

    @Test
    public void aFailedRefreshThenScrollingLoadsThePageAfterTheShownOnes() throws Exception {
        FindMajorAct act = openFindMajor();
        RecyclerView rv = tabList(act, 0);
        // Counting items avoids calling rows(), whose layout would bind the last row and fetch
        // page 2 before the refresh.
        pumpUntil(() -> rv.getAdapter().getItemCount() == 1 + 10 + 1); // page 1 of 2, not scrolled yet
        // The port is kept so the restarted server answers at the address the app already uses.
        int port = server.getPort();
        server.stop(); // no network while refreshing
        try {
            pullToRefresh((View) rv.getParent());
            pump(1000);
        } finally {
            // Restarted in finally so later steps and tests still have a backend if the refresh
            // throws.
            server = BackendServer.start(port);
        }
        // The failed refresh must leave page 1 in place, so binding the last row asks for page 2
        // and the total is again 15 rows.
        pumpUntil(() -> rows(rv).contains("没有更多数据了|"));
        assertEquals(1 + 13 + 1, rows(rv).size());
    }

    @Test
    public void theTwoTabsListTheirOwnKindOfMajors() {
        FindMajorAct act = openFindMajor();
        // Tab 0 is the page shown on opening; it is let finish loading before the switch.
        pumpUntil(() -> rows(tabList(act, 0)).size() > 10);
        ((ViewGroup) act.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        // Runs the tab click's posted work so the ViewPager has moved and the page at position 1
        // exists.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewPager) act.findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView rv = tabList(act, 1);
        pumpUntil(() -> rows(rv).size() > 1);
        List<String> list = rows(rv);
        // 专科 has one page: no footer
        assertEquals(1 + 7, list.size());
        assertTrue(list.contains("护理|70℃|"));
        assertFalse(list.contains("计算机科学与技术|98℃|"));
        // a heat of 0 shows as "-"
        assertTrue(list.contains("园艺技术|-|"));

        rv.findViewHolderForAdapterPosition(list.indexOf("园艺技术|-|")).itemView.performClick();
        MajorDetailAct detail = follow(act, MajorDetailAct.class);
        // The name is filled in asynchronously, so its appearance marks the detail as loaded.
        pumpUntil(() -> "园艺技术".contentEquals(((TextView) detail.findViewById(R.id.tv_major_name)).getText()));
        // no main courses: the placeholder
        assertEquals("暂无相关数据", ((TextView) detail.findViewById(R.id.tv_main_course)).getText().toString());
        assertEquals("1所", ((TextView) detail.findViewById(R.id.tv_yx_num)).getText().toString());
    }

    @Test
    public void searchListsTheMatchesOfTheShownTabAndRefreshClearsIt() throws Exception {
        FindMajorAct act = openFindMajor();
        RecyclerView rv = tabList(act, 0);
        // laying the rows out asks for page 2: let it arrive before searching
        pumpUntil(() -> rows(rv).contains("没有更多数据了|"));

        act.findViewById(R.id.tv_right).performClick();
        // Tapping search with the box still empty only shows this toast.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());

        type(act.findViewById(R.id.root_layout), R.id.edt_search, "会计");
        // Lets work posted by the typed text run before the search is tapped.
        ShadowLooper.idleMainLooper();
        act.findViewById(R.id.tv_right).performClick();
        // The header plus the one matching major.
        pumpUntil(() -> rows(rv).size() == 2);
        assertEquals("会计学|88℃|", rows(rv).get(1));

        type(act.findViewById(R.id.root_layout), R.id.edt_search, "天文");
        ShadowLooper.idleMainLooper();
        act.findViewById(R.id.tv_right).performClick();
        // No match leaves only the header.
        pumpUntil(() -> rows(rv).size() == 1);
        assertEquals(HEADER, rows(rv).get(0));

        pullToRefresh((View) rv.getParent());
        // The refresh drops the search and reloads page 1 of the whole tab.
        pumpUntil(() -> rows(rv).size() > 10);
        assertEquals("计算机科学与技术|98℃|", rows(rv).get(1));
    }

    /** From the first 本科 major (计算机科学与技术) to its detail. */
    private static MajorDetailAct openFirstMajor() {
        // Position 1 is the first major after the header; the detail counts as loaded once its
        // college count text is non-empty.
        FindMajorAct act = openFindMajor();
        RecyclerView rv = tabList(act, 0);
        pumpUntil(() -> rows(rv).size() > 10);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        MajorDetailAct detail = follow(act, MajorDetailAct.class);
        pumpUntil(() -> ((TextView) detail.findViewById(R.id.tv_yx_num)).length() > 0);
        return detail;
    }

    @Test
    public void majorDetailShowsTheMajorAndOpensItsColleges() {
        MajorDetailAct detail = openFirstMajor();
        // texts() joins every text under the root in layout order, so one assertion checks the
        // title, name, category, college count and both sections.
        assertEquals("专业详情|计算机科学与技术|工学|开设院校：|6所|查看|培养目标|培养掌握计算机软硬件知识的专门人才。|"
                + "主要课程|程序设计、数据结构、操作系统、计算机网络|", texts(detail.findViewById(R.id.root_layout)));
        detail.findViewById(R.id.tv_look_detail).performClick();
        Intent colleges = shadowOf(detail).getNextStartedActivity();
        assertEquals(KaiSheYXAct.class.getName(), colleges.getComponent().getClassName());
        assertEquals("计算机科学与技术", colleges.getStringExtra("majorName"));
        assertEquals("m1", colleges.getStringExtra("majorId"));
    }

    @Test
    public void collegesOfferingAMajorMaskScoresUntilTheProfileIsComplete() {
        MajorDetailAct detail = openFirstMajor();
        detail.findViewById(R.id.tv_look_detail).performClick();
        // Built through a controller rather than follow() so the test can pause and resume it
        // later.
        ActivityController<KaiSheYXAct> c = Robolectric.buildActivity(KaiSheYXAct.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        KaiSheYXAct act = c.get();
        RecyclerView rv = act.findViewById(R.id.recyclerView);
        // Six offering colleges, with no header row.
        pumpUntil(() -> rows(rv).size() == 6);
        assertEquals("计算机科学与技术", ((TextView) act.findViewById(R.id.tv_major)).getText().toString());
        assertEquals(View.VISIBLE, act.findViewById(R.id.rl_login).getVisibility());
        // Before the login every row's score is masked.
        for (String row : rows(rv)) assertTrue(row, row.endsWith("|2018年最低分数***|"));

        act.findViewById(R.id.tv_login).performClick();
        assertEquals(LoginAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent college = shadowOf(act).getNextStartedActivity();
        assertEquals(CollegeDetailAct.class.getName(), college.getComponent().getClassName());
        // Colleges are opened by a school pid of "s" followed by digits.
        assertTrue(college.getStringExtra("schoolPid").matches("s\\d+"));

        signUpAndLogIn(true);
        // Pausing and resuming lets the screen see the login; the banner hides and the rows reload
        // with numeric scores.
        c.pause().resume();
        pumpUntil(() -> act.findViewById(R.id.rl_login).getVisibility() == View.GONE);
        pumpUntil(() -> rows(rv).size() == 6 && !rows(rv).get(0).contains("***"));
        for (String row : rows(rv)) assertTrue(row, row.matches(".*\\|2018年最低分数\\d+\\|"));
    }
}
