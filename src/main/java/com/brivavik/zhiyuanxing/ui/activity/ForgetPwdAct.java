/*
 * Resets a forgotten password through three server calls chained by LoginImpl callbacks. Tapping
 * the timer button checks the phone format and asks whether the number is registered. Only when
 * that call fails with code 40004 does it request an SMS code and start the countdown. Tapping
 * confirm validates all three fields and checks the code with the server. Only if that succeeds
 * does it send the new password, open LoginAct and clear the activity stack through MyApp. One
 * TextWatcher on the three inputs enables or disables both buttons as the user types.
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

import com.brivavik.zhiyuanxing.MyApp;
import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.afinal.IntConstants;
import com.brivavik.zhiyuanxing.base.BaseTitleActivity;
import com.brivavik.zhiyuanxing.model.impl.LoginImpl;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.brivavik.zhiyuanxing.views.TimeButton;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

//找回密码，首先判断该手机号是否已注册，未注册提示该账号不存在。
public class ForgetPwdAct extends BaseTitleActivity {
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.timeBtn)
    TimeButton timeBtn;
    @BindView(R.id.edt_yzm)
    EditText edtYzm;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.img_pwd_eye)
    ImageView imgPwdEye;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * True while the password is shown as plain text. It starts false, and each tap on the eye
     * icon flips it together with the icon and the field's transformation method.
     */
    private boolean PASSWORD_CHECK;

    @Override
    public int bindLayout() {
        return R.layout.act_forget_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("找回密码");
        // The same watcher is attached to all three fields, so an edit in any one of them
        // re-evaluates both buttons from the current contents of all three.
        edtPhone.addTextChangedListener(watcher);
        edtYzm.addTextChangedListener(watcher);
        edtPwd.addTextChangedListener(watcher);
    }

    @Override
    public void doBusiness() {
    }

    @OnClick({R.id.timeBtn, R.id.img_pwd_eye, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.timeBtn:     //获取验证码发送短信
                String phone = edtPhone.getText().toString().trim();
                // The format is checked again here because the watcher enables this button by
                // length alone, so eleven characters that are not a valid mobile number can still
                // reach this point.
                if(!RegexUtils.isMobileExact(phone)){
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }
                // The SMS request is made inside isExistPhone's callback, not here, so no code is
                // sent for a number the server reports as unregistered.
                isExistPhone(phone);  //判断该手机号是否存在
                break;
            case R.id.tv_confirm:
                // verify shows a toast for the first rule that fails and returns false, so nothing
                // is sent to the server until every field passes.
                if (!verify(edtPhone.getText().toString().trim(), edtYzm.getText().toString().trim(), edtPwd.getText().toString().trim())) return;
                codeSearch(edtPhone.getText().toString().trim(), edtYzm.getText().toString().trim(), edtPwd.getText().toString().trim());
                break;
            case R.id.img_pwd_eye:
                // Plain text uses HideReturnsTransformationMethod, and switching back restores
                // PasswordTransformationMethod so the characters are masked again.
                if (PASSWORD_CHECK) {
                    imgPwdEye.setImageResource(R.drawable.login_hide);
                    edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    PASSWORD_CHECK = false;
                } else {
                    imgPwdEye.setImageResource(R.drawable.login_show);
                    edtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    PASSWORD_CHECK = true;
                }
                break;
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one message shows at
     * a time. An empty phone gets its own message before the format test.
     */
    private boolean verify(String phone, String yzm, String password) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        if(!RegexUtils.isMobileExact(phone)){
            ToastUtils.showShort("手机号格式不正确");
            return false;
        }
        if (TextUtils.isEmpty(yzm)) {
            ToastUtils.showShort("请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return false;
        }

        // Length is counted after trimming. For example a 5-character or a 17-character password
        // is rejected, while 6 through 16 pass.
        if (password.length() < 6 || password.length() > 16) {
            ToastUtils.showShort("密码长度为6到16位");
            return false;
        }
        return true;
    }

    //判断该手机号是否已注册
    private void isExistPhone(String phone) {
        // Success and failure are read inversely here: a successful response means the number is
        // not registered, and only a toast is shown.
        new LoginImpl() {
            @Override
            protected void _onSuccess(String result) {
                ToastUtils.showShort("该账号不存在");
            }

            @Override
            protected void _onError(Throwable e, String code) {
                //该账号存在
                if("40004".equals(code)){
                    getYzm(phone);
                }
            }

            @Override
            protected void _onFinished() {
            }
        }.isExistPhone(phone);
    }

    //获取验证码
    private void getYzm(String phone) {
        new LoginImpl() {
            @Override
            protected void _onSuccess(String result) {
                // The countdown starts only after the server accepts the send request. On error
                // nothing changes and the button stays usable.
                timeBtn.Start();
                ToastUtils.showShort("验证码已发送，请注意查收");
            }

            @Override
            protected void _onError(Throwable e, String code) {
            }

            @Override
            protected void _onFinished() {
            }
        }.sendCode(phone);
    }

    //验证码检测
    private void codeSearch(String phone, String yzm, String password) {
        new LoginImpl() {
            @Override
            protected void _onSuccess(String result) {
                // The reset is chained here so the new password is sent only after the server
                // accepts the phone and code pair.
                forgetPassword(phone, password);
            }

            @Override
            protected void _onError(Throwable e, String code) {
                // Codes other than these two show no message.
                if ("400104".equals(code)) {
                    ToastUtils.showShort("验证码已超时，请重新获取");
                } else if ("400109".equals(code)) {
                    ToastUtils.showShort("验证码不正确，请重新输入");
                }
            }

            @Override
            protected void _onFinished() {
            }
        }.codeSearch(phone, yzm);
    }


    //密码重置
    private void forgetPassword(String phone, String password) {
        new LoginImpl() {
            @Override
            protected void _onSuccess(String result) {
                // Only the stored account's own entry is updated, so its uid never pairs with
                // another phone.
                if (phone.equals(SPUtils.getAccount())) SPUtils.setActAndPwd(phone, password, SPUtils.getUid());  //更新当前登录账号
                ToastUtils.showShort("密码重置成功，请使用新密码登录");
                Intent intent = new Intent(mContext, LoginAct.class);
                intent.putExtra("whereFrom", IntConstants.reCollegeOld_to_login);
                startActivity(intent);
                MyApp.removeAllActivity();
            }

            @Override
            protected void _onError(Throwable e, String code) {
                // Here code 40004 is shown as a failed update, whereas isExistPhone treats the
                // same code as a registered number. Other codes show nothing.
                if ("40007".equals(code)) {
                    ToastUtils.showShort("该账号不存在");
                }else if("40004".equals(code)){
                    ToastUtils.showShort("密码修改失败");
                }
            }

            @Override
            protected void _onFinished() {
            }
        }.forgetPwd(phone, password);
    }

    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The values are trimmed so leading or trailing spaces do not count toward the length
            // thresholds.
            String phone = edtPhone.getText().toString().trim();
            String yzm = edtYzm.getText().toString().trim();
            String pwd = edtPwd.getText().toString().trim();
            // Only the length is tested. A 10-character entry keeps the timer button disabled, and
            // the format check happens on click.
            if (phone.length() == 11) {
                timeBtn.setEnabled(true);
            } else {
                timeBtn.setEnabled(false);
            }
            // Confirm needs an 11-character phone, a code of at least 4 and a password of at least
            // 6, so lengths 11, 4 and 5 keep it disabled. The upper limit of 16 is enforced only
            // by verify on click.
            if (phone.length() == 11 && pwd.length() >= 6 && yzm.length() >= 4) {
                tvConfirm.setEnabled(true);
            } else {
                tvConfirm.setEnabled(false);
            }
        }
    };
}
