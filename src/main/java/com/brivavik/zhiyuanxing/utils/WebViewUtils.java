/*
 * Rewrites HTML with Jsoup before loading it into a WebView, so images fit the view's width and
 * default margins and padding are removed.
 */
package com.brivavik.zhiyuanxing.utils;

import android.webkit.WebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WebViewUtils {

    //WebView加载网页（动态设置属性自适应）
    public static void webViewLoadData(WebView web, String htmlString) {
        //动态改变网页参数
        Document doc = Jsoup.parse(htmlString);
        Elements img = doc.getElementsByTag("img");
        if (img.size() != 0) {
            for (Element element : img) {
                // Width 100% with height auto scales each image to the view's width while keeping
                // its aspect ratio.
                element.attr("width", "100%");
                element.attr("height", "auto");

            }
        }
        // Jsoup always builds a head element, so get(0) exists; html() replaces all of its
        // content, dropping any title, meta or style the source had.
        doc.getElementsByTag("head").get(0).html("<style>*,body,html,div,p,img{border:0;margin:0;padding:0;}</style>");
        web.loadDataWithBaseURL(null, doc.toString(), "text/html", "UTF-8", null);
    }

}
