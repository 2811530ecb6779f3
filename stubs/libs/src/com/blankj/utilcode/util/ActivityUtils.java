// Stand-in for AndroidUtilCode (com.blankj.utilcode), not the library itself: only the members this app calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Starts {@code clz} from the top activity, or from the application as a new task. */
    public static void startActivity(Class<? extends Activity> clz) {
        Context context = Utils.getTopActivity();
        if (context == null) context = Utils.getApp();
        startActivity(context, new Intent(context, clz));
    }

    static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Finishes every live activity of exactly that class. */
    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity activity : Utils.getActivities()) {
            if (activity.getClass() == clz) activity.finish();
        }
    }
}
