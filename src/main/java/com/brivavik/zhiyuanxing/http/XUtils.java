/*
 * Wraps xUtils so callers can send a form POST from a plain key-value map.
 */
package com.brivavik.zhiyuanxing.http;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.Map;

/**
 * xUtils 网络请求
 */
public class XUtils {

    /** POST 表单请求，回调在主线程 */
    public static void Post(String url, Map<String, Object> map, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(url);
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // Null values are left out rather than sent as the text null. The rest go through
                // String.valueOf, so an Integer 1 is posted as 1.
                if (entry.getValue() != null) {
                    params.addBodyParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        x.http().post(params, callback);
    }
}
