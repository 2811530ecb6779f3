/*
 * Lets the user edit estimated scores for six subjects and an acceptable tuition range, keeps a
 * live total, and saves it all through SPUtils. showData fills the form from stored values when
 * the view is built. initView then attaches the stream-choice listener and one shared TextWatcher,
 * which recomputes the total through getTotal. Tapping the tuition text opens a two-level
 * LinkagePicker, and the choice fills tvXuefei and the two tuition fields. rightClick checks the
 * form and stores it, then either sends it through LoginImpl.updateUser when logged in or closes
 * the activity.
 */
package com.brivavik.zhiyuanxing.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.LinkagePicker;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseLazyFragment;
import com.brivavik.zhiyuanxing.model.impl.LoginImpl;
import com.brivavik.zhiyuanxing.ui.activity.UpdateScoreAct;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UpdateScoreOldFrag extends BaseLazyFragment {
    @BindView(R.id.rb_subject_old)
    RadioGroup rbSubjectOld;
    @BindView(R.id.rb_li_old)
    RadioButton rb_li_old;
    @BindView(R.id.rb_wen_old)
    RadioButton rb_wen_old;
    @BindView(R.id.edt_yuwen)
    EditText edtYuwen;
    @BindView(R.id.edt_shuxue)
    EditText edtShuxue;
    @BindView(R.id.edt_waiyu)
    EditText edtWaiyu;
    @BindView(R.id.edt_wuli)
    EditText edtWuli;
    @BindView(R.id.edt_huaxue)
    EditText edtHuaxue;
    @BindView(R.id.edt_shengwu)
    EditText edtShengwu;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.tv_wuli)
    TextView tvWuli;
    @BindView(R.id.tv_huaxue)
    TextView tvHuaxue;
    @BindView(R.id.tv_shengwu)
    TextView tvShengwu;
    @BindView(R.id.tv_xuefei)
    TextView tvXuefei;

    /**
     * Only the picker listener in showDialog sets these. After a pick, one holds the chosen range
     * and the other is null. Both stay null unless the picker is used in this instance, even when
     * tvXuefei shows a stored range.
     */
    private String guoneiXuefei, guowaiXuefei; //学费类型
    /**
     * Built on the first showDialog call and reused on later calls.
     */
    private LinkagePicker linkagePicker;

    /**
     * The args go through setArguments, so the framework keeps them if it recreates the fragment.
     */
    public static UpdateScoreOldFrag newInstance(Bundle args) {
        UpdateScoreOldFrag fragment = new UpdateScoreOldFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_update_score_old;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // showData runs before the listeners below are attached, so its setChecked and setText
        // calls fire neither the radio listener nor the watcher. That is why showData sets the
        // labels and the total itself.
        showData();
        rbSubjectOld.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // The stream is stored at once (2 for rb_li_old, 1 for rb_wen_old) because
                // rightClick later reads it from SPUtils, not from the buttons. Switching swaps
                // the three lower labels but leaves the typed values in the fields.
                switch (id) {
                    case R.id.rb_li_old:
                        SPUtils.setIsWenKe(2);
                        tvWuli.setText("物　理：");
                        tvHuaxue.setText("化　学：");
                        tvShengwu.setText("生　物：");
                        break;
                    case R.id.rb_wen_old:
                        SPUtils.setIsWenKe(1);
                        tvWuli.setText("历　史：");
                        tvHuaxue.setText("地　理：");
                        tvShengwu.setText("政　治：");
                        break;
                }
            }
        });
        // One watcher serves all six fields because it rereads every field rather than only the
        // edited one.
        edtYuwen.addTextChangedListener(watcher);
        edtShuxue.addTextChangedListener(watcher);
        edtWaiyu.addTextChangedListener(watcher);
        edtWuli.addTextChangedListener(watcher);
        edtHuaxue.addTextChangedListener(watcher);
        edtShengwu.addTextChangedListener(watcher);
    }

    private void showData() {
        // Any stored value other than 1 selects rb_li_old and the physics, chemistry and biology
        // set of stored scores and labels.
        int isWenKe = SPUtils.getIsWenKe();
        if (isWenKe == 1) {
            rb_wen_old.setChecked(true);
        } else {
            rb_li_old.setChecked(true);
        }
        edtYuwen.setText(SPUtils.getYuWenScore());
        edtShuxue.setText(SPUtils.getShuXueScore());
        edtWaiyu.setText(SPUtils.getWaiYuScore());
        edtWuli.setText(isWenKe == 1 ? SPUtils.getLiShiScore() : SPUtils.getWuLiScore());
        edtHuaxue.setText(isWenKe == 1 ? SPUtils.getDiLiScore() : SPUtils.getHuaXueScore());
        edtShengwu.setText(isWenKe == 1 ? SPUtils.getZhengZhiScore() : SPUtils.getShengWuScore());
        // An empty stored range shows the 请选择 placeholder, which rightClick treats as not chosen.
        tvXuefei.setText(TextUtils.isEmpty(SPUtils.getXuefei()) ? "请选择" : SPUtils.getXuefei());
        tvWuli.setText(isWenKe == 1 ? "历　史：" : "物　理：");
        tvHuaxue.setText(isWenKe == 1 ? "地　理：" : "化　学：");
        tvShengwu.setText(isWenKe == 1 ? "政　治：" : "生　物：");
        // The initial total comes straight from the fields. For example, stored 120, 130, 110, 90,
        // 85 and 80 show 615.
        String total = getTotal(edtYuwen.getText().toString(), edtShuxue.getText().toString(),
                edtWaiyu.getText().toString(), edtWuli.getText().toString(), edtHuaxue.getText().toString(),
                edtShengwu.getText().toString());
        tvTotalScore.setText(total);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {

    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each value is trimmed before getTotal parses it, and an empty field counts as 0.
            String yuwen = edtYuwen.getText().toString().trim();
            String shuxue = edtShuxue.getText().toString().trim();
            String waiyu = edtWaiyu.getText().toString().trim();
            String wuli = edtWuli.getText().toString().trim();
            String huaxue = edtHuaxue.getText().toString().trim();
            String shengwu = edtShengwu.getText().toString().trim();
            String total = getTotal(yuwen, shuxue, waiyu, wuli, huaxue, shengwu);
            tvTotalScore.setText(total);

        }
    };

    @OnClick(R.id.tv_xuefei)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xuefei:
                showDialog();
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        // The picker and its provider are configured once; later calls only reset the listener and
        // show it.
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
                    // Index 0 is 国内 in the first list and gets yuan ranges. Any other index,
                    // meaning 国外, gets per-year ranges in 万.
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
                    // isOnlyTwo returns true, so no third level is supplied.
                    return null;
                }
            };
            linkagePicker = new LinkagePicker(mActivity, provider);
            linkagePicker.setUseWeight(true);
            linkagePicker.setCanceledOnTouchOutside(true);//可点击外部关闭
            linkagePicker.setSelectedIndex(0, 0);//默认选中第一个
            linkagePicker.setCycleDisable(true);//禁用循环
            linkagePicker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#999999"));
            linkagePicker.setTextSize(18);
            linkagePicker.setDividerVisible(false);
            linkagePicker.setTopLineColor(Color.parseColor("#4682b4"));
            linkagePicker.setCancelTextColor(Color.parseColor("#4682b4"));
            linkagePicker.setCancelTextSize(16);
            linkagePicker.setSubmitTextColor(Color.parseColor("#4682b4"));
            linkagePicker.setSubmitTextSize(16);
            linkagePicker.setTitleTextColor(Color.parseColor("#333333"));
            linkagePicker.setTitleTextSize(16);
        }
        // The listener is set on every call, not only at creation. Each pick overwrites the shown
        // text and both tuition fields.
        linkagePicker.setOnStringPickListener(new LinkagePicker.OnStringPickListener() {
            @Override
            public void onPicked(String first, String second, String third) {
                // For example, picking 国外 and then the second entry shows "国外 5万/年-10万/年".
                tvXuefei.setText(String.format("%s %s", first, second));
                if ("国外".equals(first)) {
                    guoneiXuefei = null;
                    guowaiXuefei = second;
                } else {
                    guoneiXuefei = second;
                    guowaiXuefei = null;
                }
            }
        });
        linkagePicker.show();
    }

    /**
     * Checks the area, the six scores and the tuition range, then writes them to SPUtils and
     * either uploads them or closes the screen.
     */
    public void rightClick(){
        String address = UpdateScoreAct.getInstance().getLocalArea();
        String yuwen = edtYuwen.getText().toString().trim();
        String shuxue = edtShuxue.getText().toString().trim();
        String waiyu = edtWaiyu.getText().toString().trim();
        String wuli = edtWuli.getText().toString().trim();
        String huaxue = edtHuaxue.getText().toString().trim();
        String shengwu = edtShengwu.getText().toString().trim();
        String total = tvTotalScore.getText().toString();
        String xuefei = tvXuefei.getText().toString();
        // The area comes from UpdateScoreAct. The exact text 选择考生所在地 counts as no area chosen.
        if ("选择考生所在地".equals(address)) {
            ToastUtils.showShort("请选择考生所在地");
            return;
        }
        // Checks run in field order and stop at the first empty field, so only one toast shows.
        // The subject named in the last three messages follows the stored stream.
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
        // The stream comes from SPUtils, which the radio listener keeps current. It decides which
        // three stored keys the lower fields are written to.
        int isWenKe = SPUtils.getIsWenKe();
        if (TextUtils.isEmpty(wuli)) {
            ToastUtils.showShort("请输入" + (isWenKe == 1 ? "历史" : "物理") + "预估分数");
            return;
        }
        if (TextUtils.isEmpty(huaxue)) {
            ToastUtils.showShort("请输入" + (isWenKe == 1 ? "地理" : "化学") + "预估分数");
            return;
        }
        if (TextUtils.isEmpty(shengwu)) {
            ToastUtils.showShort("请输入" + (isWenKe == 1 ? "政治" : "生物") + "预估分数");
            return;
        }
        // 请选择 is the placeholder set by showData, so it means no range was picked or stored.
        if ("请选择".equals(xuefei)) {
            ToastUtils.showShort("请选择可接受学费范围");
            return;
        }
        // Nothing is stored until every check passes. Only the three keys of the current stream
        // are written, and the other stream's stored scores stay as they were.
        SPUtils.setIsNewGaokao(2);
        SPUtils.setLocalArea(address);
        SPUtils.setYuWenScore(yuwen);
        SPUtils.setShuXueScore(shuxue);
        SPUtils.setWaiYuScore(waiyu);
        SPUtils.setIsWenKe(isWenKe);
        if (isWenKe == 1) {
            SPUtils.setLiShiScore(wuli);
            SPUtils.setDiLiScore(huaxue);
            SPUtils.setZhengZhiScore(shengwu);
        } else {
            SPUtils.setWuLiScore(wuli);
            SPUtils.setHuaXueScore(huaxue);
            SPUtils.setShengWuScore(shengwu);
        }
        // The total is read from the TextView, so it is the sum last shown by the watcher or
        // showData. It is written to both total keys.
        SPUtils.setTotalScore(total);
        SPUtils.setTotalScoreFirst(total);
        SPUtils.setXuefei(xuefei);
        // When logged in, the activity closes only from the success callback; otherwise it closes
        // right away.
        if (SPUtils.isLogin()) {
            updateUserInfo();
        } else {
            mActivity.finish();
        }
    }

    /**
     * Sums the six values and counts an empty string as 0. For example, 120, 130, empty, 90, 85
     * and 80 give "505".
     */
    private String getTotal(String yuwen, String shuxue, String waiyu, String wuli, String huaxue, String shengwu) {
        int yuwenI = !TextUtils.isEmpty(yuwen) ? Integer.parseInt(yuwen) : 0;
        int shuxueI = !TextUtils.isEmpty(shuxue) ? Integer.parseInt(shuxue) : 0;
        int waiyuI = !TextUtils.isEmpty(waiyu) ? Integer.parseInt(waiyu) : 0;
        int wuliI = !TextUtils.isEmpty(wuli) ? Integer.parseInt(wuli) : 0;
        int huaxueI = !TextUtils.isEmpty(huaxue) ? Integer.parseInt(huaxue) : 0;
        int shengwuI = !TextUtils.isEmpty(shengwu) ? Integer.parseInt(shengwu) : 0;
        int total = yuwenI + shuxueI + waiyuI + wuliI + huaxueI + shengwuI;
        return String.valueOf(total);
    }

    /**
     * Sends both the physics, chemistry and biology scores and the history, geography and politics
     * scores from SPUtils, so the stream not in use carries whatever was stored earlier. On error
     * nothing runs, and the screen stays open.
     */
    private void updateUserInfo(){
        //修改个人信息
        new LoginImpl() {
            @Override
            protected void _onSuccess(String result) {
                mActivity.finish();
            }
            @Override
            protected void _onError(Throwable ex, String code) {
            }
            @Override
            protected void _onFinished() {
            }
        }.updateUser(SPUtils.getUid(), "", -1, "", "", SPUtils.getLocalArea(),
                SPUtils.getYuWenScore(), SPUtils.getShuXueScore(), SPUtils.getWaiYuScore(),
                "3", SPUtils.getWuLiScore(), SPUtils.getHuaXueScore(), SPUtils.getShengWuScore(),
                SPUtils.getLiShiScore(), SPUtils.getDiLiScore(), SPUtils.getZhengZhiScore(),
                SPUtils.getTotalScore(), "", "", "", "", SPUtils.getIsWenKe(),
                SPUtils.getIsNewGaokao(), "", 2 , guoneiXuefei, guowaiXuefei);
    }

}
