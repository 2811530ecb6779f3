/*
 * Shows the user agreement in a WebView. initView sets the title and configures the WebView, and
 * doBusiness asks LoginImpl for the agreement text through selectUserProtocol. On success the
 * returned string is handed to WebViewUtils to load; the error and finish callbacks do nothing.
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
import com.brivavik.zhiyuanxing.model.impl.LoginImpl;
import com.brivavik.zhiyuanxing.utils.WebViewUtils;

/**
 * 用户协议
 */
public class UserAgreementAct extends BaseTitleActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        tvTitle.setText("用户协议");

        initWebView(webView);
    }

    private void initWebView(WebView webView) {

        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);
        // Single-column layout makes the page reflow its content to the WebView's width.
        settings.setSupportZoom(false);
        // 单列布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @Override
    public void doBusiness() {
        getData();
    }


    /**
     * 用户协议
     */
    private void getData() {
        // An anonymous LoginImpl supplies the callbacks. selectUserProtocol starts the request,
        // and the raw result string goes straight to webViewLoadData.
        new LoginImpl() {

            @Override
            protected void _onError(Throwable th, String msg) {

            }

            @Override
            protected void _onSuccess(String result) {
                WebViewUtils.webViewLoadData(webView,result);
            }

            @Override
            protected void _onFinished() {

            }
        }.selectUserProtocol();
    }

    @Override
    public int bindLayout() {
        return R.layout.act_user_agreement;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


    }

}
