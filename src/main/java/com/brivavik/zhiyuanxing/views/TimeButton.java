/*
 * Start saves the text and the enabled state, disables the view through super.setEnabled, and then
 * counts down 60 seconds with tick on the main-thread handler. While the countdown runs,
 * setEnabled only records the wanted state in mEnabled. stop puts back the saved text and that
 * state. It runs when the count reaches zero or when the view leaves the window.
 */
package com.brivavik.zhiyuanxing.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 获取验证码按钮：Start() 后倒计时 60 秒并显示剩余秒数，期间不可点击，结束后恢复原文字
 */
public class TimeButton extends TextView {

    private static final int TOTAL_SECONDS = 60;

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private CharSequence mText;//倒计时前的文字
    private int seconds;//剩余秒数
    private boolean counting;
    private boolean mEnabled;//倒计时期间外部要求的可用状态，结束后恢复

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 开始倒计时 */
    public void Start() {
        // Calls made while counting are ignored, so the saved text is never replaced by the
        // countdown text.
        if (counting) return;
        counting = true;
        mText = getText();
        mEnabled = isEnabled();
        // Calling super skips the override, which would only record the value while counting.
        super.setEnabled(false);
        seconds = TOTAL_SECONDS;
        setText(seconds + "秒");
        mHandler.postDelayed(tick, 1000);
    }

    /** 倒计时期间只记下状态，不改变按钮 */
    @Override
    public void setEnabled(boolean enabled) {
        if (counting) {
            mEnabled = enabled;
        } else {
            super.setEnabled(enabled);
        }
    }

    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Example: Start shows 60秒, the 59th tick shows 1秒, and the 60th tick reaches 0 and
            // calls stop.
            seconds--;
            if (seconds > 0) {
                setText(seconds + "秒");
                mHandler.postDelayed(this, 1000);
            } else {
                stop();
            }
        }
    };

    private void stop() {
        // Callbacks are removed before the counting check, so a detach clears any pending tick
        // even if it returns early.
        mHandler.removeCallbacks(tick);
        if (!counting) return;
        counting = false;
        setText(mText);
        super.setEnabled(mEnabled);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
