/*
 * Sets up libraries at process start and keeps a static registry of open activities so all screens
 * can be closed together. onCreate stores the instance before it initialises the preference
 * helper, xUtils and the utilcode library. The two static methods share activityList.
 */
package com.brivavik.zhiyuanxing;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.brivavik.zhiyuanxing.utils.SPUtils;

import org.xutils.x;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyApp extends Application {

    private static MyApp instance;
    /** 打开的界面 */
    private static final List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SPUtils.init(this, "zhiyuanxing");
        x.Ext.init(this);
        Utils.init(this);
    }

    public static MyApp getInstance() {
        return instance;
    }

    /** 加入管理器，已销毁的界面顺便移除 */
    public static void addActivity(Activity activity) {
        // Closing activities are pruned first so the list does not keep them. The iterator's
        // remove avoids a ConcurrentModificationException.
        Iterator<Activity> it = activityList.iterator();
        while (it.hasNext()) {
            if (it.next().isFinishing()) {
                it.remove();
            }
        }
        activityList.add(activity);
    }

    /** 关闭所有界面 */
    public static void removeAllActivity() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }
}
