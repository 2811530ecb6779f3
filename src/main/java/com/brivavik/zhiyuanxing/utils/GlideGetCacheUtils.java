/*
 * Sums the byte size of the files and directories passed to execute on a background thread. It
 * then formats the total as readable text and posts it through EventBus in a MyEvent tagged
 * IntConstants.GET_CACHE_SUCCESS. The fragment given at construction is held weakly and only
 * supplies the Context for formatting; if it has been collected when the task finishes, no event
 * is posted.
 */
package com.brivavik.zhiyuanxing.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.format.Formatter;

import com.brivavik.zhiyuanxing.afinal.IntConstants;
import com.brivavik.zhiyuanxing.eventbus.MyEvent;
import com.brivavik.zhiyuanxing.ui.fragment.MineFrag;

import java.io.File;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class GlideGetCacheUtils extends AsyncTask<File, Long, Long> {

    private WeakReference<MineFrag> ref;

    public GlideGetCacheUtils(MineFrag mineFrag) {
        this.ref = new WeakReference<>(mineFrag);
    }

    //该方法运行在UI线程中，可更新一些数据
    @Override
    protected void onPostExecute(Long cacheSize) {

        MineFrag mineFrag = ref.get();
        // onPostExecute runs on the UI thread, so the fragment may have been released while the
        // size was being computed.
        if (mineFrag == null) return;
        Context context = mineFrag.getContext();
        String clearCacheSize = Formatter.formatFileSize(context, cacheSize);
        MyEvent myEvent = new MyEvent();
        myEvent.setCode(IntConstants.GET_CACHE_SUCCESS);
        myEvent.setInfo(clearCacheSize);
        EventBus.getDefault().post(myEvent);
    }


    // 在后台线程中计算所有文件的总大小
    @Override
    protected Long doInBackground(File... params) {
        long size = 0L;
        for (File f : params) {
            // Progress reports the total before each file is added: for a 3 KB file then a 5 KB
            // one, 0 and 3072 are published and 8192 is returned.
            publishProgress(size);
            size += calculateSize(f);
        }
        return size;
    }

    // 递归计算文件或目录的大小
    private static long calculateSize(File file) {
        if (file == null) {
            return 0;
        }

        // A plain file reports its length; a path that does not exist also reaches this branch and
        // File.length gives 0 for it.
        if (!file.isDirectory()) {
            return file.length();
        } else {
            long size = 0;
            // Directories are summed recursively over their children; listFiles returns null when
            // the directory cannot be read, and that directory then counts as 0 bytes.
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    size += calculateSize(child);
                }
                return size;
            }
            return 0;
        }
    }
}
