/*
 * Opens the dialer or the SMS composer for a phone number after basic checks.
 */
package com.brivavik.zhiyuanxing.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brivavik.zhiyuanxing.MyApp;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.RegexUtils;

public class PhoneUtil {

    public static void dial(String phone) {
        // Blank or whitespace-only numbers are ignored.
        if (TextUtils.isEmpty(phone.trim())) return;
        PhoneUtils.dial(phone);
    }

    public static void send(String phone) {
        if (TextUtils.isEmpty(phone.trim())) return;

        // SMS opens only for numbers matching utilcode's exact mobile-number pattern; others
        // return silently.
        if (!RegexUtils.isMobileExact(phone)) return;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + phone));
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.getInstance().startActivity(intent);
    }

}
