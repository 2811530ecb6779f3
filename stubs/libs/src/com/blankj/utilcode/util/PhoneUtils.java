// Stand-in for AndroidUtilCode (com.blankj.utilcode), not the library itself: only the members this app calls.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class PhoneUtils {

    private PhoneUtils() {
    }

    /** Opens the dialler with the number filled in (no call is placed, no permission needed). */
    public static void dial(String phoneNumber) {
        Context context = Utils.getTopActivity();
        if (context == null) context = Utils.getApp();
        ActivityUtils.startActivity(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }
}
