// Stand-in for AndroidPicker (cn.qqtheme.framework), not the library itself: shared part of the pickers this app uses.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * A bottom dialog: a bar with 取消, the title and 确定 (both Buttons), under it one scrolling
 * column of clickable text rows per level. Tapping a row selects it; 确定 reports the selection
 * through {@link #onSubmit()}, which keeps it for the next show; 取消 drops it. Wheel-only options
 * (weight, cycling, dividers) have no effect on a list.
 */
public abstract class BasePicker {

    protected final Activity activity;
    private boolean canceledOnTouchOutside = true;
    private int selectedTextColor = 0xFF0288CE;
    private int normalTextColor = 0xFF999999;
    private int textSize = 16;
    private int topLineColor = 0xFFDDDDDD;
    private int cancelTextColor = Color.BLACK;
    private int cancelTextSize;
    private int submitTextColor = Color.BLACK;
    private int submitTextSize;
    private CharSequence titleText = "";
    private int titleTextColor = Color.BLACK;
    private int titleTextSize;
    private Dialog dialog;

    protected BasePicker(Activity activity) {
        this.activity = activity;
    }

    /** Adds one column per level to {@code columns}, showing the working selection. */
    protected abstract void fillColumns(LinearLayout columns);

    /** Called on 确定: keep the working selection and report it. */
    protected abstract void onSubmit();

    /**
     * The flag is ignored here: putColumn already gives every column layout weight 1, so the
     * columns always share the width equally, whatever is passed.
     */
    public void setUseWeight(boolean useWeight) {
    }

    /**
     * The flag is ignored here: the rows sit in a plain ScrollView, which stops at the last row
     * and never wraps round to the first, whatever is passed.
     */
    public void setCycleDisable(boolean cycleDisable) {
    }

    public void setDividerVisible(boolean visible) {
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        canceledOnTouchOutside = canceled;
    }

    public void setTextColor(int selectedColor, int normalColor) {
        selectedTextColor = selectedColor;
        normalTextColor = normalColor;
    }

    public void setTextSize(int sp) {
        textSize = sp;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setCancelTextSize(int sp) {
        cancelTextSize = sp;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setSubmitTextSize(int sp) {
        submitTextSize = sp;
    }

    public void setTitleText(CharSequence text) {
        titleText = text;
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    public void setTitleTextSize(int sp) {
        titleTextSize = sp;
    }

    private int dp(float value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = barButton("取消", cancelTextColor, cancelTextSize);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        Button submit = barButton("确定", submitTextColor, submitTextSize);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit();
            }
        });
        TextView title = new TextView(activity);
        title.setText(titleText);
        title.setTextColor(titleTextColor);
        if (titleTextSize > 0) title.setTextSize(titleTextSize);
        title.setGravity(Gravity.CENTER);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        root.addView(bar);

        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1)));

        LinearLayout columns = new LinearLayout(activity);
        fillColumns(columns);
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(220)));

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private Button barButton(String text, int color, int sp) {
        Button button = new Button(activity);
        button.setText(text);
        button.setTextColor(color);
        if (sp > 0) button.setTextSize(sp);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    /** Callback of a column when one of its rows is tapped. */
    protected interface OnRowSelected {
        void onRowSelected(int index);
    }

    /**
     * Adds a column of {@code items} to {@code columns}, or replaces the one at {@code slot} when
     * it exists, with row {@code selected} highlighted and scrolled into view.
     */
    protected void putColumn(LinearLayout columns, int slot, List<String> items, int selected,
                             final OnRowSelected listener) {
        ScrollView scroll = new ScrollView(activity);
        final LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        for (int i = 0; items != null && i < items.size(); i++) {
            final int index = i;
            TextView row = new TextView(activity);
            row.setText(items.get(i));
            row.setTextSize(textSize);
            row.setGravity(Gravity.CENTER);
            row.setTextColor(i == selected ? selectedTextColor : normalTextColor);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < rows.getChildCount(); j++)
                        ((TextView) rows.getChildAt(j)).setTextColor(j == index ? selectedTextColor : normalTextColor);
                    listener.onRowSelected(index);
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
        }
        final int top = dp(40) * Math.max(0, selected - 2);
        scroll.post(new Runnable() {
            @Override
            public void run() {
                scroll.scrollTo(0, top);
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        if (slot < columns.getChildCount()) {
            columns.removeViewAt(slot);
            columns.addView(scroll, slot, params);
        } else {
            columns.addView(scroll, params);
        }
    }
}
