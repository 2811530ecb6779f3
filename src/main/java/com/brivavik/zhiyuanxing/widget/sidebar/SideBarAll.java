/*
 * Draws the LETTERS column evenly down the view and maps touches to rows. While a finger is down,
 * it tints the background, highlights the touched row, reports each newly entered letter to the
 * listener and shows that letter in the optional TextView. On release or cancel, it clears the
 * highlight, the tint and the TextView. The TextView and the listener may be set at any time,
 * because both are null-checked before use.
 */
package com.brivavik.zhiyuanxing.widget.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 列表右侧的 A-Z(#) 索引条：按下或滑动时回调所在字母，并在 setTextView 给的 TextView 中显示，松开后隐藏
 */
public class SideBarAll extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * A value of -1 means no row is highlighted, and only onTouchEvent changes it.
     */
    private int choose = -1;//当前选中的字母
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mTextDialog;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBarAll(Context context) {
        super(context);
    }

    public SideBarAll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Each of the 27 entries gets an equal slice of the height; for example, a height of 540
        // px gives rows of 20 px.
        float singleHeight = (float) getHeight() / LETTERS.length;
        float maxSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        // The text size is 80% of a row, capped at 12sp, so short bars shrink the letters rather
        // than overlapping them; 20 px rows ask for 16 px unless 12sp is smaller.
        paint.setTextSize(Math.min(singleHeight * 0.8f, maxSize));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#1FB57A") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            float x = (width - paint.measureText(LETTERS[i])) / 2;
            // Because ascent is negative, (slice - ascent - descent) / 2 puts the baseline so that
            // the glyph sits centred within row i.
            float y = singleHeight * i + (singleHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //按下位置对应的字母，还没有布局时不对应任何字母
        int c = getHeight() > 0 ? (int) Math.floor(event.getY() / getHeight() * LETTERS.length) : -1;
        // The row comes from the touch's share of the height; for example, y = 110 on a 540 px bar
        // gives floor(110 / 540 * 27) = floor(5.5) = 5, which is "F".
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                setBackgroundColor(Color.TRANSPARENT);
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.GONE);
                }
                invalidate();
                break;
            default:
                setBackgroundColor(Color.parseColor("#1A000000"));
                // The listener fires only when the finger enters a different in-range row. A touch
                // above the top (negative y) or below the bottom leaves the previous letter
                // highlighted.
                if (c != choose && c >= 0 && c < LETTERS.length) {
                    choose = c;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[c]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(LETTERS[c]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true for every event keeps the move and up events of the gesture coming to
        // this view.
        return true;
    }
}
