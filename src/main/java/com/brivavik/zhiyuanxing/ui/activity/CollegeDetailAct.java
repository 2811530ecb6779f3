/*
 * Shows one college's detail page. The id from the launching intent is sent to
 * HomeImpl.searchBeanByPid, and the parsed CollegeDetailBean fills the header views and is handed
 * to three tabbed fragments. getData relies on initData having stored schoolPid first. The
 * isCollect field is shared by the load and the favourite toggle: the load sets it from the
 * server, and collect uses it to choose its request and flips it after a successful reply. Tapping
 * the favourite icon while logged out opens the login screen instead.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseActivity;
import com.brivavik.zhiyuanxing.bean.CollegeDetailBean;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.model.impl.HomeImpl;
import com.brivavik.zhiyuanxing.ui.adapter.MyPagerAdapter;
import com.brivavik.zhiyuanxing.ui.fragment.CollegeDetail1Frag;
import com.brivavik.zhiyuanxing.ui.fragment.CollegeDetail2Frag;
import com.brivavik.zhiyuanxing.ui.fragment.CollegeDetail3Frag;
import com.brivavik.zhiyuanxing.utils.GlideUtils;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 文件名：CollegeDetailAct
 * 描   述：学校详情
 */
public class CollegeDetailAct extends BaseActivity {
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.img_college_logo)
    ImageView imgCollegeLogo;
    @BindView(R.id.tv_college_name)
    TextView tvCollegeName;
    @BindView(R.id.tv_college_area)
    TextView tvCollegeArea;
    @BindView(R.id.img_is985)
    ImageView imgIs985;
    @BindView(R.id.img_is211)
    ImageView imgIs211;
    @BindView(R.id.img_is_double)
    ImageView imgIsDouble;
    @BindView(R.id.tv_batch)
    TextView tvBatch;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;

    /**
     * Tab titles, in the same order as the three fragments added in getData; MyPagerAdapter
     * receives both, so adding or reordering a page means changing both together.
     */
    private String[] mTitles = {"学校概况", "招生计划", "毕业去向"};
    /**
     * Filled only when the detail reply arrives, so the pager has no adapter until then.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private String schoolPid;//院校ID
    /**
     * Set from getIsColl in getData and flipped only after a successful toggle in collect, so a
     * failed request leaves both the icon and this flag unchanged.
     */
    private boolean isCollect;//是否收藏

    @Override
    public int bindLayout() {
        return R.layout.act_college_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Null when the extra is absent; it is passed to both requests without a check.
        schoolPid = getIntent().getStringExtra("schoolPid");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        //设置沉浸状态栏
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
        BarUtils.setStatusBarLightMode(this, true);
        // Light mode gives dark status-bar icons so they stay visible on the white bar set above;
        // the margin keeps rootLayout's content from sitting under the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(rootLayout);
    }

    @Override
    public void doBusiness() {
        // Loads the details in the background; the views keep their layout defaults until the
        // reply arrives.
        getData();
    }

    @OnClick({R.id.img_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_collect://院校收藏
                // Only logged-in users can toggle; otherwise LoginAct opens, no request is sent
                // and isCollect is unchanged.
                if (SPUtils.isLogin()) {
                    //收藏操作
                    collect();
                } else {
                    ActivityUtils.startActivity(LoginAct.class);
                }
                break;
        }
    }

    /**
     * 获取院校详情数据
     */
    private void getData() {
        // The callbacks of this anonymous HomeImpl receive the outcome of searchBeanByPid; errors
        // are ignored, leaving the header as laid out.
        new HomeImpl() {
            @Override
            protected void _onSuccess(String data) {
                // If parsing yields null, nothing on the page is filled.
                CollegeDetailBean bean = FastJsonUtils.getResult(data, CollegeDetailBean.class);
                if (bean != null) {
                    String cover = bean.getCover();
                    // A protocol-relative address such as "//img.example/logo.png" gets "https:"
                    // prepended so Glide has a full URL; college_default_logo is the placeholder.
                    if (cover.startsWith("//")) {
                        cover = "https:" + cover;
                    }
                    GlideUtils.show(mContext, imgCollegeLogo, cover, R.drawable.college_default_logo);
                    tvCollegeName.setText(bean.getName());
                    String schoolLocation = bean.getSchoolLocation();
                    // For these four locations only the city is shown; any other location is
                    // joined with its city, e.g. "湖北" and "武汉" give "湖北武汉".
                    if ("北京".equals(schoolLocation) || "天津".equals(schoolLocation) || "上海".equals(schoolLocation) || "重庆".equals(schoolLocation)) {
                        tvCollegeArea.setText(bean.getSchoolLocationCity());
                    } else {
                        tvCollegeArea.setText(String.format("%s%s", bean.getSchoolLocation(), bean.getSchoolLocationCity()));
                    }
                    // A ranking string of exactly "3000" is shown as "-": "3000" yields "综合排名- ",
                    // while "12" yields "综合排名12 ".
                    tvRanking.setText(String.format("综合排名%s ", "3000".equals(bean.getComprehensiveRanking()) ? "-" : bean.getComprehensiveRanking()));
                    // The nature string is split on commas: one entry gives "本科", two give
                    // "本科/专科", and any other count leaves tvBatch with its layout text.
                    String[] nature = bean.getSchoolNature().split(",");
                    if (nature.length == 1) {//本科
                        tvBatch.setText("本科");
                    } else if (nature.length == 2) {//本科、专科
                        tvBatch.setText("本科/专科");
                    }
                    // Each badge shows only when its flag is exactly 1; any other value hides it
                    // with GONE, so it takes no space.
                    if (bean.getIs985() == 1) {
                        imgIs985.setVisibility(View.VISIBLE);
                    } else {
                        imgIs985.setVisibility(View.GONE);
                    }
                    if (bean.getIs211() == 1) {
                        imgIs211.setVisibility(View.VISIBLE);
                    } else {
                        imgIs211.setVisibility(View.GONE);
                    }
                    if (bean.getIsShuangyiliu() == 1) {
                        imgIsDouble.setVisibility(View.VISIBLE);
                    } else {
                        imgIsDouble.setVisibility(View.GONE);
                    }
                    // The icon and the flag are set together, matching the pair that collect
                    // switches between.
                    isCollect = bean.getIsColl() == 1;
                    if (isCollect) {
                        imgCollect.setImageResource(R.drawable.university_collection);
                    } else {
                        imgCollect.setImageResource(R.drawable.collection_unselected);
                    }
                    //设置大学VP
                    Bundle bd = new Bundle();
                    // All three fragments get the same Bundle holding the whole bean, so the bean
                    // must stay Serializable.
                    bd.putSerializable("CollegeDetailBean", bean);
                    mFragments.add(CollegeDetail1Frag.newInstance(bd));
                    mFragments.add(CollegeDetail2Frag.newInstance(bd));
                    mFragments.add(CollegeDetail3Frag.newInstance(bd));
                    MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
                    viewPager.setAdapter(adapter);
                    // A limit of the page count minus one (2 here) keeps every page alive while
                    // swiping, so none is rebuilt.
                    viewPager.setOffscreenPageLimit(mFragments.size() - 1);
                    // setViewPager needs the adapter already in place, because it reads the page
                    // titles from it.
                    tabLayout.setViewPager(viewPager);
                }
            }

            @Override
            protected void _onError(Throwable ex, String data) {

            }

            @Override
            protected void _onFinished() {

            }
        }.searchBeanByPid(schoolPid, SPUtils.getUid());
    }

    /**
     * 收藏/取消收藏
     */
    private void collect() {
        new HomeImpl() {
            @Override
            protected void _onSuccess(String data) {
                // isCollect still holds the state from before the request, so true here means a
                // removal has just succeeded.
                if (isCollect) {
                    ToastUtils.showShort("已取消收藏");
                    imgCollect.setImageResource(R.drawable.collection_unselected);
                    isCollect = false;
                } else {
                    ToastUtils.showShort("收藏成功");
                    imgCollect.setImageResource(R.drawable.university_collection);
                    isCollect = true;
                }
            }

            @Override
            protected void _onError(Throwable ex, String data) {

            }

            @Override
            protected void _onFinished() {

            }
        }.insertSelective(isCollect ? 2 : 1, SPUtils.getUid(), schoolPid);
    }
}
