/*
 * Checks the two recommendation screens reached from Home. For the traditional exam, Home's 冲刺, 稳妥
 * and 保底 counters open ReCollegeOldAct on the matching tab; its college rows mask scores until the
 * user is logged in with a complete profile, and its banner leads first to login, then to the
 * profile form. For the new exam, ReCollegeNewAct lists colleges that expand in place into their
 * majors. The list helpers rows() and pullToRefresh() come from MajorJobsTest, so these lists are
 * laid out, read and refreshed the same way.
 */
package com.brivavik.zhiyuanxing.ui.recommend;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brivavik.zhiyuanxing.AppRobolectric;
import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.ui.activity.CollegeDetailAct;
import com.brivavik.zhiyuanxing.ui.activity.LoginAct;
import com.brivavik.zhiyuanxing.ui.activity.MainAct;
import com.brivavik.zhiyuanxing.ui.activity.MajorDetailAct;
import com.brivavik.zhiyuanxing.ui.activity.PerfectInfoAct;
import com.brivavik.zhiyuanxing.ui.activity.ReCollegeNewAct;
import com.brivavik.zhiyuanxing.ui.activity.ReCollegeOldAct;
import com.brivavik.zhiyuanxing.ui.fragment.HomeFrag;
import com.brivavik.zhiyuanxing.utils.SPUtils;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.brivavik.zhiyuanxing.ui.major.MajorJobsTest.pullToRefresh;
import static com.brivavik.zhiyuanxing.ui.major.MajorJobsTest.rows;
import static org.robolectric.Shadows.shadowOf;

/** Issue 12: 冲/稳/保 for the traditional exam, the expandable list for the new exam. */
public class RecommendJobsTest extends AppRobolectric {

