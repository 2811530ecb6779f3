/*
 * Loads, edits and saves a student's profile: name, gender, area, high school, class, plus the
 * account phone and the current year. initView fills the phone and year and picks the toolbar
 * buttons from pageType, and doBusiness then starts selectUserInfo, which caches the fetched user
 * in LoginBean and fills the form from that cache. A tv_complete click validates the form and
 * passes it to updateUser. On success, updateUser writes the values into the cached LoginBean and
 * leaves the screen in a way chosen by pageType. For gender and area, the placeholder text itself
 * marks "not chosen", and validation compares against that exact text.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.SinglePicker;

import com.brivavik.zhiyuanxing.MyApp;
import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseActivity;
import com.brivavik.zhiyuanxing.bean.LoginBean;
import com.brivavik.zhiyuanxing.controller.PerfectInfoController;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.model.impl.LoginImpl;
import com.brivavik.zhiyuanxing.utils.DateUtils;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.brivavik.zhiyuanxing.widget.citypicker.AddressInitTask;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Date;

/**
 * 完善信息
 */
public class PerfectInfoAct extends BaseActivity {


    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.edt_schoolName)
    EditText edtSchoolName;
    @BindView(R.id.edt_class)
    EditText edtClass;


    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.back)
    ImageView back;




    /**
     * Only used to show the gender picker.
     */
    private PerfectInfoController controller;
    /**
     * Stored account from SPUtils; shown in tvPhone and sent as the phone argument of updateUser.
     */
    private String parentPhone;
    /**
     * Four-digit year from the device clock, formatted with "yyyy"; shown with a 年 suffix and sent
     * to the server with each save.
     */
    private String currYear;
    /**
     * Stays 0 unless the extras set it. 2 swaps the back arrow for tv_right and sends a successful
     * save to MainAct; 1 sends it to VolunteerAct; any other value just finishes.
     */
    private int pageType;

    @Override
    public int bindLayout() {
        return R.layout.act_perfect_info;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // pageType is read only from the extras bundle, so when it is null pageType keeps its
        // default of 0.
        if (bundle != null) {
            pageType = bundle.getInt("pageType");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        // A white status bar needs light mode so its icons stay dark and visible; the top margin
        // keeps rootLayout from drawing under the bar.
        BarUtils.setStatusBarColor(this,getResources().getColor(R.color.white),0);
        BarUtils.setStatusBarLightMode(this,true);
        BarUtils.addMarginTopEqualStatusBarHeight(rootLayout);

        controller = new PerfectInfoController(this);
        parentPhone = SPUtils.getAccount();
        tvPhone.setText(parentPhone);
        currYear = String.format("%s",DateUtils.date2String(new Date(), "yyyy"));
        tvYear.setText(String.format("%s年",currYear));


        // With pageType 2 there is no back arrow, so tv_right is the only way to leave without
        // saving.
        if (pageType ==2) {
            tv_right.setVisibility(View.VISIBLE);
            back.setVisibility(View.GONE);
        } else {
            tv_right.setVisibility(View.GONE);
            back.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doBusiness() {
        selectUserInfo();
    }


    @OnClick({R.id.tv_gender, R.id.tv_area, R.id.tv_school, R.id.tv_complete,R.id.tv_right})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Skips the form without saving and ends the same way as a successful save with
            // pageType 2: it starts MainAct, then calls MyApp.removeAllActivity.
            case R.id.tv_right://下一步
                startActivity(new Intent(mContext, MainAct.class));
                MyApp.removeAllActivity();
                break;
            case R.id.tv_gender://性别
                controller.showGender(new SinglePicker.OnItemPickListener<String>() {
                    @Override
                    public void onItemPicked(int index, String item) {
                        // Switching from the hint grey #999999 to #666666 only changes the look.
                        // Validation checks the text, not the colour.
                        tvGender.setText(item);
                        tvGender.setTextColor(Color.parseColor("#666666"));
                    }
                });
                break;
            case R.id.tv_area://所在地区

                // The picker starts with 北京市 / 北京市 / 东城区 selected.
                AddressInitTask task = new AddressInitTask(this);
                task.execute("北京市","北京市","东城区");
                task.setListener(new AddressInitTask.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // Joins the three names with single spaces, e.g. "北京市 北京市 东城区". This exact
                        // string is sent as area and cached as locationArea.
                        String area = String.format("%s %s %s", province.getAreaName(), city.getAreaName(), county.getAreaName());
                        tvArea.setText(area);
                        tvArea.setTextColor(Color.parseColor("#666666"));
                    }
                });
                break;
            case R.id.tv_complete://确认

                // Values are not trimmed, so a name made only of spaces passes the isEmpty check.
                String name = edtName.getText().toString();
                String gender = tvGender.getText().toString();
                String area  = tvArea.getText().toString();
                String schoolName = edtSchoolName.getText().toString();
                String className = edtClass.getText().toString();

                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入学生姓名");
                    return;
                }
                // Gender and area always hold text, so "not chosen" is detected by matching the
                // placeholder that selectUserInfo sets. If that placeholder string changes in one
                // place, it must change in both.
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
                if (TextUtils.isEmpty(className)) {
                    ToastUtils.showShort("请输入高中所在班级");
                    return;
                }

                // Reached only when all five checks pass; a failed check shows a toast and returns
                // before any request.
                updateUser(name,gender,area,schoolName,className);
                break;
        }
    }

    /**
     * Fetches the user by uid and fills the form. The fields are filled in _onFinished, after the
     * response has been stored.
     */
    private void selectUserInfo() {

        new LoginImpl() {

            @Override
            protected void _onFinished() {

                // Reads the cached bean rather than the response, so the form shows whatever is
                // cached when the call finishes. If nothing is cached, every field keeps its
                // layout default.
                LoginBean loginBean = LoginBean.getLoginBean();

                if (loginBean != null) {
                    // Name, school and class get only a hint when empty, so their text stays empty
                    // and the isEmpty checks in onViewClicked still catch them.
                    if (TextUtils.isEmpty(loginBean.getName())) {
                        edtName.setHint("请输入学生姓名");
                        edtName.setTextColor(Color.parseColor("#666666"));
                        edtName.setHintTextColor(Color.parseColor("#999999"));
                    } else {
                        edtName.setText(loginBean.getName());
                        edtName.setTextColor(Color.parseColor("#666666"));
                    }

                    if (loginBean.getSex() == null) {
                        tvGender.setText("请选择学生性别");
                        tvGender.setTextColor(Color.parseColor("#999999"));
                    } else {
                        // Sex 1 shows 男 and any other non-null value shows 女. This matches the
                        // save side, where 男 maps to 1 and everything else to 0.
                        tvGender.setText(loginBean.getSex() == 1? "男":"女");
                        tvGender.setTextColor(Color.parseColor("#666666"));
                    }

                    if (TextUtils.isEmpty(loginBean.getLocationArea())) {
                        tvArea.setText("请选择高中所在地区");
                        tvArea.setTextColor(Color.parseColor("#999999"));
                    } else {
                        tvArea.setText(loginBean.getLocationArea());
                        tvArea.setTextColor(Color.parseColor("#666666"));
                    }

                    if (TextUtils.isEmpty(loginBean.getSchool())) {
                        edtSchoolName.setHint("请输入高中所在学校");
                        edtSchoolName.setTextColor(Color.parseColor("#666666"));
                        edtSchoolName.setHintTextColor(Color.parseColor("#999999"));
                    } else {
                        edtSchoolName.setText(loginBean.getSchool());
                        edtSchoolName.setTextColor(Color.parseColor("#666666"));
                    }

                    if (TextUtils.isEmpty(loginBean.getClazz())) {
                        edtClass.setHint("请输入高中所在班级");
                        edtClass.setTextColor(Color.parseColor("#666666"));
                        edtClass.setHintTextColor(Color.parseColor("#999999"));
                    } else {
                        edtClass.setText(loginBean.getClazz());
                        edtClass.setTextColor(Color.parseColor("#666666"));
                    }
                }
            }

            @Override
            protected void _onSuccess(String s) {
                // The cache is replaced only when parsing yields a bean; a null parse keeps the
                // earlier cached user.
                LoginBean loginBean = FastJsonUtils.getResult(s, LoginBean.class);
                if (loginBean != null) {
                    LoginBean.setLoginBean(loginBean);
                }
            }

            @Override
            protected void _onError(Throwable ex, String errorMsg) {

            }

        }.selectUserByPid(SPUtils.getUid());
    }

    /**
     * Sends the validated values to the server. Only on success does it update the local copies
     * and leave the screen.
     */
    private void updateUser(final String name, final String gender, final String area, final String schoolName, final String className) {
        // Besides the form values, the call sends uid, sex as 1 or 0, parentPhone,
        // SPUtils.getLocalArea, currYear, the IsWenKe and IsNewGaokao flags, the constant 1 and
        // empty strings for the remaining parameters.
        new LoginImpl() {
            @Override
            protected void _onSuccess(String responseInfo) {
                // The name and the stored user take the saved values only after the server call
                // succeeds, so VolunteerAct shows them straight away.
                SPUtils.setName(name);
                LoginBean loginBean = LoginBean.getLoginBean();
                if (loginBean != null) {
                    loginBean.setName(name);
                    // Same mapping as the request: 男 gives 1, anything else gives 0.
                    loginBean.setSex("男".equals(gender) ? 1 : 0);
                    loginBean.setLocationArea(area);
                    loginBean.setSchool(schoolName);
                    loginBean.setClazz(className);
                }
                // Each branch leaves this screen. pageType 1 replaces it with VolunteerAct;
                // pageType 2 opens MainAct and calls MyApp.removeAllActivity.
                if (pageType == 1) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, VolunteerAct.class);
                    startActivity(intent);
                    finish();
                } else if (pageType == 2) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, MainAct.class);
                    startActivity(intent);
                    MyApp.removeAllActivity();
                } else {
                    finish();
                }
            }

            @Override
            protected void _onError(Throwable ex, String errorMsg) {

            }

            @Override
            protected void _onFinished() {

            }
        }.updateUser(SPUtils.getUid(),name,"男".equals(gender)?1:0,parentPhone,schoolName,SPUtils.getLocalArea(),"","","","","","","","","","", "","","",area,currYear,SPUtils.getIsWenKe(),SPUtils.getIsNewGaokao(),className,1,"","");
    }


}
