/*
 * Tests the first-run screens under Robolectric: picking a home province on FirstAct through
 * ProvinceListAct, and filling in the first scores. Each test starts with reachFirstAct. The
 * province chosen decides the form: 上海 and 浙江 show FirstNewFrag, every other province tested shows
 * FirstOldFrag. Tapping 开启 either shows a toast naming the first problem or opens MainAct, so the
 * tests read the SPUtils values only after one of those two outcomes.
 */
package com.brivavik.zhiyuanxing.ui.first;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivavik.zhiyuanxing.AppRobolectric;
import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.bean.ProvinceListBean;
import com.brivavik.zhiyuanxing.ui.activity.FirstAct;
import com.brivavik.zhiyuanxing.ui.activity.MainAct;
import com.brivavik.zhiyuanxing.ui.activity.ProvinceListAct;
import com.brivavik.zhiyuanxing.ui.fragment.FirstNewFrag;
import com.brivavik.zhiyuanxing.ui.fragment.FirstOldFrag;
import com.brivavik.zhiyuanxing.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First run after the guide: home province (FirstAct, ProvinceListAct) and the first scores (FirstOldFrag, FirstNewFrag). */
public class FirstRunTest extends AppRobolectric {

    /**
     * Score fields of the traditional form, top to bottom; once 文科 is chosen, the last three
     * fields hold history, geography and politics.
     */
    private static final int[] OLD = {R.id.edt_yuwen, R.id.edt_shuxue, R.id.edt_waiyu, R.id.edt_wuli, R.id.edt_huaxue, R.id.edt_shengwu};
    /**
     * The three common subjects, then the combined-elective field.
     */
    private static final int[] NEW = {R.id.edt_yuwen, R.id.edt_shuxue, R.id.edt_waiyu, R.id.edt_zonghe};

    /**
     * Tapping the area opens the list for result 0, which is sorted by pinyin with a letter head
     * on each group's first row. The sidebar jumps to a letter, typing filters the rows, and the
     * picked row's name returns to FirstAct.
     */
    @Test
    public void provinceListSearchSideBarAndPick() {
        FirstAct first = reachFirstAct();
        first.findViewById(R.id.tv_local_area).performClick();
        // The captured request carries the intent that the list is built from and the request code
        // the result must match.
        ShadowActivity.IntentForResult request = shadowOf(first).getNextStartedActivityForResult();
        assertEquals(0, request.requestCode);
        ProvinceListAct list = Robolectric.buildActivity(ProvinceListAct.class, request.intent).setup().get();
        ShadowLooper.idleMainLooper();
        ListView rows = list.findViewById(R.id.listView);
        assertEquals("安徽 北京 重庆 福建 广东 广西 贵州 甘肃 河北 黑龙江 河南 湖北 湖南 海南 吉林 江苏 江西 辽宁 内蒙古 宁夏 青海 "
                + "山西 上海 山东 四川 陕西 天津 西藏 新疆 云南 浙江", names(rows));
        assertTrue(texts(rows).startsWith("A|安徽|B|北京|C|重庆|")); // letter heads

        View sideBar = list.findViewById(R.id.sideBar);
        // Assumes the bar splits its height into 27 equal slots; 9.5/27 touches the middle of the
        // slot at index 9, which is J.
        float y = sideBar.getHeight() * 9.5f / 27; // the tenth letter, J
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        ShadowLooper.idleMainLooper();
        // Counting the list above from 0 (安徽 0, 北京 1, … 海南 13), 吉林 is at 14, the first J row.
        assertEquals(14, rows.getFirstVisiblePosition()); // 吉林
        assertEquals("J|", texts(list.findViewById(R.id.tv_dialog)));

        EditText search = list.findViewById(R.id.edt_search);
        // Each append runs the filter again, so the rows narrow from every name containing 江 to
        // only 江西.
        search.append("江");
        assertEquals("黑龙江 江苏 江西 浙江", names(rows));
        search.append("西");
        assertEquals("江西", names(rows));
        rows.performItemClick(null, 0, 0);
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("江西", shadowOf(list).getResultIntent().getStringExtra("province"));
        // Hands the list's result back to FirstAct as the system would, which writes the name into
        // the area text.
        shadowOf(first).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("江西", ((TextView) first.findViewById(R.id.tv_local_area)).getText().toString());
    }

