/*
 * Collects a student's name and four predicted subject scores, shows the account number and a
 * generated ID number in masked form, and fills area, school and class from the login bean. A
 * single TextWatcher recomputes the total whenever any of the four score fields changes, so
 * tvTotalScore follows the current inputs. Pressing the title bar's right-hand text validates
 * every field and sends the name and scores through LoginImpl.updateUser. On success it opens
 * VolunteerAddAct with the displayed total as the "totalScore" extra.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseTitleActivity;
import com.brivavik.zhiyuanxing.bean.LoginBean;
import com.brivavik.zhiyuanxing.model.impl.LoginImpl;
import com.brivavik.zhiyuanxing.utils.CreateIDCardNo;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 模拟填志愿
 */
public class VolunteerAct extends BaseTitleActivity {


    @BindView(R.id.tv_student_num)
    TextView tvStudentNum;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.edt_student_name)
    EditText edtStudentName;
    @BindView(R.id.edt_yuwen)
    EditText edtYuwen;
    @BindView(R.id.edt_shuxue)
    EditText edtShuxue;
    @BindView(R.id.edt_waiyu)
    EditText edtWaiyu;
    @BindView(R.id.edt_zonghe)
    EditText edtZonghe;
    /**
     * Only the watcher writes this view. All four scores must be non-empty before submit, so by
     * then it holds their sum.
     */
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_clazz)
    TextView tvClazz;

    @Override
    public int bindLayout() {
        return R.layout.act_volunteer;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }


    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        //键盘弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tvTitle.setText("模拟报考志愿");
        // The right-hand title text acts as the next-step button, and its click is routed to
        // onViewClicked.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("下一步");
        tvRight.setTextColor(getResources().getColor(R.color.themeColor));

        // Area, school and class come straight from the stored login bean and are display only;
        // updateUser does not send them.
        LoginBean loginBean = LoginBean.getLoginBean();
        tvArea.setText(loginBean.getLocationArea());
        tvSchool.setText(loginBean.getSchool());
        tvClazz.setText(loginBean.getClazz());

        // One watcher serves all four score fields. It ignores which field changed and re-reads
        // all four each time, so the total is right whichever field triggered it.
        edtYuwen.addTextChangedListener(watcher);
        edtShuxue.addTextChangedListener(watcher);
        edtWaiyu.addTextChangedListener(watcher);
        edtZonghe.addTextChangedListener(watcher);
    }


    @Override
    public void doBusiness() {

        if (!TextUtils.isEmpty(SPUtils.getAccount())) {
            // Keeps the first three and last four digits of an 11-digit run and masks the four
            // between, e.g. 12345678901 becomes 123****8901. Text without such a run is shown
            // unchanged.
            String tel = SPUtils.getAccount().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tvStudentNum.setText(tel);
        } else tvStudentNum.setText("未设置");

        // The ID shown is produced fresh by CreateIDCardNo on each doBusiness call; it is not read
        // from storage.
        String id = new CreateIDCardNo().getRandomID();
        if (!TextUtils.isEmpty(id)) {
            // Keeps the first four and last four characters of an 18-character ID and replaces the
            // ten between with five stars, e.g. 123456789012345678 becomes 1234*****5678.
            String idNum = id.replaceAll("(\\d{4})\\d{10}(\\w{4})", "$1*****$2");
            tvIdCard.setText(idNum);
        } else {
            tvIdCard.setText("未设置");
        }
    }


    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String yuwenNum = edtYuwen.getText().toString().trim();
            String shuxueNum = edtShuxue.getText().toString().trim();
            String waiyuNum = edtWaiyu.getText().toString().trim();
            String zongheNum = edtZonghe.getText().toString().trim();
            String totalNum = getTotal(yuwenNum, shuxueNum, waiyuNum, zongheNum);
            tvTotalScore.setText(totalNum);
        }
    };

    /**
     * Sums the four scores, counting an empty string as 0. For example, "120", "", "95" and "210"
     * give "425". The inputs are expected to be trimmed integer text.
     */
    public String getTotal(String yuwenStr, String shuxueStr, String waiyuStr, String zongheStr) {
        int yuwen = TextUtils.isEmpty(yuwenStr) ? 0 : Integer.parseInt(yuwenStr);
        int shuxue = TextUtils.isEmpty(shuxueStr) ? 0 : Integer.parseInt(shuxueStr);
        int waiyu = TextUtils.isEmpty(waiyuStr) ? 0 : Integer.parseInt(waiyuStr);
        int zonghe = TextUtils.isEmpty(zongheStr) ? 0 : Integer.parseInt(zongheStr);

        return String.valueOf(yuwen + shuxue + waiyu + zonghe);
    }


    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_right) {
            String studentName = edtStudentName.getText().toString().trim();
            String yuwen = edtYuwen.getText().toString().trim();
            String shuxue = edtShuxue.getText().toString().trim();
            String waiyu = edtWaiyu.getText().toString().trim();
            String zonghe = edtZonghe.getText().toString().trim();
            String totalScore = tvTotalScore.getText().toString();

            // Checks run in field order and stop at the first empty field, so each tap shows at
            // most one toast.
            if (TextUtils.isEmpty(studentName)) {
                ToastUtils.showShort("请输入学生姓名");
                return;
            }

            if (TextUtils.isEmpty(yuwen)) {
                ToastUtils.showShort("请输入语文预测分数");
                return;
            }

            if (TextUtils.isEmpty(shuxue)) {
                ToastUtils.showShort("请输入数学预测分数");
                return;
            }

            if (TextUtils.isEmpty(waiyu)) {
                ToastUtils.showShort("请输入外语预测分数");
                return;
            }
            if (TextUtils.isEmpty(zonghe)) {
                ToastUtils.showShort("请输入综合预测分数");
                return;
            }
            // The total is taken from tvTotalScore rather than recomputed. The four scores go as
            // the trimmed strings.
            updateUser(studentName, yuwen, shuxue, waiyu, zonghe, totalScore);

        }
    }

    /**
     * 更新用户信息
     */
    private void updateUser(String name, String yuwen, String shuxue, String waiyu, String zonghe, String totalScore) {
        // Only _onSuccess acts, by opening VolunteerAddAct with the total. The error and finish
        // callbacks do nothing, so after a failed update the user stays on this screen.
        new LoginImpl() {
            @Override
            protected void _onSuccess(String result) {
                Intent intent = new Intent(mContext, VolunteerAddAct.class);
                intent.putExtra("totalScore",totalScore);
                startActivity(intent);
            }

            @Override
            protected void _onError(Throwable e, String msg) {

            }

            @Override
            protected void _onFinished() {

            }
        }.updateUser(SPUtils.getUid(), name, -1, "", "", "", yuwen, shuxue,
                waiyu, "2", "", "", "", "", "", "", zonghe, totalScore, "",
                "", "", SPUtils.getIsWenKe(), SPUtils.getIsNewGaokao(), "", 2, "", "");
    }

}
