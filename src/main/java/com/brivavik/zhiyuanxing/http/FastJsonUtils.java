/*
 * Wraps fastjson parsing so callers get a bean, a bean list or a list of maps without handling
 * exceptions, plus a helper that reads a whole stream into one string. The JSONObject and
 * JSONArray overloads turn the org.json value back into text and parse it the same way the string
 * versions do.
 */
package com.brivavik.zhiyuanxing.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类名称：JSON 处理工具
 */
public class FastJsonUtils {

    /**
     * 将json格式的字符串转为一个JavaBean对象
     *
     * @param jsonString
     * @param cls
     * @return
     */
    public static <T> T getResult(String jsonString, Class<T> cls) {
        // On any parse failure the stack trace is printed and null is returned, so callers must
        // check for null.
        T t = null;
        try {
            t = JSON.parseObject(jsonString, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T> T getResult(JSONObject jsonObject, Class<T> cls) {
        T t = null;
        try {
            t = JSON.parseObject(jsonObject.toString(), cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 将json格式的字符串转为JavaBean对象列表，解析失败时返回空列表
     *
     * @param jsonString
     * @param cls
     * @return
     */
    public static <t> List<t> getResultList(String jsonString, Class<t> cls) {
        // The empty list comes back only when parsing throws, and that error is dropped silently,
        // unlike in the single-object methods.
        List<t> list = new ArrayList<t>();
        try {
            list = JSON.parseArray(jsonString, cls);
        } catch (Exception e) {
        }
        return list;
    }

    public static <t> List<t> getResultList(JSONArray jsonArray, Class<t> cls) {
        List<t> list = new ArrayList<t>();
        try {
            list = JSON.parseArray(jsonArray.toString(), cls);
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * 将json格式的字符串转为一个List<Map<String,Object>>
     *
     * @param jsonString
     * @return
     */
    public static <T> List<Map<String, Object>> getResultListMap1(String jsonString) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        try {
            // The anonymous TypeReference subclass keeps the generic type List<Map<String,
            // Object>>, so fastjson builds maps rather than plain JSON objects.
            list = JSON.parseObject(jsonString, new TypeReference<List<Map<String, Object>>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 将InputStream转换成String
     *
     * @param in InputStream
     * @return String
     * @throws IOException
     */
    public static String inputStream2String(InputStream in) throws IOException {
        // The reader uses the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuffer out = new StringBuffer();
        String line;
        // readLine strips line terminators, so the input "a\nb" becomes "ab".
        while ((line = reader.readLine()) != null) {
            out.append(line);
        }
        return out.toString();
    }

}
