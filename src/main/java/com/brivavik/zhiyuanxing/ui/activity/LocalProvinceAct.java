/*
 * Shows a web page of content for the user's saved local area. The area name read from SPUtils
 * builds the title (name followed by "专区") and is also the key sent to selectByProvince. The
 * returned LocalProvinceBean's content is rendered into the WebView through WebViewUtils.
 * titleName must be set before getData runs, otherwise null is sent as the province.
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
import com.brivavik.zhiyuanxing.bean.LocalProvinceBean;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.model.impl.HomeImpl;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.brivavik.zhiyuanxing.utils.WebViewUtils;

public class LocalProvinceAct extends BaseTitleActivity {

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Set once from SPUtils.getLocalArea and used for both the title and the request, so the two
     * always refer to the same area.
     */
    private String titleName;

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        titleName = SPUtils.getLocalArea();
        // Example: an area "X" gives the title "X专区"; a null area shows "null专区", because
        // String.format prints null as "null".
        tvTitle.setText(String.format("%s专区", titleName));
        initWebView(webView);
    }

    @Override
    public void doBusiness() {
        getData();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.act_local_province;
    }


    private void initWebView(WebView mWebView) {
        WebSettings mWebSettings = mWebView.getSettings();
        // ====== 设置控制缩放
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportZoom(false);
        // 自适应屏幕
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    private void getData() {
        new HomeImpl() {
            @Override
            protected void _onSuccess(String json) {
                LocalProvinceBean localProvinceBean = FastJsonUtils.getResult(json, LocalProvinceBean.class);
                // Content is loaded only when parsing yields a bean; otherwise the WebView stays
                // blank.
                if (localProvinceBean != null) {
                    WebViewUtils.webViewLoadData(webView, localProvinceBean.getContent());
                }
            }

            // Errors and completion are ignored, so a failed request leaves the page empty without
            // feedback.
            @Override
            protected void _onError(Throwable e, String code) {

            }

            @Override
            protected void _onFinished() {

            }
        }.selectByProvince(titleName);
    }
}
