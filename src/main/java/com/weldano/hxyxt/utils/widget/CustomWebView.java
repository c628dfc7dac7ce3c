/*
 * Extends WebView with JavaScript enabled and itself registered as a script object. After each
 * page finishes loading, an injected script wires every image to call back into openImage.
 * openImage turns the script's newline-joined addresses into a list and hands it, with the clicked
 * index, to the image listener on the UI thread, while the finish listener gets the page title.
 * canBack and finish both step back in the page history when they can, and only otherwise let the
 * page be left.
 */
package com.weldano.hxyxt.utils.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 资源页 WebView：点页面里的图片回调图片位置与全部图片地址，页面加载完回调标题；
 * finish 先在网页里后退，退到头时关闭所在页面。
 */
public class CustomWebView extends WebView {

    public interface IWebImageOnClickListener {
        void onImageClickListener(int position, List<String> imgList);
    }

    public interface IWebPageOnFinishListener {
        void onFinishListener(WebView view, String title);
    }

    /** 给每张图加点击，点击时把位置和全部地址（换行分隔）交给 imageListener.openImage */
    private static final String IMAGE_CLICK_JS = "javascript:(function(){var imgs=document.getElementsByTagName('img');"
            + "var srcs=[];for(var i=0;i<imgs.length;i++){srcs.push(imgs[i].src);}"
            + "for(var j=0;j<imgs.length;j++){(function(n){imgs[n].onclick=function(){"
            + "window.imageListener.openImage(n,srcs.join('\\n'));};})(j);}})()";

    private IWebImageOnClickListener mImageListener;
    private IWebPageOnFinishListener mFinishListener;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // The name must match the window.imageListener object that IMAGE_CLICK_JS calls.
        addJavascriptInterface(this, "imageListener");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The script runs after load, when the img elements exist; the finish listener is
                // called afterwards with whatever title the page reports.
                view.loadUrl(IMAGE_CLICK_JS);
                if (mFinishListener != null) mFinishListener.onFinishListener(view, view.getTitle());
            }
        });
    }

    /**
     * Methods exposed to page script are called on a WebView background thread, so the listener
     * call is posted to the view's thread. Example: srcs "a.png\nb.png" with position 1 yields the
     * list [a.png, b.png] and index 1.
     */
    @JavascriptInterface
    public void openImage(final int position, String srcs) {
        // Wrapping the fixed-size list from Arrays.asList gives the listener a list it can add to
        // or remove from.
        final List<String> imgList = new ArrayList<>(Arrays.asList(srcs.split("\n")));
        post(new Runnable() {
            @Override
            public void run() {
                if (mImageListener != null) mImageListener.onImageClickListener(position, imgList);
            }
        });
    }

    public void setIWebImageOnClickListener(IWebImageOnClickListener listener) {
        mImageListener = listener;
    }

    public void setIWebPageOnFinishListener(IWebPageOnFinishListener listener) {
        mFinishListener = listener;
    }

    public void loadHtml(String baseUrl, String html) {
        // The base URL lets relative links and image paths in the HTML resolve; the history URL is
        // left null.
        loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /** 网页能后退时后退并返回 false；否则返回 true（可以离开页面） */
    public boolean canBack() {
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }

    /** 网页能后退时后退，否则关闭所在页面 */
    public void finish() {
        if (canGoBack()) {
            goBack();
        } else if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }
}
