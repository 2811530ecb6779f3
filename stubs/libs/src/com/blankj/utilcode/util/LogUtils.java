// Stand-in for AndroidUtilCode (com.blankj.utilcode), not the library itself: only the members this app calls.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    /** Logs the contents, space-separated, at error level, tagged with the calling class. */
    public static void e(Object... contents) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String className = caller.getClassName();
        String tag = className.substring(className.lastIndexOf('.') + 1);
        StringBuilder message = new StringBuilder();
        for (Object content : contents) {
            if (message.length() > 0) message.append(' ');
            message.append(content);
        }
        Log.e(tag, message.toString());
    }
}