    /**
     * 上海 sets the new-exam flag to 1 and the 文/理 flag to -1, and shows six electives; 浙江 adds 技术
     * as a seventh; 河南 brings back the traditional form with the flag at 2.
     */
    @Test
    public void shanghaiAndZhejiangTakeTheNewExamFormOthersTheTraditional() {
        FirstAct first = reachFirstAct();
        assertTrue(shown(first, FirstOldFrag.class));
        pickProvince(first, "上海");
        assertTrue(shown(first, FirstNewFrag.class) && !shown(first, FirstOldFrag.class));
        assertEquals(1, SPUtils.getIsNewGaokao());
        assertEquals(-1, SPUtils.getIsWenKe());
        assertEquals("物理|化学|生物|历史|地理|政治|", texts(grid(fragmentView(first, FirstNewFrag.class))));
        pickProvince(first, "浙江");
        assertEquals("物理|化学|生物|历史|地理|政治|技术|", texts(grid(fragmentView(first, FirstNewFrag.class))));
        pickProvince(first, "河南");
        assertTrue(shown(first, FirstOldFrag.class) && !shown(first, FirstNewFrag.class));
        assertEquals(2, SPUtils.getIsNewGaokao());
    }

    /**
     * Choosing 文科 relabels the last three fields. 110+120+115+80+75+70 = 570 is both the live
     * total and the stored first total. The last three scores are stored as history, geography and
     * politics, with 文/理 set to 1.
     */
    @Test
    public void traditionalScoresSwitchLabelsTotalAndOpenMain() {
        FirstAct first = reachFirstAct();
        pickProvince(first, "河南");
        View form = fragmentView(first, FirstOldFrag.class);
        assertEquals("文科|理科|语　文：|数　学：|外　语：|物　理：|化　学：|生　物：|总　分：|0|开启|", texts(form));
        form.findViewById(R.id.rb_wen_old).performClick();
        assertTrue(texts(form).contains("历　史：|地　理：|政　治：|"));
        String[] scores = {"110", "120", "115", "80", "75", "70"};
        for (int i = 0; i < 6; i++) type(form, OLD[i], scores[i]);
        assertEquals("570", total(form));
        form.findViewById(R.id.tv_open).performClick();
        follow(first, MainAct.class);
        assertTrue(first.isFinishing());
        assertFalse(SPUtils.isFirstInto());
        assertEquals("河南 1 110 120 115 80 75 70 570 570", SPUtils.getLocalArea() + " " + SPUtils.getIsWenKe() + " "
                + SPUtils.getYuWenScore() + " " + SPUtils.getShuXueScore() + " " + SPUtils.getWaiYuScore() + " "
                + SPUtils.getLiShiScore() + " " + SPUtils.getDiLiScore() + " " + SPUtils.getZhengZhiScore() + " "
                + SPUtils.getTotalScore() + " " + SPUtils.getTotalScoreFirst());
    }

    /**
     * Positions 1, 4 and 6 (化学, 地理, 技术) are stored 1-based as "2,5,7". The total is 120+130+125 =
     * 375 before the combined score and 375+250 = 625 after it.
     */
    @Test
    public void newExamScoresStoreThreeElectivesAndOpenMain() {
        FirstAct first = reachFirstAct();
        pickProvince(first, "浙江");
        View form = fragmentView(first, FirstNewFrag.class);
        tick(form, 1);
        tick(form, 4);
        tick(form, 6);
        assertEquals(3, checked(form));
        String[] scores = {"120", "130", "125"};
        for (int i = 0; i < 3; i++) type(form, NEW[i], scores[i]);
        assertEquals("375", total(form));
        type(form, R.id.edt_zonghe, "250");
        assertEquals("625", total(form));
        form.findViewById(R.id.tv_open).performClick();
        follow(first, MainAct.class);
        assertEquals("浙江 2,5,7 250 625", SPUtils.getLocalArea() + " " + SPUtils.getSubject() + " "
                + SPUtils.getZongHeScore() + " " + SPUtils.getTotalScore());
        assertFalse(SPUtils.isFirstInto());
    }

