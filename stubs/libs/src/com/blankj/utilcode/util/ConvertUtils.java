// Stand-in for AndroidUtilCode (com.blankj.utilcode), not the library itself: only the members this app calls.
package com.blankj.utilcode.util;

public final class ConvertUtils {

    private ConvertUtils() {
    }

    /** Pixels to dp at the application's display density, rounded. */
    public static int px2dp(float pxValue) {
        float density = Utils.getApp().getResources().getDisplayMetrics().density;
        return (int) (pxValue / density + 0.5f);
    }
}
