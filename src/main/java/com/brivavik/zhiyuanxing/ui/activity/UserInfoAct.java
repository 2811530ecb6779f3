/*
 * Lets the user view and complete a student profile. On start it shows the phone from the stored
 * account and the year from the current date, then fetches the user by stored id. When the fetch
 * finishes, each field already set on the cached LoginBean is shown and locked, and each empty one
 * keeps a prompt. Gender and area are chosen through pickers, and confirm checks every field
 * before sending the whole profile through LoginImpl.updateUser. On success that call stores the
 * name and closes the screen. The prompt texts also act as the "not chosen" markers for the gender
 * and area checks.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.SinglePicker;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseTitleActivity;
import com.brivavik.zhiyuanxing.bean.LoginBean;
import com.brivavik.zhiyuanxing.controller.PerfectInfoController;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.model.impl.LoginImpl;
import com.brivavik.zhiyuanxing.utils.DateUtils;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.brivavik.zhiyuanxing.widget.citypicker.AddressInitTask;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Date;

/**
 * 个人信息
 */
public class UserInfoAct extends BaseTitleActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    EditText edtName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_school)
    EditText edtSchoolName;
    @BindView(R.id.tv_class)
    EditText edtClass;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.rl_gender)
    RelativeLayout rl_gender;
    @BindView(R.id.rl_area)
    RelativeLayout rl_area;

    /**
     * Supplies the gender picker used by the gender row.
     */
    private PerfectInfoController controller;

    //家长手机号
    private String parentPhone;

    //当前年份
    private String currYear;


    @Override
    public void initView(Bundle savedInstanceState, View view) {
        tvTitle.setText("个人信息");
        controller = new PerfectInfoController(this);
        // The stored account is both displayed as the phone and sent as the phone argument of
        // updateUser.
        parentPhone = SPUtils.getAccount();
        tvPhone.setText(parentPhone);

        // A four-digit year from the device clock; it is shown with 年 appended and sent unchanged
        // to updateUser.
        currYear = String.format("%s", DateUtils.date2String(new Date(), "yyyy"));
        tvYear.setText(String.format("%s年", currYear));
    }

    @Override
    public void doBusiness() {
        selectUserInfo();
    }

    @OnClick({R.id.rl_gender, R.id.rl_area, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_gender:
                // The picked label becomes tvGender's text, which the confirm checks and the
                // gender mapping in updateUser read later.
                controller.showGender(new SinglePicker.OnItemPickListener<String>() {
                    @Override
                    public void onItemPicked(int index, String item) {
                        tvGender.setText(item);
                        tvGender.setTextColor(Color.parseColor("#666666"));
                    }
                });
                break;
            case R.id.rl_area:
                // The task receives three default names as its execute arguments, and its listener
                // is set right after.
                AddressInitTask task = new AddressInitTask(this);
                task.execute("北京市", "北京市", "东城区");
                task.setListener(new AddressInitTask.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // Names are joined with single spaces, e.g. 北京市, 北京市 and 东城区 give "北京市 北京市
                        // 东城区", and that text is what updateUser later sends.
                        String address = String.format("%s %s %s", province.getAreaName(), city.getAreaName(), county.getAreaName());
                        tvArea.setText(address);
                        tvArea.setTextColor(Color.parseColor("#666666"));
                    }
                });
                break;
            case R.id.tv_confirm:
                //修改信息
                String userName = edtName.getText().toString();
                String gender = tvGender.getText().toString();
                String area = tvArea.getText().toString();
                String schoolName = edtSchoolName.getText().toString();
                String stuClass = edtClass.getText().toString();

                // TextUtils.isEmpty rejects only an empty string, so a name of just spaces passes.
                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.showShort("请输入学生姓名");
                    return;
                }
                if ("请选择学生性别".equals(gender)) {
                    ToastUtils.showShort("请选择学生性别");
                    return;
                }
                if ("请选择高中所在地区".equals(area)) {
                    ToastUtils.showShort("请选择高中所在地区");
                    return;
                }
                if (TextUtils.isEmpty(schoolName)) {
                    ToastUtils.showShort("请输入高中学校名称");
                    return;
                }
                if (TextUtils.isEmpty(stuClass)) {
                    ToastUtils.showShort("请输入高中所在班级");
                    return;
                }
                updateUser(userName, gender, area, schoolName, stuClass);
                break;
        }
    }

    /**
     * 查询用户信息
     */
    private void selectUserInfo() {
        // _onSuccess replaces the cached LoginBean only when parsing yields an object. _onFinished
        // then renders from that cache, so a null parse leaves whatever bean was cached before.
        new LoginImpl() {

            @Override
            protected void _onError(Throwable th, String msg) {

            }

            @Override
            protected void _onSuccess(String result) {
                LoginBean loginBean = FastJsonUtils.getResult(result, LoginBean.class);
                if (loginBean != null)
                    LoginBean.setLoginBean(loginBean);
            }

            @Override
            protected void _onFinished() {
                LoginBean bean = LoginBean.getLoginBean();
                if (null != bean) {

                    // Each field follows one rule: an empty value leaves the control editable with
                    // a prompt, and a present value fills the control and disables it so it cannot
                    // be changed on this screen.
                    if (TextUtils.isEmpty(bean.getName())) {
                        edtName.setHint("请输入学生姓名");
                        edtName.setTextColor(Color.parseColor("#666666"));
                        edtName.setHintTextColor(Color.parseColor("#999999"));
                    } else {
                        edtName.setText(bean.getName());
                        edtName.setTextColor(Color.parseColor("#666666"));
                        edtName.setEnabled(false);
                    }
                    if (bean.getSex() == null) {
                        tvGender.setText("请选择学生性别");
                        tvGender.setTextColor(Color.parseColor("#999999"));
                    } else {
                        // A sex of 1 shows 男, and any other non-null value shows 女.
                        tvGender.setText(bean.getSex() == 1 ? "男" : "女");
                        tvGender.setTextColor(Color.parseColor("#666666"));
                        // Disabled, non-clickable and non-focusable, the row can no longer open
                        // the gender picker once a sex is on record.
                        rl_gender.setEnabled(false);
                        rl_gender.setClickable(false);
                        rl_gender.setFocusable(false);
                    }
                    if (TextUtils.isEmpty(bean.getLocationArea())) {
                        tvArea.setText("请选择高中所在地区");
                        tvArea.setTextColor(Color.parseColor("#999999"));
                    } else {
                        tvArea.setText(bean.getLocationArea());
                        tvArea.setTextColor(Color.parseColor("#666666"));
                        rl_area.setEnabled(false);
                        rl_area.setClickable(false);
                        rl_area.setFocusable(false);
                    }
                    if (TextUtils.isEmpty(bean.getSchool())) {
                        edtSchoolName.setHint("请输入高中所在学校");
                        edtSchoolName.setTextColor(Color.parseColor("#666666"));
                        edtSchoolName.setHintTextColor(Color.parseColor("#999999"));
                    } else {
                        edtSchoolName.setText(bean.getSchool());
                        edtSchoolName.setTextColor(Color.parseColor("#666666"));
                        edtSchoolName.setEnabled(false);
                    }
                    if (TextUtils.isEmpty(bean.getClazz())) {
                        edtClass.setHint("请输入高中所在班级");
                        edtClass.setTextColor(Color.parseColor("#666666"));
                        edtClass.setHintTextColor(Color.parseColor("#999999"));
                    } else {
                        edtClass.setText(bean.getClazz());
                        edtClass.setTextColor(Color.parseColor("#666666"));
                        edtClass.setEnabled(false);
                    }

                }
            }
        }.selectUserByPid(SPUtils.getUid());
    }

    /**
     * 更新用户信息
     *
     * @param userName  用户姓名
     * @param gender    用户性别
     * @param area      所在地区
     * @param schoolName    学校名称
     * @param stuClass  学生班级
     */
    private void updateUser(String userName, String gender, String area, String schoolName, String stuClass) {
        new LoginImpl() {

            @Override
            protected void _onError(Throwable th, String msg) {

            }

            @Override
            protected void _onSuccess(String result) {
                // Only the name is written to SPUtils on success; the other fields are not kept
                // locally here.
                SPUtils.setName(userName);
                finish();
            }

            @Override
            protected void _onFinished() {

            }
        }.updateUser(SPUtils.getUid(), userName, "男".equals(gender) ? 1 : 0, parentPhone,
                schoolName, SPUtils.getLocalArea(), "", "",
                "", "", "", "", "",
                "", "", "", "", "",
                "", area, currYear,
                SPUtils.getIsWenKe(), SPUtils.getIsNewGaokao(), stuClass, 1, "", "");
    }

    @Override
    public int bindLayout() {
        return R.layout.act_user_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


    }

}
