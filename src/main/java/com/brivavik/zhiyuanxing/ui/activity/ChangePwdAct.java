/*
 * Resets a password by phone number in four steps: a phone check, an SMS verification code, a code
 * check, then the new password. The send button calls isExistPhone, whose 40004 error code leads
 * to getYzm; the confirm button runs verify locally, then codeSearch, whose success calls
 * forgetPassword. One TextWatcher shared by the three fields enables the two buttons from field
 * lengths, while verify shows a toast for the first rule that fails. On success the new
 * credentials are saved through SPUtils and the screen closes.
 */
package com.brivavik.zhiyuanxing.ui.activity;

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
import com.brivavik.zhiyuanxing.base.BaseTitleActivity;
import com.brivavik.zhiyuanxing.model.impl.LoginImpl;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.brivavik.zhiyuanxing.views.TimeButton;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

public class ChangePwdAct extends BaseTitleActivity {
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
     * True while the password is shown as plain text; each eye tap flips it together with the icon
     * and the transformation method.
     */
    private boolean PASSWORD_CHECK;


    @Override
    public int bindLayout() {
        return R.layout.act_change_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("修改密码");
        edtPhone.addTextChangedListener(watcher);
        edtYzm.addTextChangedListener(watcher);
        edtPwd.addTextChangedListener(watcher);

    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @Override
    public void doBusiness() {

    }

    @OnClick({R.id.timeBtn, R.id.img_pwd_eye, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_pwd_eye:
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

                String phone = edtPhone.getText().toString().trim();
                String yzm = edtYzm.getText().toString().trim();
                String pwd = edtPwd.getText().toString().trim();

                // verify adds the exact phone format check and the 16-character upper limit to the
                // length checks the watcher already applies, so a 17-character password enables
                // the button but stops here.
                if (!verify(phone, yzm, pwd)) return;
                codeSearch(phone, yzm, pwd);

                break;
            case R.id.timeBtn:

                String phone2 = edtPhone.getText().toString().trim();

                // The format is checked before any request; on failure a toast is shown and
                // nothing is sent.
                if (!RegexUtils.isMobileExact(phone2)) {
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }

                isExistPhone(phone2);

                break;
        }
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Runs for whichever of the three fields changed and rereads all three, so the buttons
        // follow their combined state.
        @Override
        public void afterTextChanged(Editable s) {
            String phone = edtPhone.getText().toString().trim();
            String yzm = edtYzm.getText().toString().trim();
            String pwd = edtPwd.getText().toString().trim();

            // Only the length is tested here; e.g. "12345678901" enables sending, and the exact
            // format check waits for the click.
            if (phone.length() == 11)
                timeBtn.setEnabled(true);
            else
                timeBtn.setEnabled(false);

            // Example: an 11-digit phone, code "1234" and password "abcdef" enable confirm; a
            // 3-digit code keeps it disabled.
            if (phone.length() == 11 && pwd.length() >= 6 && yzm.length() >= 4)
                tvConfirm.setEnabled(true);
            else
                tvConfirm.setEnabled(false);

        }
    };

    private boolean verify(String phone, String yzm, String pwd) {

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }

        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("手机号格式不正确");
            return false;
        }

        if (TextUtils.isEmpty(yzm)) {
            ToastUtils.showShort("请输入验证码");
            return false;
        }

        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入密码");
            return false;
        }

        // Lengths are counted after trim, so leading or trailing spaces do not count toward the 6
        // to 16 limit.
        if (pwd.length() < 6 || pwd.length() > 16) {
            ToastUtils.showShort("密码长度为6到16位");
            return false;
        }

        return true;
    }

    private void isExistPhone(final String phone) {

        new LoginImpl() {

            @Override
            protected void _onSuccess(String result) {
                // A successful answer is treated as an unknown account and no code is sent.
                ToastUtils.showShort("该账号不存在");
            }

            @Override
            protected void _onError(Throwable ex, String code) {
                // Only error code 40004 leads to sending the code; other codes end with no
                // message.
                if ("40004".equals(code)) {
                    getYzm(phone);
                }
            }

            @Override
            protected void _onFinished() {

            }
        }.isExistPhone(phone);

    }

    private void getYzm(String phone) {
        new LoginImpl() {

            @Override
            protected void _onSuccess(String result) {

                // The countdown starts only after the server accepts the send request.
                timeBtn.Start();
                ToastUtils.showShort("验证码已发送，请注意查收");

            }

            @Override
            protected void _onError(Throwable ex, String code) {

            }

            @Override
            protected void _onFinished() {

            }
        }.sendCode(phone);
    }

    private void codeSearch(final String phone, String yzm, final String pwd) {

        new LoginImpl() {

            @Override
            protected void _onSuccess(String result) {
                // The new password is submitted only after the code has passed the server check.
                forgetPassword(phone, pwd);
            }

            @Override
            protected void _onError(Throwable ex, String code) {
                // Expired (400104) and wrong (400109) codes get their own messages; any error
                // stops the flow before forgetPassword.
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

    private void forgetPassword(final String phone, final String pwd) {

        new LoginImpl() {

            @Override
            protected void _onSuccess(String result) {

                // Stores the phone and new password together with the uid already saved.
                SPUtils.setActAndPwd(phone, pwd, SPUtils.getUid());

                ToastUtils.showShort("密码修改成功");

                // The screen closes only on success; errors leave the form filled for another try.
                finish();
            }

            @Override
            protected void _onError(Throwable ex, String code) {
                if ("40007".equals(code)) {
                    ToastUtils.showShort("该账号不存在");
                } else if ("40004".equals(code)) {
                    ToastUtils.showShort("密码修改失败");
                }
            }

            @Override
            protected void _onFinished() {

            }
        }.forgetPwd(phone, pwd);

    }

}
