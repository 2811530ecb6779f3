// Stand-in for FlycoDialog's StatusBarUtils, not the library itself: only the members this app calls.
package com.flyco.dialog.utils;

import android.content.Context;

public class StatusBarUtils {

    /** Status bar height in px, from the system's status_bar_height dimension (0 if it has none). */
    public static int getHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
