/*
 * Activity base that wraps a subclass layout inside a shared title frame with a toolbar, title and
 * right-hand text. Its setBaseView inflates the frame, looks up the title views, inserts the
 * subclass layout into the container, wires the toolbar back button and styles the status bar.
 */
package com.brivavik.zhiyuanxing.base;

import android.annotation.SuppressLint;
import android.support.annotation.LayoutRes;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivavik.zhiyuanxing.R;
import com.blankj.utilcode.util.BarUtils;

public abstract class BaseTitleActivity extends BaseActivity {

    protected TextView tvTitle;
    protected TextView tvRight;
    protected Toolbar toolBar;
    protected LinearLayout rootLayout;
    protected FrameLayout activityContainer;

    @SuppressLint("ResourceType")
    @Override
    protected void setBaseView(@LayoutRes int layoutId) {
        // This replaces the BaseActivity version entirely, so its screen adaptation call and
        // non-positive id check do not apply; the frame is always set as the content.
        mContentView = LayoutInflater.from(this).inflate(R.layout.act_base_title, null);
        setContentView(mContentView);//绑定View
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        toolBar = findViewById(R.id.toolBar);
        rootLayout = findViewById(R.id.root_layout);
        activityContainer = findViewById(R.id.activity_container);

        // 子Activity
        if (layoutId > 0) {
            // Inflated against the container without attaching, so the child's root layout
            // parameters are resolved for that container before it is added.
            activityContainer
                    .addView(LayoutInflater.from(this).inflate(layoutId, activityContainer, false));
        }
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                hideSoftInput();//隐藏软键盘
            }
        });

        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
        BarUtils.setStatusBarLightMode(this, true);//深色字体
        BarUtils.addMarginTopEqualStatusBarHeight(rootLayout);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityCompat.finishAfterTransition(this);
    }

}
