/*
 * Collects six estimated subject scores for the older exam scheme, keeps their running sum in the
 * total field, and on the open button checks the inputs, saves everything through SPUtils and
 * switches to MainAct. The radio group sets isWen to 1 or 2 and relabels the last three inputs,
 * and isWen later picks which SPUtils setters receive those three values. One shared TextWatcher
 * recalculates the total through getTotal after any of the six fields changes. The click handler
 * saves the total as it is shown on screen rather than summing the scores again.
 */
package com.brivavik.zhiyuanxing.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseLazyFragment;
import com.brivavik.zhiyuanxing.ui.activity.FirstAct;
import com.brivavik.zhiyuanxing.ui.activity.MainAct;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

public class FirstOldFrag extends BaseLazyFragment {

    @BindView(R.id.rb_subject_old)
    RadioGroup rbSubjectOld;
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

    /**
     * 1：文科
     * 2：理科
     */
    private int isWen = 2;

    @Override
    public int bindLayout() {
        return R.layout.frag_first_old;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Switching the track changes only the labels, not the text already typed, so existing
        // scores stay in the fields and are saved under the newly chosen track.
        rbSubjectOld.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // There is no default branch, so any other checked id leaves both isWen and the
                // labels as they were.
                switch (id) {
                    case R.id.rb_wen_old:
                        isWen = 1;

                        tvWuli.setText("历　史：");
                        tvHuaxue.setText("地　理：");
                        tvShengwu.setText("政　治：");
                        break;
                    case R.id.rb_li_old:
                        isWen = 2;

                        tvWuli.setText("物　理：");
                        tvHuaxue.setText("化　学：");
                        tvShengwu.setText("生　物：");
                        break;
                }
            }
        });

        // All six fields share one watcher, and it rereads all six fields on each edit rather than
        // only the one that changed, so the total always matches the screen.
        edtYuwen.addTextChangedListener(watcher);
        edtShuxue.addTextChangedListener(watcher);
        edtWaiyu.addTextChangedListener(watcher);
        edtWuli.addTextChangedListener(watcher);
        edtHuaxue.addTextChangedListener(watcher);
        edtShengwu.addTextChangedListener(watcher);
    }

    @Override
    public void initData(@Nullable Bundle mBundle) {

    }

    @Override
    public void doBusiness() {

    }

    /**
     * Arguments are attached before the fragment is handed out, so they survive recreation by the
     * framework.
     */
    public static FirstOldFrag newInstance(Bundle bundle) {
        FirstOldFrag fragment = new FirstOldFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.tv_open)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_open) {
            // The area comes from the hosting FirstAct singleton; its placeholder prompt text is
            // what the first check below treats as "no area chosen".
            String localArea = FirstAct.getInstance().getLocalArea();
            String yuwen = edtYuwen.getText().toString().trim();
            String shuxue = edtShuxue.getText().toString().trim();
            String waiyu = edtWaiyu.getText().toString().trim();
            String wuli = edtWuli.getText().toString().trim();
            String huaxue = edtHuaxue.getText().toString().trim();
            String shengwu = edtShengwu.getText().toString().trim();
            String total = tvTotalScore.getText().toString();

            // Checks run in screen order and stop at the first failure, so the user sees one
            // message at a time and nothing is saved until every field is filled.
            if ("选择考生所在地".equals(localArea)) {
                ToastUtils.showShort("请选择考生所在地");
                return;
            } else if (TextUtils.isEmpty(yuwen)) {
                ToastUtils.showShort("请输入语文预估分数");
                return;
            } else if (TextUtils.isEmpty(shuxue)) {
                ToastUtils.showShort("请输入数学预估分数");
                return;
            } else if (TextUtils.isEmpty(waiyu)) {
                ToastUtils.showShort("请输入外语预估分数");
                return;
            } else if (TextUtils.isEmpty(wuli)) {
                // The message names the subject that matches the current track, e.g. with isWen ==
                // 1 an empty fourth field asks for the history score.
                ToastUtils.showShort("请输入" + (isWen == 1 ? "历史" : "物理") + "预估分数");
                return;
            } else if (TextUtils.isEmpty(huaxue)) {
                ToastUtils.showShort("请输入" + (isWen == 1 ? "地理" : "化学") + "预估分数");
                return;
            } else if (TextUtils.isEmpty(shengwu)) {
                ToastUtils.showShort("请输入" + (isWen == 1 ? "政治" : "生物") + "预估分数");
                return;
            }

            SPUtils.setLocalArea(localArea);
            SPUtils.setYuWenScore(yuwen);
            SPUtils.setShuXueScore(shuxue);
            SPUtils.setWaiYuScore(waiyu);
            // The track flag is stored with the scores so readers of SPUtils know which set of
            // three subject keys holds data.
            SPUtils.setIsWenKe(isWen);
            // The same three inputs go to arts keys when isWen is 1 and to science keys otherwise;
            // only one set is written each time.
            if (isWen == 1) {
                SPUtils.setLiShiScore(wuli);
                SPUtils.setDiLiScore(huaxue);
                SPUtils.setZhengZhiScore(shengwu);
            } else {
                SPUtils.setWuLiScore(wuli);
                SPUtils.setHuaXueScore(huaxue);
                SPUtils.setShengWuScore(shengwu);
            }
            // The displayed total is stored both as the current total and as the first total, so
            // later score edits can be compared with the starting value.
            SPUtils.setTotalScore(total);
            SPUtils.setTotalScoreFirst(total);
            // Clearing the first-entry flag together with the scores means this screen is not
            // marked done unless every check above passed.
            SPUtils.setIsFirstInto(false);

            startActivity(new Intent(mActivity, MainAct.class));
            // Finishing the host activity takes it off the back stack, so Back from MainAct does
            // not return to score entry.
            mActivity.finish();
        }
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks are required by the interface
     * and left empty.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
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

    /**
     * Empty strings count as 0. The int terms are added left to right before the final + "" turns
     * the sum into a string, e.g. "120", "135" and four empty fields give 255, returned as "255".
     */
    public String getTotal(String yuwen, String shuxue, String waiyu, String wuli, String huaxue, String shengwu) {
        String total = (TextUtils.isEmpty(yuwen) ? 0 : Integer.parseInt(yuwen))
                + (TextUtils.isEmpty(shuxue) ? 0 : Integer.parseInt(shuxue))
                + (TextUtils.isEmpty(waiyu) ? 0 : Integer.parseInt(waiyu))
                + (TextUtils.isEmpty(wuli) ? 0 : Integer.parseInt(wuli))
                + (TextUtils.isEmpty(huaxue) ? 0 : Integer.parseInt(huaxue))
                + (TextUtils.isEmpty(shengwu) ? 0 : Integer.parseInt(shengwu))
                + "";
        return total;
    }
}