    /**
     * Each tap comes before its field is filled, so the toast names the field that is still empty
     * in form order, starting with the province. The loop fills the last field but never taps
     * again, so the run must not finish and the first-run flag stays set.
     */
    @Test
    public void traditionalFormNamesTheFirstMissingField() {
        FirstAct first = reachFirstAct();
        View form = fragmentView(first, FirstOldFrag.class);
        open(form, "请选择考生所在地");
        pickProvince(first, "河南");
        form.findViewById(R.id.rb_wen_old).performClick();
        String[] missing = {"语文", "数学", "外语", "历史", "地理", "政治"};
        for (int i = 0; i < 6; i++) {
            open(form, "请输入" + missing[i] + "预估分数");
            type(form, OLD[i], "90");
        }
        assertFalse(first.isFinishing());
        assertTrue(SPUtils.isFirstInto());
    }

    /**
     * Two ticks are refused at 开启, and a fourth tick is refused with a toast while three stay
     * checked. Unticking 0 and ticking 3 leaves positions 1, 2 and 3, stored 1-based as "2,3,4"; a
     * missing combined score still blocks 开启.
     */
    @Test
    public void newExamFormWantsExactlyThreeElectivesAndEveryScore() {
        FirstAct first = reachFirstAct();
        pickProvince(first, "上海");
        View form = fragmentView(first, FirstNewFrag.class);
        tick(form, 0);
        tick(form, 1);
        open(form, "请选择3个科目");
        tick(form, 2);
        tick(form, 3);
        assertEquals("科目最多选择3个", ShadowToast.getTextOfLatestToast());
        assertEquals(3, checked(form));
        tick(form, 0); // unticking frees a place
        tick(form, 3);
        for (int i = 0; i < 3; i++) type(form, NEW[i], "100");
        open(form, "请输入综合预估分数");
        assertFalse(first.isFinishing());
        type(form, R.id.edt_zonghe, "200");
        form.findViewById(R.id.tv_open).performClick();
        assertEquals("2,3,4", SPUtils.getSubject());
    }

    /**
     * Joins the adapter's province names with single spaces; the letter heads belong to the row
     * views, not the beans, so they are not included.
     */
    private static String names(ListView rows) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            sb.append(i == 0 ? "" : " ").append(((ProvinceListBean) rows.getAdapter().getItem(i)).getName());
        }
        return sb.toString();
    }

    private static boolean shown(FirstAct first, Class<?> cls) {
        // A fragment counts only while it is attached and not hidden, since FirstAct keeps both
        // forms and hides one.
        return first.getSupportFragmentManager().getFragments().stream().anyMatch(f -> cls.isInstance(f) && !f.isHidden());
    }

    /** The electives' grid, laid out so that its rows exist. */
    private static RecyclerView grid(View form) {
        RecyclerView grid = form.findViewById(R.id.rv_subject);
        // Without a measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1000);
        return grid;
    }

    private static void tick(View form, int position) {
        grid(form).findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs what the click posted, such as the toast or the adapter refresh, before the next
        // step reads it.
        ShadowLooper.idleMainLooper();
    }

    private static int checked(View form) {
        RecyclerView grid = grid(form);
        int n = 0;
        // Counts only the attached rows, which with a 1000-pixel-tall layout covers every elective
        // in these tests.
        for (int i = 0; i < grid.getChildCount(); i++) n += ((CheckBox) grid.getChildAt(i).findViewById(R.id.checkBox)).isChecked() ? 1 : 0;
        return n;
    }

    private static String total(View form) {
        return ((TextView) form.findViewById(R.id.tv_total_score)).getText().toString();
    }

    /** Taps 开启 and expects the toast. */
    private static void open(View form, String toast) {
        form.findViewById(R.id.tv_open).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
