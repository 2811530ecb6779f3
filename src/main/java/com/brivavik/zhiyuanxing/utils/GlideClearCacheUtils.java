/*
 * Clears Glide's on-disk image cache on a background thread, using the fragment passed at
 * construction only to obtain a Context.
 */
package com.brivavik.zhiyuanxing.utils;

import android.os.AsyncTask;

import com.brivavik.zhiyuanxing.ui.fragment.MineFrag;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;

public class GlideClearCacheUtils extends AsyncTask<Void, Void, Void> {
    /**
     * Held weakly so a pending task does not keep the fragment alive.
     */
    private WeakReference<MineFrag> ref;

    public GlideClearCacheUtils(MineFrag mineFrag) {
        ref = new WeakReference<>(mineFrag);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        MineFrag mineFrag = ref.get();
        if (mineFrag != null && mineFrag.getContext() != null) {
            // Glide requires clearDiskCache off the main thread, which doInBackground provides;
            // nothing happens if the fragment is gone or detached.
            Glide.get(mineFrag.getContext()).clearDiskCache();

        }
        return null;
    }
}
