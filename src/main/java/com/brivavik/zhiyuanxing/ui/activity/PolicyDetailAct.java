/*
 * Shows one policy item from the extras: its title, its update date as yyyy-MM-dd and its HTML
 * content in a WebView. initData takes the bean, initView sets the page title and WebView
 * settings, and doBusiness fills the views from the bean.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseTitleActivity;
import com.brivavik.zhiyuanxing.bean.PolicyListBean;
import com.brivavik.zhiyuanxing.utils.DateUtils;
import com.brivavik.zhiyuanxing.utils.WebViewUtils;

public class PolicyDetailAct extends BaseTitleActivity {


    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * bean comes only from the extras bundle under key "PolicyListBean". doBusiness dereferences it
     * without a check.
     */
    private PolicyListBean.RowsBean bean;

    @Override
    public int bindLayout() {
        return R.layout.act_policy_detail;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        if (bundle != null) {
            bean = (PolicyListBean.RowsBean) bundle.getSerializable("PolicyListBean");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // tvTitle belongs to BaseTitleActivity's title bar, not to this layout.
        tvTitle.setText("详情");
        initWebView(webView);
    }

    private void initWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // With zoom support turned off, the built-in zoom controls have nothing to act on, so the
        // page cannot be zoomed.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);//禁止缩放
        // SINGLE_COLUMN lays the content out to fit the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @Override
    public void doBusiness() {
        tvDetailTitle.setText(bean.title);
        // updateTime is formatted as a date only, e.g. 2-digit month and day after the year, with
        // no time part.
        tvTime.setText(DateUtils.date2String(bean.updateTime, "yyyy-MM-dd"));

        WebViewUtils.webViewLoadData(webView, bean.content);
    }

}
