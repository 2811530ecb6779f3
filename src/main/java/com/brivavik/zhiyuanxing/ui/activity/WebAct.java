/*
 * Shows a web page whose URL and title arrive as the "url" and "titleName" intent extras. initData
 * reads both, initView puts the title in the bar, and doBusiness configures the WebView and loads
 * the URL. A progress bar stays visible until the first page finishes loading. Back presses walk
 * the page history before leaving the activity.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseTitleActivity;

/**
 * 网页展示
 */
public class WebAct extends BaseTitleActivity {


    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBarLarge)
    ProgressBar progressBarLarge;
    /**
     * Read in initData and handed to loadUrl as is.
     */
    private String httpUrl;
    private String titleName;

    @Override
    public int bindLayout() {
        return R.layout.act_user_agreement;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        titleName = getIntent().getStringExtra("titleName");
        httpUrl = getIntent().getStringExtra("url");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Relies on initData having already read titleName.
        tvTitle.setText(titleName);

    }

    @Override
    public void doBusiness() {
        initWeb();
    }


    private void initWeb() {
        WebSettings settings = webView.getSettings();
        //普通布局，不调整页面排版
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //不使用宽视口
        settings.setUseWideViewPort(false);
        //不按概览模式缩小页面
        settings.setLoadWithOverviewMode(false);
        //保存密码数据
        settings.setSavePassword(true);
        //启用DOM存储
        settings.setDomStorageEnabled(true);
        //保存表单数据
        settings.setSaveFormData(true);
        //是否支持js
        settings.setJavaScriptEnabled(true);
        //让JavaScript自动打开窗口，默认为false；
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        //支持多窗口
        settings.setSupportMultipleWindows(true);
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //允许访问文件
        settings.setAllowFileAccess(true);
        //禁止file URL中的js访问其他本地文件
        settings.setAllowFileAccessFromFileURLs(false);

        //禁止file URL中的js访问任意来源
        settings.setAllowUniversalAccessFromFileURLs(false);
        //透明背景
        webView.setBackgroundColor(Color.TRANSPARENT);
        //屏蔽长按事件
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        //设置WebViewClient类
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Nothing here shows the progress bar again, so later navigations load without it.
                progressBarLarge.setVisibility(View.GONE);
            }
        });

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Back steps through page history first, one page per press (on key down; the key
                // up is consumed too). Returning false once there is no history lets the activity
                // handle back as usual.
                if (i == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {  //表示按返回键
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) webView.goBack();   //后退
                    return true;
                }

                return false;
            }
        });
        // Loading comes last, so every setting and listener above already applies to the first
        // page.
        webView.loadUrl(httpUrl);
    }
}
