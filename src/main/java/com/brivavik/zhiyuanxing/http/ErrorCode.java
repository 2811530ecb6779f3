/*
 * Maps server error codes to short Chinese messages for display.
 */
package com.brivavik.zhiyuanxing.http;

import com.brivavik.zhiyuanxing.MyApp;

public class ErrorCode {
    public static String errorStr(String errorCode) {
        String error = "";
        // Codes are matched as exact strings, so an unknown code yields an empty string, and a
        // null code makes the switch throw NullPointerException.
        switch (errorCode) {
            case "40002":
                error = "系统异常";
                break;
            case "40005":
                error = "数据为空";
                break;
            case "40007":
                error = "用户不存在";
                break;
            case "4000102":
                error = "密码错误";
                break;
            case "40004":
                error = "接口请求失败";
                break;
        }
        return error;
    }

    private static String getStr(int res) {
        return MyApp.getInstance().getResources().getString(res);
    }
}
