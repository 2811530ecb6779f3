/*
 * Base activity that fixes portrait orientation, hides the soft keyboard by default and runs a
 * fixed setup sequence through the IBaseView hooks. onCreate calls initData with the intent
 * extras, inflates bindLayout through setBaseView, binds ButterKnife views, calls initView with
 * the inflated root, registers the activity with MyApp and finally calls doBusiness. The
 * ButterKnife binding made in onCreate is released in onDestroy, and getResources pins the font
 * scale for every resource lookup.
 */
package com.brivavik.zhiyuanxing.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivavik.zhiyuanxing.MyApp;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    private Unbinder unbinder;
    protected View mContentView;

    protected Context mContext;
    protected String TAG;

    /** 设置对应layout */
    @SuppressLint("ResourceType")
    protected void setBaseView(@LayoutRes int layoutId) {
        // A non-positive id leaves mContentView null and sets no content view, so subclasses
        // without a layout must not rely on mContentView.
        if (layoutId <= 0) return;

        ScreenUtils.adaptScreen4VerticalSlide(this, 375);
        mContentView = LayoutInflater.from(this).inflate(layoutId, null);
        setContentView(mContentView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//固定竖屏
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//默认隐藏软键盘
        mContext = this;
        // initData runs before any layout is inflated or bound, so it may read the extras but must
        // not touch views; TAG is also still null until after initView.
        initData(getIntent().getExtras());

        setBaseView(bindLayout());
        // Binding has to follow setContentView, since ButterKnife looks up the annotated views in
        // the content just set.
        unbinder = ButterKnife.bind(this);

        initView(savedInstanceState, mContentView);

        TAG = this.getClass().getSimpleName();
        MyApp.addActivity(this);//加入到管理器
        doBusiness();
    }

    /** 返回 */
    public void back(View view) {
        hideSoftInput();//隐藏软键盘
        finish();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.fontScale = 1.0f;//1为系统默认字体大小
        // This is applied on every call, so text size ignores the user's system font-size setting.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();//解绑定
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideSoftInput();//隐藏软键盘
    }

    /** 隐藏软键盘 */
    public void hideSoftInput() {
        if (KeyboardUtils.isSoftInputVisible(this))
            KeyboardUtils.hideSoftInput(this);
    }

    /** 获取TextView内容后 去空格并转为空字符串（去null） */
    protected String getText(TextView textView) {
        String text = textView.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            return text;
        } else {
            return "";
        }
    }

    /** 获取EditText内容后 去空格并转为空字符串（去null） */
    protected String getText(EditText editText) {
        String text = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            return text;
        } else {
            return "";
        }
    }

}
