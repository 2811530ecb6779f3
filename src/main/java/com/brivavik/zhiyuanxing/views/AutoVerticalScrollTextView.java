/*
 * A TextSwitcher whose two child TextViews come from makeView. Each setText slides the current
 * line up and out while the next one comes in from below. setList goes back to the first title
 * with no animation. startScroll schedules scrollTask on the main-thread handler, and scrollTask
 * moves curPosition forward in a cycle and reposts itself every interval ms until stopScroll
 * removes it. The click listener reports curPosition, which setList and scrollTask keep in step
 * with the title on screen.
 */
package com.brivavik.zhiyuanxing.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页头条：标题逐条向上滚动，每隔一段时间换下一条，点击回调当前显示标题的下标
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private List<String> mList = new ArrayList<>();
    private int curPosition;//当前显示的下标
    private int interval;//切换间隔(ms)
    private ItemClickLisener clickLisener;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public interface ItemClickLisener {
        void onClick(int curPosition);
    }

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory must come before any text is set, because the switcher builds its children
        // from makeView.
        setFactory(this);
        // The incoming line moves from one own height below into place; the outgoing line moves
        // from its place to one height above.
        setInAnimation(createAnim(1f, 0f));
        setOutAnimation(createAnim(0f, -1f));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list the click is ignored, so callers never get index 0 when no
                // title is shown.
                if (clickLisener != null && mList.size() > 0) {
                    clickLisener.onClick(curPosition);
                }
            }
        });
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    /** 纵向平移动画，值为自身高度的倍数 */
    private Animation createAnim(float fromY, float toY) {
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(500);
        return anim;
    }

    /** 设置标题，从第一条开始显示 */
    public void setList(List<String> list) {
        // The caller's list is stored, not copied, so later changes to it show up on the next
        // scroll step.
        mList = list == null ? new ArrayList<String>() : list;
        curPosition = 0;
        setCurrentText(mList.size() > 0 ? mList.get(0) : "");
    }

    public void setClickLisener(ItemClickLisener clickLisener) {
        this.clickLisener = clickLisener;
    }

    /** 开始滚动，已在滚动时先取消再重新计时；没有标题时不滚动 */
    public void startScroll(int time) {
        // Removing the task first stops two copies of scrollTask from running at once, which would
        // double the switch rate.
        mHandler.removeCallbacks(scrollTask);
        interval = time;
        if (mList.size() > 0) {
            mHandler.postDelayed(scrollTask, interval);
        }
    }

    public void stopScroll() {
        mHandler.removeCallbacks(scrollTask);
    }

    private Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // With a single title nothing changes, but the task still reschedules itself. Example:
            // with 3 titles, position 2 wraps to 0.
            if (mList.size() > 1) {
                curPosition = (curPosition + 1) % mList.size();
                setText(mList.get(curPosition));
            }
            // The task reposts whatever the list holds; only stopScroll or a new startScroll
            // removes it.
            mHandler.postDelayed(this, interval);
        }
    };
}
