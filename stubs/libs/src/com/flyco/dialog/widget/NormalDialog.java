// Stand-in for FlycoDialog's NormalDialog, not the library itself: only the members this app calls.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

/**
 * A centred dialog with a title, a message and a row of buttons (left to right as given to
 * {@link #btnText}). A button without a listener dismisses the dialog; one with a listener only
 * calls it. Style 1 centres the title; any other style puts it at the start.
 */
public class NormalDialog extends Dialog {

    private String title = "温馨提示";
    private String content = "";
    private int style;
    private float titleTextSize = 17f;
    private float contentTextSize = 14f;
    private int contentTextColor = 0xFF383838;
    private float cornerRadius = 3f;
    private String[] btnTexts = {"取消", "确定"};
    private int[] btnTextColors = {0xFF468ED0, 0xFF468ED0};
    private OnBtnClickL[] listeners = new OnBtnClickL[0];

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog title(String title) {
        this.title = title;
        return this;
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    public NormalDialog style(int style) {
        this.style = style;
        return this;
    }

    public NormalDialog titleTextSize(float sp) {
        titleTextSize = sp;
        return this;
    }

    public NormalDialog contentTextSize(float sp) {
        contentTextSize = sp;
        return this;
    }

    public NormalDialog contentTextColor(int color) {
        contentTextColor = color;
        return this;
    }

    public NormalDialog cornerRadius(float dp) {
        cornerRadius = dp;
        return this;
    }

    /**
     * Any number of texts is accepted here, and each one makes a button, placed left to right;
     * FlycoDialog's btnText accepts only one to three texts and throws IllegalStateException for
     * any other count.
     */
    public NormalDialog btnText(String... texts) {
        btnTexts = texts;
        return this;
    }

    /** Colour ints, one per button. */
    public NormalDialog btnTextColor(int... colors) {
        btnTextColors = colors;
        return this;
    }

    /** Listeners for the buttons, left to right; read when a button is pressed. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getContext().getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(cornerRadius * density);
        root.setBackground(bg);

        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(titleTextSize);
        titleView.setTextColor(0xFF333333);
        titleView.setGravity(style == 1 ? Gravity.CENTER : Gravity.START);
        titleView.setPadding(pad, pad, pad, 0);
        root.addView(titleView);

        TextView contentView = new TextView(getContext());
        contentView.setText(content);
        contentView.setTextSize(contentTextSize);
        contentView.setTextColor(contentTextColor);
        contentView.setPadding(pad, pad, pad, pad);
        root.addView(contentView);

        View line = new View(getContext());
        line.setBackgroundColor(0xFFE0E0E0);
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(getContext());
        for (int i = 0; i < btnTexts.length; i++) {
            final int index = i;
            Button button = new Button(getContext());
            button.setText(btnTexts[i]);
            button.setBackgroundColor(Color.TRANSPARENT);
            if (i < btnTextColors.length) button.setTextColor(btnTextColors[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < listeners.length && listeners[index] != null) listeners[index].onBtnClick();
                    else dismiss();
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, (int) (45 * density), 1f));
        }
        root.addView(buttons);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f),
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }
}
