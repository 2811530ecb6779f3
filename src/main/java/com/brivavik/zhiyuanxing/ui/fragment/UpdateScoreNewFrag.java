/*
 * Lets the user enter estimated exam scores for the new-style exam, pick three elective subjects
 * from a grid and choose an acceptable tuition range, then saves everything to preferences.
 * initView attaches one shared TextWatcher to the four score fields before initRv, so the stored
 * scores that showData writes back also recalculate the total through getTotal. initSubjectNewRv
 * rebuilds the subject grid from the location the hosting UpdateScoreAct reports and restores any
 * saved selection into userSubjectNew. rightClick is called from outside to validate and persist
 * the form; it then either finishes the activity or, when logged in, sends the saved values
 * through updateUserInfo, which finishes the activity on success.
 */
package com.brivavik.zhiyuanxing.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.LinkagePicker;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseLazyFragment;
import com.brivavik.zhiyuanxing.bean.CheckBoxBean;
import com.brivavik.zhiyuanxing.model.impl.LoginImpl;
import com.brivavik.zhiyuanxing.ui.activity.UpdateScoreAct;
import com.brivavik.zhiyuanxing.ui.adapter.FirstCheckboxAdapter;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.brivavik.zhiyuanxing.widget.SpacesItemDecoration;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class UpdateScoreNewFrag extends BaseLazyFragment {
    @BindView(R.id.rv_subject)
    RecyclerView rvSubject;
    @BindView(R.id.edt_yuwen)
    EditText edtYuwen;
    @BindView(R.id.edt_shuxue)
    EditText edtShuxue;
    @BindView(R.id.edt_waiyu)
    EditText edtWaiyu;
    @BindView(R.id.edt_zonghe)
    EditText edtZonghe;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.tv_xuefei)
    TextView tvXuefei;
    //新高考科目
    private FirstCheckboxAdapter subjectAdapterNew;
    /**
     * Every subject option shown in the grid; the list object is kept and refilled, so the adapter
     * built from it sees new contents.
     */
    private List<CheckBoxBean> subjectListNew = new ArrayList<>();
    /**
     * The checked subset of subjectListNew, holding the same bean objects so that remove() in the
     * click handler finds them by reference; rightClick requires at least three entries.
     */
    private List<CheckBoxBean> userSubjectNew = new ArrayList<>();
    /**
     * Built lazily on the first tap on the tuition row and reused afterwards.
     */
    private LinkagePicker linkagePicker;
    /**
     * Only the second-level label of the last pick (for example the middle range option), not the
     * full text shown in tvXuefei; updateUserInfo sends it.
     */
    private String xuefei;

    @Override
    public int bindLayout() {
        return R.layout.frag_update_score_new;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        edtYuwen.addTextChangedListener(watcher);
        edtShuxue.addTextChangedListener(watcher);
        edtWaiyu.addTextChangedListener(watcher);
        edtZonghe.addTextChangedListener(watcher);
        initRv();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Clearing first matters because initSubjectNewRv appends restored selections to
     * userSubjectNew; calling this twice without the clear would list a subject twice.
     */
    public void initRv() {
        //初始化科目信息
        userSubjectNew.clear();
        initSubjectNewRv(UpdateScoreAct.getInstance().getLocalArea());
        showData();
    }

    //展示数据
    private void showData() {
        edtYuwen.setText(SPUtils.getYuWenScore());
        edtShuxue.setText(SPUtils.getShuXueScore());
        edtWaiyu.setText(SPUtils.getWaiYuScore());
        edtZonghe.setText(SPUtils.getZongHeScore());
        tvXuefei.setText(TextUtils.isEmpty(SPUtils.getXuefei()) ? "请选择" : SPUtils.getXuefei());

        String str = getTotal(edtYuwen.getText().toString(), edtShuxue.getText().toString(), edtWaiyu.getText().toString(), edtZonghe.getText().toString());
        tvTotalScore.setText(str);
    }

    /**
     * Arguments are stored on the fragment but nothing in this class reads them.
     */
    public static UpdateScoreNewFrag newInstance(Bundle b) {
        UpdateScoreNewFrag instance = new UpdateScoreNewFrag();
        instance.setArguments(b);
        return instance;
    }

    @OnClick({R.id.tv_xuefei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xuefei:
                showDialog();
                break;
        }
    }

    /**
     * Each call installs a fresh pick listener before showing, so only the picker styling is
     * configured once.
     */
    private void showDialog() {
        if (linkagePicker == null) {
            LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {
                @Override
                public boolean isOnlyTwo() {
                    return true;
                }

                @NonNull
                @Override
                public List<String> provideFirstData() {
                    ArrayList<String> firstList = new ArrayList<>();
                    firstList.add("国内");
                    firstList.add("国外");
                    return firstList;
                }

                @NonNull
                @Override
                public List<String> provideSecondData(int firstIndex) {
                    ArrayList<String> secondList = new ArrayList<>();
                    // Index 0 is the first top-level entry; every other index gets the second set
                    // of ranges.
                    if (firstIndex == 0) {
                        secondList.add("5000以下");
                        secondList.add("5000-10000");
                        secondList.add("10000以上");
                    } else {
                        secondList.add("5万/年以下");
                        secondList.add("5万/年-10万/年");
                        secondList.add("10万/年以上");

                    }
                    return secondList;
                }

                @Nullable
                @Override
                public List<String> provideThirdData(int firstIndex, int secondIndex) {
                    return null;
                }

            };

            linkagePicker = new LinkagePicker(mActivity, provider);
            linkagePicker.setUseWeight(true);
            linkagePicker.setCanceledOnTouchOutside(true);
            linkagePicker.setSelectedIndex(0, 0); //使 0、1级显示，2级不管
            linkagePicker.setCycleDisable(true);
            linkagePicker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#999999"));
            linkagePicker.setTextSize(18);
            linkagePicker.setDividerVisible(false);
            //设置顶部线条颜色
            linkagePicker.setTopLineColor(Color.parseColor("#4682b4"));
            //设置取消的样式
            linkagePicker.setCancelTextColor(Color.parseColor("#4682b4"));
            linkagePicker.setCancelTextSize(16);
            linkagePicker.setSubmitTextColor(Color.parseColor("#4682b4"));
            linkagePicker.setSubmitTextSize(16);
            linkagePicker.setTitleTextColor(Color.parseColor("#333333"));
            linkagePicker.setTitleTextSize(16);

        }
        linkagePicker.setOnStringPickListener(new LinkagePicker.OnStringPickListener() {
            @Override
            public void onPicked(String first, String second, String third) {
                // The row shows both levels joined by a space, which is the text rightClick later
                // saves via setXuefei.
                tvXuefei.setText(String.format("%s %s", first, second));
                xuefei = second;
            }
        });
        linkagePicker.show();
    }


    /**
     * Checks run in order and the first failure shows a toast and returns, so nothing is written
     * to preferences unless every check passes.
     */
    public void rightClick() {//保存基本信息提交
        String localArea = UpdateScoreAct.getInstance().getLocalArea();
        String strYuwen = edtYuwen.getText().toString().trim();
        String strShuxue = edtShuxue.getText().toString().trim();
        String strWaiyu = edtWaiyu.getText().toString().trim();
        String strZonghe = edtZonghe.getText().toString().trim();
        String totalScore = tvTotalScore.getText().toString();
        String xuefeiText = tvXuefei.getText().toString();
        // This label is the placeholder the activity reports when no location has been chosen.
        if ("选择考生所在地".equals(localArea)) {
            ToastUtils.showShort("请选择考生所在地");
            return;
        }
        if (userSubjectNew.size() < 3) {
            ToastUtils.showShort("请选择3个科目");
            return;
        }
        if (TextUtils.isEmpty(strYuwen)) {
            ToastUtils.showShort("请输入语文预估分数");
            return;
        }
        if (TextUtils.isEmpty(strShuxue)) {
            ToastUtils.showShort("请输入数学预估分数");
            return;
        }
        if (TextUtils.isEmpty(strWaiyu)) {
            ToastUtils.showShort("请输入外语预估分数");
            return;
        }
        if (TextUtils.isEmpty(strZonghe)) {
            ToastUtils.showShort("请输入综合预估分数");
            return;
        }
        // "请选择" is the placeholder showData puts in the row when no tuition range was stored, so
        // matching it means nothing has been picked.
        if ("请选择".equals(xuefeiText)) {
            ToastUtils.showShort("请选择可接受学费范围");
            return;
        }
        // Flags the stored profile as the new-exam mode; updateUserInfo reads this back from
        // preferences.
        SPUtils.setIsNewGaokao(1);
        SPUtils.setLocalArea(localArea);
        SPUtils.setYuWenScore(strYuwen);
        SPUtils.setShuXueScore(strShuxue);
        SPUtils.setWaiYuScore(strWaiyu);
        SPUtils.setZongHeScore(strZonghe);

        // Joins selected bean ids with commas; ids "1", "4", "6" give "1,4,6,", and the trailing
        // comma is then cut.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < userSubjectNew.size(); i++) {
            builder.append(userSubjectNew.get(i).getId()).append(",");
        }
        String subjectNow = builder.toString();
        if (subjectNow.length() > 0)
            subjectNow = subjectNow.substring(0, subjectNow.length() - 1);
        SPUtils.setSubject(subjectNow);

        // The total comes from the label the watcher keeps current, not from a fresh sum here.
        SPUtils.setTotalScore(totalScore);
        //将预估成绩同时保存为首次成绩
        SPUtils.setTotalScoreFirst(totalScore);
        SPUtils.setXuefei(xuefeiText);
        // updateUserInfo reads every value back from SPUtils, so it has to run after all the saves
        // above.
        if (SPUtils.isLogin()) {
            updateUserInfo();
        } else {
            mActivity.finish();
        }
    }

    /**
     * 获得新高考科目数据
     *
     * @param localArea 考生所在地
     */
    private void initSubjectNewRv(String localArea) {
        // Which string array supplies the options depends on the location: one array for "上海" and
        // another for every other value, including the placeholder.
        subjectListNew.clear();
        String[] subjectArr;
        if ("上海".equals(localArea)) {
            subjectArr = mActivity.getResources().getStringArray(R.array.first_subject_new_SH);
        } else {
            subjectArr = mActivity.getResources().getStringArray(R.array.first_subject_new_ZJ);
        }
        // Saved ids are 1-based indexes into subjectNames; for "1,3" entries 0 and 2 are looked up
        // and the options whose text equals either one are checked and added to userSubjectNew.
        if (!TextUtils.isEmpty(SPUtils.getSubject())) {
            String[] arr = SPUtils.getSubject().split(",");
            String[] subjectNames = new String[]{"物理", "化学", "生物", "历史", "地理", "政治", "技术"};
            for (int i = 0; i < subjectArr.length; i++) {
                CheckBoxBean checkBoxBean = new CheckBoxBean();
                checkBoxBean.setData(subjectArr[i]);
                for (int j = 0; j < arr.length; j++) {
                    // A match breaks out so the bean stays checked; later non-matching ids would
                    // otherwise reset it to unchecked.
                    if (subjectNames[Integer.valueOf(arr[j]) - 1].equals(subjectArr[i])) {// 选中科目
                        checkBoxBean.setChecked(true);
                        userSubjectNew.add(checkBoxBean);
                        break;
                    } else
                        checkBoxBean.setChecked(false);
                }
                // Ids are positions in the resource array plus one, and these are what rightClick
                // saves.
                checkBoxBean.setId(String.valueOf(i + 1));
                subjectListNew.add(checkBoxBean);
            }
        } else {
            for (int i = 0; i < subjectArr.length; i++) {
                CheckBoxBean checkBoxBean = new CheckBoxBean();
                checkBoxBean.setData(subjectArr[i]);
                checkBoxBean.setChecked(false);
                checkBoxBean.setId(String.valueOf(i + 1));
                subjectListNew.add(checkBoxBean);
            }
        }
        // Layout manager, animator and spacing decoration are set only the first time, so repeated
        // calls do not stack decorations.
        if (subjectAdapterNew == null) {
            rvSubject.setItemAnimator(new DefaultItemAnimator());
            rvSubject.setLayoutManager(new GridLayoutManager(mActivity, 3));
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(ConvertUtils.px2dp(18), 8);
            rvSubject.addItemDecoration(spacesItemDecoration);
            subjectAdapterNew = new FirstCheckboxAdapter(subjectListNew);
        }
        rvSubject.setAdapter(subjectAdapterNew);
        // Tapping a checked subject unchecks it; tapping an unchecked one adds it unless three are
        // already selected. With three selected, tapping a fourth shows a toast and changes
        // nothing.
        subjectAdapterNew.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int size = userSubjectNew.size();
                // The else branch covers four or more selections, which a restored preference
                // string with extra ids could produce; it only shows the toast.
                if (size < 4) {
                    if (subjectListNew.get(position).isChecked()) {
                        userSubjectNew.remove(subjectListNew.get(position));
                        subjectListNew.get(position).setChecked(false);
                    } else {
                        if (size == 3) {
                            ToastUtils.showShort("科目最多选择3个");
                            subjectListNew.get(position).setChecked(false);
                            subjectAdapterNew.notifyDataSetChanged();
                            return;
                        } else {
                            userSubjectNew.add(subjectListNew.get(position));
                            subjectListNew.get(position).setChecked(true);
                        }
                    }
                    subjectAdapterNew.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort("科目最多选择3个");
                }
            }
        });
    }

    /**
     * Shared by all four fields, so it ignores the edited Editable and re-reads every field to
     * recompute the whole total.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String strYuwen = edtYuwen.getText().toString().trim();
            String strShuxue = edtShuxue.getText().toString().trim();
            String strWaiyu = edtWaiyu.getText().toString().trim();
            String strZonghe = edtZonghe.getText().toString().trim();
            String total = getTotal(strYuwen, strShuxue, strWaiyu, strZonghe);
            tvTotalScore.setText(total);

        }
    };

    /**
     * Empty fields count as zero; "120", "", "100", "200" give "420". Fields are trimmed by the
     * watcher before they reach here, but not in showData.
     */
    private String getTotal(String strYuwen, String strShuxue, String strWaiyu, String strZonghe) {
        int iYuwen = 0, iShuxue = 0, iWaiyu = 0, iZonghe = 0;
        if (!TextUtils.isEmpty(strYuwen))
            iYuwen = Integer.parseInt(strYuwen);
        if (!TextUtils.isEmpty(strShuxue))
            iShuxue = Integer.parseInt(strShuxue);
        if (!TextUtils.isEmpty(strWaiyu))
            iWaiyu = Integer.parseInt(strWaiyu);
        if (!TextUtils.isEmpty(strZonghe))
            iZonghe = Integer.parseInt(strZonghe);
        return String.valueOf(iYuwen + iShuxue + iWaiyu+ iZonghe);
    }

    /**
     * Sends the saved profile; only success finishes the activity, and the error and finish
     * callbacks do nothing, so on failure the screen stays open with the data already stored
     * locally.
     */
    private void updateUserInfo() {
        new LoginImpl() {

            @Override
            protected void _onSuccess(String data) {
                mActivity.finish();
            }

            @Override
            protected void _onError(Throwable ex, String message) {

            }

            @Override
            protected void _onFinished() {

            }
        }.updateUser(SPUtils.getUid(), "", -1, "", "", SPUtils.getLocalArea(), SPUtils.getYuWenScore(),
                SPUtils.getShuXueScore(), SPUtils.getWaiYuScore(), "3", "", "", "", "", "", "",
                SPUtils.getZongHeScore(), SPUtils.getTotalScore(), SPUtils.getSubject(), "", "", -1, SPUtils.getIsNewGaokao(), "", 2, xuefei, xuefei);
    }
}
