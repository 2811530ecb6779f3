/*
 * Runs the first step of filling in application choices. It collects three chosen subjects and
 * four estimated scores and shows their running sum; the open button saves everything through
 * SPUtils and moves to MainAct. One TextWatcher on all four EditTexts recomputes the total on
 * every edit. The subject grid is built by initRv, which nothing in this class calls, so the host
 * must call it after the view is bound; it reads the area from FirstAct's instance to choose
 * between two subject arrays. userSubjectNew holds the checked beans, which onViewClicked turns
 * into the saved subject string.
 */
package com.brivavik.zhiyuanxing.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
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

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseLazyFragment;
import com.brivavik.zhiyuanxing.bean.CheckBoxBean;
import com.brivavik.zhiyuanxing.ui.activity.FirstAct;
import com.brivavik.zhiyuanxing.ui.activity.MainAct;
import com.brivavik.zhiyuanxing.ui.adapter.FirstCheckboxAdapter;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.brivavik.zhiyuanxing.widget.SpacesItemDecoration;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @function: 填报志愿第一步结构较新高中1
 */

public class FirstNewFrag extends BaseLazyFragment {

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

    private FirstCheckboxAdapter subjectAdapterNew;
    /**
     * Every subject for the current area, rebuilt on each initRv, with 1-based ids.
     */
    private List<CheckBoxBean> subjectListNew = new ArrayList<>();
    /**
     * Checked subjects in tap order; holds the same bean objects as subjectListNew.
     */
    private List<CheckBoxBean> userSubjectNew = new ArrayList<>();

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit recomputes from all four fields, not just the one in s.
            String yuwen = edtYuwen.getText().toString().trim();
            String shuxue = edtShuxue.getText().toString().trim();
            String waiyu = edtWaiyu.getText().toString().trim();
            String zonghe = edtZonghe.getText().toString().trim();
            String totalScore = getTotal(yuwen, shuxue, waiyu, zonghe);
            tvTotalScore.setText(totalScore);
        }
    };

    private String getTotal(String yuwen, String shuxue, String waiyu, String zonghe) {
        // Blank fields count as 0. Example: "120", "135", "", "240" gives "495". Text that is not
        // an integer makes parseInt throw NumberFormatException.
        return String.valueOf((TextUtils.isEmpty(yuwen) ? 0 : Integer.parseInt(yuwen)) +
                (TextUtils.isEmpty(shuxue) ? 0 : Integer.parseInt(shuxue)) +
                (TextUtils.isEmpty(waiyu) ? 0 : Integer.parseInt(waiyu)) +
                (TextUtils.isEmpty(zonghe) ? 0 : Integer.parseInt(zonghe)));
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initView(Bundle state, View v) {
        // One watcher instance is shared, so it never needs to know which field changed.
        edtYuwen.addTextChangedListener(watcher);
        edtShuxue.addTextChangedListener(watcher);
        edtWaiyu.addTextChangedListener(watcher);
        edtZonghe.addTextChangedListener(watcher);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    public void initRv() {
        // Clearing the picks matches initSubjectNewRv rebuilding every bean unchecked, for example
        // after the area changes.
        userSubjectNew.clear();
        initSubjectNewRv(FirstAct.getInstance().getLocalArea());
    }

    public static FirstNewFrag newInstance(Bundle args) {
        FirstNewFrag fragment = new FirstNewFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_first_new;
    }

    @OnClick(R.id.tv_open)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_open:
                String localArea = FirstAct.getInstance().getLocalArea();
                String yuwen = edtYuwen.getText().toString().trim();
                String shuxue = edtShuxue.getText().toString().trim();
                String waiyu = edtWaiyu.getText().toString().trim();
                String zonghe = edtZonghe.getText().toString().trim();
                String totalScore = tvTotalScore.getText().toString();
                // The checks run in order and stop at the first failure with a toast: area,
                // subjects, then each score. This string is the area's unselected value.
                if ("选择考生所在地".equals(localArea)) {
                    ToastUtils.showShort("请选择考生所在地");
                    return;
                }
                // The item click handler caps picks at 3, so passing this test means exactly
                // three.
                if (userSubjectNew.size() < 3) {
                    ToastUtils.showShort("请选择3个科目");
                    return;
                }
                if (TextUtils.isEmpty(yuwen)) {
                    ToastUtils.showShort("请输入语文预估分数");
                    return;
                }
                if (TextUtils.isEmpty(shuxue)) {
                    ToastUtils.showShort("请输入数学预估分数");
                    return;
                }
                if (TextUtils.isEmpty(waiyu)) {
                    ToastUtils.showShort("请输入外语预估分数");
                    return;
                }
                if (TextUtils.isEmpty(zonghe)) {
                    ToastUtils.showShort("请输入综合预估分数");
                    return;
                }

                // Scores are saved as trimmed strings; the total comes from the label, which holds
                // the watcher's last result.
                SPUtils.setLocalArea(localArea);
                SPUtils.setYuWenScore(yuwen);
                SPUtils.setShuXueScore(shuxue);
                SPUtils.setWaiYuScore(waiyu);
                SPUtils.setZongHeScore(zonghe);

                // Joins subject ids with commas in tap order, then cuts the trailing comma: picks
                // 2, 5, 1 save "2,5,1".
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < userSubjectNew.size(); i++) {
                    builder.append(userSubjectNew.get(i).getId()).append(",");
                }
                String userSubjectStr = builder.toString();
                userSubjectStr = userSubjectStr.length() > 0 ? userSubjectStr.substring(0, userSubjectStr.length() - 1) : userSubjectStr;
                SPUtils.setSubject(userSubjectStr);
                SPUtils.setTotalScore(totalScore);
                // The same total goes to both keys.
                SPUtils.setTotalScoreFirst(totalScore);
                SPUtils.setIsFirstInto(false);//第一次进入界面标志
                startActivity(new Intent(mActivity, MainAct.class));
                // Finishing the host removes this step from the back stack.
                mActivity.finish();
                break;
        }
    }

    /**
     * 选择3门科目
     */
    private void initSubjectNewRv(String localArea) {
        String[] subjectList;
        subjectListNew.clear();
        // Only the exact string 上海 selects the SH array; any other area, including the
        // placeholder, gets the ZJ array.
        if ("上海".equals(localArea)) {
            subjectList = mActivity.getResources().getStringArray(R.array.first_subject_new_SH);
        } else {
            subjectList = mActivity.getResources().getStringArray(R.array.first_subject_new_ZJ);
        }
        for (int i = 0; i < subjectList.length; i++) {
            CheckBoxBean bean = new CheckBoxBean();
            bean.setData(subjectList[i]);
            bean.setChecked(false);
            // Ids are 1-based positions in the chosen array, so what an id means depends on which
            // array was loaded.
            bean.setId(String.valueOf(i + 1));
            subjectListNew.add(bean);
        }
        // Grid layout, animator and decoration are set up once; later calls only reattach the
        // adapter and the listener.
        if (subjectAdapterNew == null) {
            rvSubject.setItemAnimator(new DefaultItemAnimator());
            rvSubject.setLayoutManager(new GridLayoutManager(mActivity, 3));
            SpacesItemDecoration decoration = new SpacesItemDecoration(ConvertUtils.px2dp(18), 8);
            rvSubject.addItemDecoration(decoration);
            subjectAdapterNew = new FirstCheckboxAdapter(subjectListNew);
        }
        rvSubject.setAdapter(subjectAdapterNew);
        subjectAdapterNew.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A checked item is unpicked; an unchecked one is added only while fewer than 3
                // are picked. Example: with 3 picked, tapping a fourth shows a toast and leaves it
                // unchecked, while tapping a picked one drops the count to 2.
                int size = userSubjectNew.size();
                if (size < 4) {
                    if (subjectListNew.get(position).isChecked()) {
                        userSubjectNew.remove(subjectListNew.get(position));
                        subjectListNew.get(position).setChecked(false);
                    } else {
                        if (size == 3) {
                            ToastUtils.showShort("科目最多选择3个");
                            subjectListNew.get(position).setChecked(false);
                            // Redraws the grid from the beans' checked flags.
                            subjectAdapterNew.notifyDataSetChanged();
                            return;
                        }
                        userSubjectNew.add(subjectListNew.get(position));
                        subjectListNew.get(position).setChecked(true);
                    }
                    subjectAdapterNew.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort("科目最多选择3个");
                }
            }
        });
    }
}
