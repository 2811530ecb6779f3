/*
 * Displays a title and a summary text passed in as the "titleName" and "summary" intent extras,
 * with no network work.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseTitleActivity;

/**
 * @desc: 大学概况
 */
public class CollegeSummaryAct extends BaseTitleActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;
    private String summary;
    private String titleName;

    @Override
    public int bindLayout() {
        return R.layout.act_college_summary;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleName = getIntent().getStringExtra("titleName");
        summary = getIntent().getStringExtra("summary");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText(titleName);
        // A null or empty summary falls back to a fixed placeholder message instead of showing a
        // blank page.
        tvContent.setText(TextUtils.isEmpty(summary) ? "暂无相关数据" : summary);
    }

    /**
     * Nothing to load, because all content arrives with the intent.
     */
    @Override
    public void doBusiness() {

    }
}
