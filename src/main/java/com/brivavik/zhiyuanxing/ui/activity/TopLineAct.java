/*
 * Shows one item's content in a WebView: initData reads the "content" extra, initView sets the
 * title and configures zoom and single-column layout, and doBusiness hands the content to
 * WebViewUtils for loading.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseTitleActivity;
import com.brivavik.zhiyuanxing.utils.WebViewUtils;

public class TopLineAct extends BaseTitleActivity {

    @BindView(R.id.webView)
    WebView webView;
    private String content;

    @Override
    public int bindLayout() {
        return R.layout.act_top_line_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Stored as passed in the intent and given to WebViewUtils unchanged.
        content = getIntent().getStringExtra("content");

    }
    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("详情");
        initWebView(webView);
    }

    @Override
    public void doBusiness() {
        WebViewUtils.webViewLoadData(webView,content);
    }

    private void initWebView(WebView web){
        // Settings are changed on the WebView's own settings object, so they apply to every later
        // load in this view.
        WebSettings webSettings = web.getSettings();

        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);

        //使图片适应手机屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }
}
