/*
 * A WebView whose only addition is a client that calls the registered OnFinishListener, if any,
 * each time a page finishes loading; no JavaScript is enabled and nothing is injected here.
 */
package com.weldano.hxyxt.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 显示试题内容的 WebView，页面加载完回调 OnFinishListener
 */
public class MerchantWebView extends WebView {

    public interface OnFinishListener {
        void onFinish();
    }

    private OnFinishListener mOnFinishListener;

    public MerchantWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // A listener set after a page has already finished is not called for that page.
                if (mOnFinishListener != null) mOnFinishListener.onFinish();
            }
        });
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mOnFinishListener = listener;
    }
}