    private static RecyclerView tabList(ReCollegeOldAct act, int position) {
        // Finds the page by the tag FragmentPagerAdapter gives it, the pager id and position.
        return act.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position)
                .getView().findViewById(R.id.recyclerView);
    }

    /** Taps a Home counter (冲刺/稳妥/保底) and opens ReCollegeOldAct as started. */
    private static ActivityController<ReCollegeOldAct> openTier(MainAct main, int counter) {
        fragmentView(main, HomeFrag.class).findViewById(counter).performClick();
        // The started intent is turned into an activity through a controller so a test can later
        // pause and resume it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReCollegeOldAct.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ReCollegeOldAct.class, next).setup();
    }

    @Test
    public void tierListMasksScoresAndItsBannerLeadsToLoginThenTheProfile() throws Exception {
        MainAct main = firstRunOld("河南", "120", "130", "125", "90", "70", "65");
        ReCollegeOldAct act = openTier(main, R.id.rl_wen).get();
        // 稳妥 opens the pager on its middle tab, position 1.
        assertEquals(1, ((ViewPager) act.findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView rv = tabList(act, 1);
        // Two colleges, with no header or footer in this tier.
        pumpUntil(() -> rows(rv).size() == 2);
        assertEquals(Arrays.asList("蜀山政法大学|四川成都|2018年最低分数***|", "岭南外国语大学|广东广州|2018年最低分数***|"),
                rows(rv));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent college = shadowOf(act).getNextStartedActivity();
        assertEquals(CollegeDetailAct.class.getName(), college.getComponent().getClassName());
        assertEquals("s9", college.getStringExtra("schoolPid"));

        // not logged in: the banner opens LoginAct, which returns to MainAct after the login
        assertEquals(View.VISIBLE, act.findViewById(R.id.rl_login).getVisibility());
        String phone = newPhone();
        // Registers through the API with the subject, province and exam kind stored by the first
        // run, so the user matches what is on screen; substring(3) drops "ok:" and keeps the uid.
        String uid = loginCall(l -> l.register(phone, "123456", phone, SPUtils.getSubject(), SPUtils.getLocalArea(),
                SPUtils.getIsWenKe(), SPUtils.getIsNewGaokao(), "120", "130", "125", "90", "70", "65", "", "", "", "",
                "600", "", "")).substring(3);
        act.findViewById(R.id.tv_login).performClick();
        LoginAct login = follow(act, LoginAct.class);
        type(login.getWindow().getDecorView(), R.id.edt_phone, phone);
        type(login.getWindow().getDecorView(), R.id.edt_pwd, "123456");
        login.findViewById(R.id.tv_login).performClick();
        pumpUntil(login::isFinishing);
        // Logging in from the banner closes both LoginAct and this list and starts MainAct.
        assertTrue(act.isFinishing());
        main = follow(login, MainAct.class);

        // logged in, profile incomplete: still masked, the banner opens PerfectInfoAct
        ActivityController<ReCollegeOldAct> c = openTier(main, R.id.rl_wen);
        ReCollegeOldAct again = c.get();
        RecyclerView list = tabList(again, 1);
        pumpUntil(() -> rows(list).size() == 2);
        // Lets late updates land, so the banner and the masked score are checked after loading
        // settles.
        pump(300);
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_login).getVisibility());
        assertTrue(rows(list).get(0).endsWith("***|"));
        again.findViewById(R.id.tv_login).performClick();
        // Logged in but incomplete, the banner leads to the profile form instead of LoginAct.
        assertEquals(PerfectInfoAct.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // back with a complete profile: no banner, and the refreshed list shows the scores
        assertTrue(loginCall(l -> l.updateUser(uid, "张三", 1, phone, "第一中学", "河南", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "北京市 北京市 东城区", "2019", 2, 2, "高三(1)班", 1, "", "")).startsWith("ok:"));
        // The resume makes the screen read the profile again and drop the banner; the rows already
        // loaded stay masked until the refresh below.
        c.pause().resume();
        pumpUntil(() -> again.findViewById(R.id.rl_login).getVisibility() == View.GONE);
        pullToRefresh((View) list.getParent());
        pumpUntil(() -> rows(list).size() == 2 && !rows(list).get(0).contains("***"));
        assertTrue(rows(list).get(0).matches("蜀山政法大学\\|四川成都\\|2018年最低分数\\d+\\|"));
    }

    @Test
    public void theThreeTabsGiveDifferentCollegesForOneScore() {
        MainAct main = firstRunOld("河南", "120", "130", "125", "90", "70", "65");
        ReCollegeOldAct act = openTier(main, R.id.rl_chong).get();
        ViewGroup tabs = act.findViewById(R.id.tabLayout);
        assertEquals("冲刺|稳妥|保底|", texts(tabs));
        List<List<String>> tiers = new ArrayList<>();
        // Each tab is clicked and then read from its own page.
        for (int tab = 0; tab < 3; tab++) {
            tabs.getChildAt(tab).performClick();
            ShadowLooper.idleMainLooper();
            RecyclerView rv = tabList(act, tab);
            // every tab pages to its end (保底 has two pages)
            pumpUntil(() -> rows(rv).size() > 1 && (rows(rv).size() < 10 || rows(rv).contains("没有更多数据了|")));
            // The wait above ends when a tab shows fewer than 10 rows, a single page without
            // footer, or shows the end footer.
            List<String> names = new ArrayList<>();
            // Footer rows are dropped and each row is cut to its first field, the college name.
            for (String row : rows(rv)) if (!row.equals("没有更多数据了|")) names.add(row.split("\\|")[0]);
            tiers.add(names);
        }
        assertEquals(Arrays.asList("松江中外合作大学", "黄浦医科大学"), tiers.get(0));
        assertEquals(Arrays.asList("蜀山政法大学", "岭南外国语大学"), tiers.get(1));
        // 保底 lists 13 colleges over its two pages.
        assertEquals(13, tiers.get(2).size());
        // Each pair of tiers, (0,1), (0,2) and (1,2), must share no college.
        for (int i = 0; i < 3; i++) {
            for (int j = i + 1; j < 3; j++) assertTrue(Collections.disjoint(tiers.get(i), tiers.get(j)));
        }
    }

    /** First run 浙江 with 历史, 政治, 技术 and 600, then Home's 推荐. */
    private static ReCollegeNewAct openNewExamList() {
        // The int array gives the chosen subjects; the four scores add up to 600 (120 + 130 + 125
        // + 225).
        MainAct main = firstRunNew("浙江", new int[]{3, 5, 6}, "120", "130", "125", "225");
        fragmentView(main, HomeFrag.class).findViewById(R.id.tv_re_college).performClick();
        return follow(main, ReCollegeNewAct.class);
    }

    @Test
    public void newExamListExpandsACollegeToItsMajorsAndOpensThem() {
        ReCollegeNewAct act = openNewExamList();
        RecyclerView rv = act.findViewById(R.id.recyclerView);
        pumpUntil(() -> rows(rv).contains("没有更多数据了|"));
        List<String> list = rows(rv);
        // Sixteen colleges plus the end footer; this list has no header, so row 0 is a college.
        assertEquals(16 + 1, list.size());
        assertEquals("蜀山政法大学|四川成都|可报专业：|2|", list.get(1));

        // Tapping the major count expands the college: its two majors are inserted at positions 2
        // and 3, and the next college moves to 4.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_major_num).performClick();
        list = rows(rv);
        // A major row shows its name and the subjects it requires, or 不限 when none.
        assertEquals("法学|历史|政治|", list.get(2));
        assertEquals("会计学|不限|", list.get(3));
        assertEquals("岭南外国语大学", list.get(4).split("\\|")[0]);

        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent major = shadowOf(act).getNextStartedActivity();
        assertEquals("m6", major.getStringExtra("majorId"));
        // A major opened from this list carries its id, and its detail hides the offering-colleges
        // row.
        MajorDetailAct detail = Robolectric.buildActivity(MajorDetailAct.class, major).setup().get();
        // opened from a recommendation: no 开设院校 row
        assertEquals(View.GONE, detail.findViewById(R.id.rl_yx_num).getVisibility());

        // Lays the list out again so the college now at position 4 has a bound holder.
        rows(rv);
        rv.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent college = shadowOf(act).getNextStartedActivity();
        assertEquals(CollegeDetailAct.class.getName(), college.getComponent().getClassName());
        assertEquals("s8", college.getStringExtra("schoolPid"));
    }

    @Test
    public void aCollegeCollapsesAgainAndOneWithoutMajorsSaysSo() {
        ReCollegeNewAct act = openNewExamList();
        RecyclerView rv = act.findViewById(R.id.recyclerView);
        pumpUntil(() -> rows(rv).size() > 10);
        List<String> before = rows(rv);

        // Row 0 has no majors: tapping it only toasts and inserts nothing.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_major_num).performClick();
        assertEquals("暂没有专业数据", ShadowToast.getTextOfLatestToast());
        assertEquals(before, rows(rv));

        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_major_num).performClick();
        // Row 1's two majors are inserted; a second tap removes them again.
        assertEquals(before.size() + 2, rows(rv).size());
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_major_num).performClick();
        assertEquals(before, rows(rv));
        // Finishes the removal animation so the removed major rows are free for reuse before the
        // next expand.
        rv.getItemAnimator().endAnimations();

        // the next college's majors (all 不限) show only their own chip in the reused rows
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_major_num).performClick();
        // Row 2's three majors sit at positions 3 to 5, right after their college.
        List<String> majors = rows(rv).subList(3, 6);
        // Rows reused from 法学 must not keep its 历史 and 政治 chips.
        assertEquals(Arrays.asList("英语|不限|", "汉语言文学|不限|", "金融学|不限|"), majors);
    }
}
