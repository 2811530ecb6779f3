/*
 * Sets offsets for each item from dp values, converted with the screen density each time it is
 * called.
 */
package com.brivavik.zhiyuanxing.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 条目间距(dp)。网格：左右各留横向间距的一半，上下各留纵向间距的一半；
 * type 为 1 的竖直列表：只在行与行之间留纵向间距
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpace;
    private int verticalSpace;
    private int type;

    public SpacesItemDecoration(int horizontalSpace, int verticalSpace) {
        this(horizontalSpace, verticalSpace, 0);
    }

    public SpacesItemDecoration(int horizontalSpace, int verticalSpace, int type) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.type = type;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = parent.getResources().getDisplayMetrics().density;
        // Converts dp to px and rounds to the nearest pixel; for example, 5dp at density 3 is 15
        // px.
        int h = (int) (horizontalSpace * density + 0.5f);
        int v = (int) (verticalSpace * density + 0.5f);
        if (type == 1) {
            // Only the top offset is used, and the item at adapter position 0 gets none.
            outRect.set(0, parent.getChildAdapterPosition(view) == 0 ? 0 : v, 0, 0);
        } else {
            // Odd pixels go to the right and bottom. With h of 15, left is 7 and right is 8, so
            // two neighbours together leave 15.
            outRect.set(h / 2, v / 2, h - h / 2, v - v / 2);
        }
    }
}
