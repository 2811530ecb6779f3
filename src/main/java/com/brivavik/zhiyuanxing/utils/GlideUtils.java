/*
 * Wraps common Glide loads into an ImageView, each starting from Glide.with(context) with
 * RequestOptions at normal priority. The variants differ in cropping, placeholder and error image,
 * thumbnail preview and cross-fade, and load either a URL string or a drawable resource id.
 */
package com.brivavik.zhiyuanxing.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    //完整版（中央居中）
    public static void show(Context context, ImageView imageView, String url) {
        // centerCrop scales the image to fill the whole view and trims whatever overflows.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.NORMAL);
        // thumbnail(0.1f) first loads the same source at a tenth of its size and shows it until
        // the full image is ready.
        Glide.with(context).load(url).apply(options).thumbnail(0.1f).into(imageView);
    }

    //只有占位图和错误图片（中央居中）
    public static void show(Context context, ImageView imageView, String url, int src) {
        // One resource serves both as the placeholder while loading and as the image shown when
        // the load fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(src)
                .error(src)
                .priority(Priority.NORMAL);
        // This variant has no thumbnail, so the placeholder stays until the full image arrives.
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    //只有渐现效果（不是中央居中）
    public static void showNoCenterCrop(Context context, ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL);
        // Without centerCrop, Glide scales according to the ImageView's own scaleType;
        // withCrossFade fades the result in over whatever is shown before it.
        Glide.with(context)
                .load(url)
                .apply(options)
                .thumbnail(0.1f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    //加载本地资源图片（有占位图）
    public static void showLocal(Context context, ImageView imageView, int resourceId, int src) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(src)
                .error(src)
                .priority(Priority.NORMAL);
        // Loads a drawable resource id instead of a URL, with the same cropping, thumbnail and
        // placeholder handling as the URL variants.
        Glide.with(context).load(resourceId).apply(options).thumbnail(0.1f).into(imageView);
    }

    //加载本地资源图片（无占位图）
    public static void showLocal(Context context, ImageView imageView, int resourceId) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.NORMAL);
        Glide.with(context).load(resourceId).apply(options).thumbnail(0.1f).into(imageView);
    }

}
