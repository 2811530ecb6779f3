/*
 * Shows a full-screen splash image, then after a fixed delay opens the next screen and closes
 * itself. doBusiness starts two things at once: getBg asks the server for a background picture,
 * and a delayed task on the handler picks the destination from stored login and first-launch
 * flags. The picture request and the timer run independently, so the image may appear before or
 * after the switch, or not at all if the delay wins. onDestroy drops the pending task so a closed
 * splash never launches a screen.
 */
package com.brivavik.zhiyuanxing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.base.BaseActivity;
import com.brivavik.zhiyuanxing.bean.LauncherBean;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.http.UrlConstants;
import com.brivavik.zhiyuanxing.model.impl.LoginImpl;
import com.brivavik.zhiyuanxing.utils.GlideUtils;
import com.brivavik.zhiyuanxing.utils.SPUtils;
import com.blankj.utilcode.util.BarUtils;

public class WelcomeAct extends BaseActivity {

    @BindView(R.id.img_bg)
    ImageView imgBg;

    /**
     * Created with the activity, so it posts to the thread that built the activity; onDestroy
     * clears its queue.
     */
    private Handler handler = new Handler();
    /**
     * Filled only by a successful, parseable response; stays null otherwise, which selects the
     * bundled drawable.
     */
    private String bgUrl;

    @Override
    public int bindLayout() {
        // Fully transparent status bar that is then hidden, so the splash image covers the whole
        // screen.
        BarUtils.setStatusBarAlpha(this, 0, true);
        BarUtils.setStatusBarVisibility(this, false);
        return R.layout.act_welcome;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @Override
    public void doBusiness() {
        getBg();
        // Routing after 2250 ms: logged in goes to MainAct; not logged in goes to GuideAct on
        // first launch, else MainAct.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SPUtils.isLogin()) {
                    Intent intent = new Intent(mContext, MainAct.class);
                    startActivity(intent);
                } else {
                    boolean isFirst = SPUtils.isFirstInto();
                    Intent intent = new Intent();
                    if (isFirst) {
                        intent.setClass(mContext, GuideAct.class);
                    } else {
                        intent.setClass(mContext, MainAct.class);
                    }
                    startActivity(intent);
                }
                // Must follow startActivity to replace the default animation for this switch.
                overridePendingTransition(R.anim.welcome_in, R.anim.welcome_out);
                // Closing the splash keeps Back from returning to it.
                finish();
            }
        }, 2250L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending message, including the delayed routing task.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void getBg() {
        new LoginImpl() {
            @Override
            protected void _onSuccess(String response) {
                LauncherBean result = FastJsonUtils.getResult(response, LauncherBean.class);
                if (result != null) {
                    // The server's relative picture path is appended to the file base URL.
                    bgUrl = UrlConstants.FILE_URL + result.getPictureLink();
                }
            }

            @Override
            protected void _onError(Throwable ex, String errorMsg) {

            }

            @Override
            protected void _onFinished() {
                // The bundled welcome drawable is used whenever no URL was built, whether the
                // request failed or returned nothing usable.
                if (!TextUtils.isEmpty(bgUrl)) {
                    GlideUtils.show(mContext, imgBg, bgUrl);
                } else {
                    GlideUtils.showLocal(mContext, imgBg, R.drawable.welcome);
                }
            }
        }.searchBean();
    }
}
