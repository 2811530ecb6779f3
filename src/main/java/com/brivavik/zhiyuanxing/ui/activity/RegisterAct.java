/*
 * Drives phone-number registration. One text watcher enables the code button once the phone field
 * holds 11 characters, and enables confirm once the phone, code and password also reach their
 * minimum lengths. Tapping the code button checks the phone format, asks the server whether the
 * number is taken, and only on success requests a code and starts the TimeButton countdown.
 * Confirm runs verify, then checks the code with the server, then registers with the phone, the
 * password and values read from SPUtils. Each request starts the next one only from its success
 * callback, so a failure stops the chain at that step.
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
import com.brivavik.zhiyuanxing.base.BaseTitleActivity;
import com.brivavik.zhiyuanxing.model.impl.LoginImpl;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.brivavik.zhiyuanxing.views.TimeButton;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

public class RegisterAct extends BaseTitleActivity {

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
     * True while the password is shown as plain text. It starts false, which matches the masked
     * field, and flips on each eye tap.
     */
    private boolean PASSWORD_CHECK;
    @Override
    public int bindLayout() {
        return R.layout.act_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("注册");
        // The same watcher is attached to all three fields, so any edit re-evaluates both buttons
        // from the current text of every field.
        edtPhone.addTextChangedListener(watcher);
        edtYzm.addTextChangedListener(watcher);
        edtPwd.addTextChangedListener(watcher);
        // The watcher is already attached, so this setText fires it and the buttons reflect the
        // restored account straight away.
        edtPhone.setText(SPUtils.getAccount());
    }

    @Override
    public void doBusiness() {

    }

    private TextWatcher watcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Values are trimmed before being measured, so surrounding spaces do not count toward
            // the length thresholds.
            String account = edtPhone.getText().toString().trim();
            String code = edtYzm.getText().toString().trim();
            String pwd = edtPwd.getText().toString().trim();
            // This is only a length test; the mobile-number pattern is checked when the button is
            // clicked.
            if (account.length()==11){
                timeBtn.setEnabled(true);
            }else {
                timeBtn.setEnabled(false);
            }
            // Example: an 11-character phone, a 4-character code and a 6-character password enable
            // confirm, while a 5-character password keeps it disabled. The 16-character upper
            // limit is enforced only in verify.
            if (account.length()==11 && pwd.length()>=6 && code.length()>=4){
                tvConfirm.setEnabled(true);
            }else {
                tvConfirm.setEnabled(false);
            }
        }
    };

    @OnClick({R.id.timeBtn, R.id.img_pwd_eye, R.id.tv_confirm, R.id.tv_user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.timeBtn:
                String phone = edtPhone.getText().toString().trim();
                // Eleven characters need not match the mobile pattern, so the format is checked
                // again before any request is made.
                if (!RegexUtils.isMobileExact(phone)){
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }
                // No code is requested here; isExistPhone calls getYzm only when the server
                // reports success for this number.
                isExistPhone(phone);

                break;
            case R.id.img_pwd_eye:
                // Switches between PasswordTransformationMethod (masked) and
                // HideReturnsTransformationMethod (plain) and swaps the eye icon to match.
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
            case R.id.tv_confirm:
                String textPhone = edtPhone.getText().toString().trim();
                String textCode = edtYzm.getText().toString().trim();
                String textPwd = edtPwd.getText().toString().trim();
                // verify has already shown a toast for the first failing rule, so the click simply
                // stops here.
                if (!verify(textPhone, textCode, textPwd)) return;
                codeSearch(textPhone,textCode,textPwd);
                break;
            case R.id.tv_user_agreement:
                startActivity(new Intent(mContext,UserAgreementAct.class));
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is reported: empty phone, phone
     * format, empty code, empty password, then a password length outside 6 to 16 inclusive. The
     * method returns true only when every check passes.
     */
    private boolean verify(String  phone, String  code, String  pwd){
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        if (!RegexUtils.isMobileExact(phone)){
            ToastUtils.showShort("手机号格式不正确");
            return false;
        }
        if (TextUtils.isEmpty(code)){
            ToastUtils.showShort("请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(pwd)){
            ToastUtils.showShort("请输入密码");
            return false;
        }
        if (pwd.length()<6 || pwd.length()>16){
            ToastUtils.showShort("密码长度为6到16位");
            return false;
        }
        return true;
    }

    //判断电话号码是否存在
    private void isExistPhone(final String phone){
        // Each request builds a new LoginImpl whose callbacks route the result. A success response
        // leads straight to sending the code.
        new LoginImpl(){
            @Override
            protected void _onSuccess(String data) {
                getYzm(phone);
            }

            @Override
            protected void _onError(Throwable e, String code) {
                // Only code 40004 shows a message; other error codes show nothing.
                if ("40004".equals(code)){
                    ToastUtils.showShort("该账号已存在，不能重复注册");
                }
            }

            @Override
            protected void _onFinished() {

            }
        }.isExistPhone(phone);
    }

    private void getYzm(String phone){
        new LoginImpl(){
            @Override
            protected void _onSuccess(String string) {
                // The countdown starts only after the send succeeds.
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
    /**
     * The code is checked against the phone before registering, and only the phone and password
     * are passed on to registerUser.
     */
    private void codeSearch(final String phone, String  code, final String  pwd){
        new LoginImpl(){
            @Override
            protected void _onSuccess(String string) {
                registerUser(phone,pwd);
            }

            @Override
            protected void _onError(Throwable e, String code) {
                // Codes 400104 and 400109 get separate toasts; other codes show nothing.
                if ("400104".equals(code)){
                    ToastUtils.showShort("验证码已超时，请重新获取");
                }else if ("400109".equals(code)){
                    ToastUtils.showShort("验证码不正确，请重新输入");
                }
            }

            @Override
            protected void _onFinished() {

            }
        }.codeSearch(phone, code);
    }
    /**
     * The phone is sent twice, as the first and third arguments, together with the stored values
     * from SPUtils and two trailing empty strings.
     */
    private void registerUser(final String phone, final String pwd){
        new LoginImpl(){
            @Override
            protected void _onSuccess(String uid) {
                ToastUtils.showShort("注册成功");
                //保存账号
                SPUtils.setActAndPwd(phone,pwd,uid);
                // The account, password, returned uid and login flag are saved before leaving this
                // screen, so they are already stored when the next screen starts.
                SPUtils.setLoginState(true);

                Intent intent = new Intent(mContext, PerfectInfoAct.class);
                //注册成功，去填写基本信息
                intent.putExtra("pageType",2);
                startActivity(intent);

                // This runs after startActivity, so the intent to PerfectInfoAct has already been
                // issued.
                MyApp.removeAllActivity();

            }

            @Override
            protected void _onError(Throwable e, String code) {
                if ("40001".equals(code)){
                    ToastUtils.showShort("参数错误");
                }else if ("400107".equals(code)){
                    ToastUtils.showShort("该账号已存在，不能重复注册");
                }
            }

            @Override
            protected void _onFinished() {

            }
        }.register(
                phone,
                pwd,
                phone,
                SPUtils.getSubject(),
                SPUtils.getLocalArea(),
                SPUtils.getIsWenKe(),
                SPUtils.getIsNewGaokao(),
                SPUtils.getYuWenScore(),
                SPUtils.getShuXueScore(),
                SPUtils.getWaiYuScore(),
                SPUtils.getWuLiScore(),
                SPUtils.getHuaXueScore(),
                SPUtils.getShengWuScore(),
                SPUtils.getLiShiScore(),
                SPUtils.getDiLiScore(),
                SPUtils.getZhengZhiScore(),
                SPUtils.getZongHeScore(),
                SPUtils.getTotalScoreFirst(),
                "",
                "");
    }
}
