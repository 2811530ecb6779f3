/*
 * Phone and password login screen. One TextWatcher enables the login button only while the phone
 * field has 11 characters and the password at least 6. Tapping login re-checks the input in verify
 * and, if it passes, sends it through LoginImpl. On success the parsed LoginBean is kept in
 * memory, and the phone, password, pid, login flag and name are saved through SPUtils before the
 * screen closes. When the screen was opened with whereFrom equal to
 * IntConstants.reCollegeOld_to_login, it also opens MainAct and finishes ReCollegeOldAct; other
 * taps toggle password visibility or open the register and forgot-password screens.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.afinal.IntConstants;
import com.brivavik.zhiyuanxing.base.BaseActivity;
import com.brivavik.zhiyuanxing.bean.LoginBean;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.model.impl.LoginImpl;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

public class LoginAct extends BaseActivity {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.img_pwd_eye)
    ImageView imgPwdEye;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * True while the password is shown as plain text; false, the starting state, while it is
     * masked.
     */
    private boolean PASSWORD_CHECK;
    /**
     * Falls back to -1 when the intent has no "whereFrom" extra; it is only read after a
     * successful login to decide the redirect.
     */
    private int whereFrom;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        whereFrom = getIntent().getIntExtra("whereFrom", -1);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_login;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        BarUtils.setStatusBarAlpha(this, 0, true);
        edtPhone.addTextChangedListener(watcher);
        edtPwd.addTextChangedListener(watcher);
    }

    @Override
    public void doBusiness() {

    }

    @OnClick({R.id.img_pwd_eye, R.id.tv_login, R.id.tv_register, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Both fields are trimmed, so surrounding spaces neither count toward the length
                // checks nor get sent or saved.
                String phone = edtPhone.getText().toString().trim();
                String pwd = edtPwd.getText().toString().trim();
                if (!verify(phone, pwd)) return;
                login(phone, pwd);
                break;
            case R.id.img_pwd_eye:
                // Each tap flips between masked and plain text and swaps the eye icon to match the
                // new state.
                if (PASSWORD_CHECK) {
                    imgPwdEye.setImageResource(R.drawable.hide_green);
                    edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    PASSWORD_CHECK = false;
                } else {
                    imgPwdEye.setImageResource(R.drawable.show);
                    edtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    PASSWORD_CHECK = true;
                }
                break;
            case R.id.tv_register:
                ActivityUtils.startActivity(RegisterAct.class);
                break;
            case R.id.tv_forget_pwd:
                ActivityUtils.startActivity(ForgetPwdAct.class);
                break;
        }
    }

    /**
     * Shared by both fields, so an edit in either one re-evaluates the button from the current
     * text of both. Example: an 11-digit phone with a 5-character password keeps the button
     * disabled; typing a sixth character enables it.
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
            String phone = edtPhone.getText().toString().trim();
            String pwd = edtPwd.getText().toString().trim();
            if (phone.length() == 11 && pwd.length() >= 6) {
                tvLogin.setEnabled(true);
            } else {
                tvLogin.setEnabled(false);
            }
        }
    };

    /**
     * Checks run in this order: empty phone, empty password, mobile format via
     * RegexUtils.isMobileExact, then password length 6 to 16. A toast is shown for the first
     * failure only. The watcher has no upper bound, so a 17-character password enables the button
     * but is rejected here.
     */
    private boolean verify(String phone, String pwd) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入登录密码");
            return false;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("手机号格式不正确");
            return false;
        }
        if (pwd.length() >= 6 && pwd.length() <= 16) {
            return true;
        } else {
            ToastUtils.showShort("密码长度为6到16位");
            return false;
        }
    }

    private void login(String phone, String pwd) {
        new LoginImpl() {
            @Override
            protected void _onSuccess(String json) {
                LoginBean bean = FastJsonUtils.getResult(json, LoginBean.class);
                if (bean != null) {
                    LoginBean.setLoginBean(bean);
                    // The saved password is the trimmed text the user typed, not anything returned
                    // by the server.
                    SPUtils.setActAndPwd(phone, pwd, bean.getPid());
                    SPUtils.setLoginState(true);
                    SPUtils.setName(bean.getName());
                    // finish() below runs either way; this branch only adds the jump to MainAct
                    // and closes ReCollegeOldAct behind it.
                    if (whereFrom == IntConstants.reCollegeOld_to_login) {
                        Intent intent = new Intent(mContext, MainAct.class);
                        startActivity(intent);
                        ActivityUtils.finishActivity(ReCollegeOldAct.class);
                    }
                    finish();
                }
            }

            @Override
            protected void _onError(Throwable e, String code) {
                // Only these two codes give feedback. For "40007", setActAndPwd is called with the
                // phone and nulls for the password and pid. Any other error code shows nothing
                // from here.
                if ("40007".equals(code)) {
                    ToastUtils.showShort("该账号不存在");
                    SPUtils.setActAndPwd(phone, null, null);
                } else if ("400102".equals(code)) {
                    ToastUtils.showShort("登录密码错误");
                }
            }

            @Override
            protected void _onFinished() {

            }
        }.login(phone, pwd);
    }
}
