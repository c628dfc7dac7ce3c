/*
 * Shows a position detail page in a WebView. initData turns on JavaScript and installs a link
 * handler. It then builds a page URL from the API base, the session token and a position id read
 * from the launching intent, and loads it. The top bar gets an empty back label and a fixed title,
 * and widget clicks do nothing.
 */
package com.weldano.hxyxt.study.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.core.utils.CoreConstants;
import com.weldano.hxyxt.utils.log.MyLog;

/**
 * Description	: 学习->岗位->右上角
 */
public class PositionPromoteActivity extends BaseActivityWithTop {

    @Bind(R.id.url_content)
    WebView webView ;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_position_promote;
    }

    @Override
    public void onWidgetClick(View v) {

    }

    @Override
    public void initWidget() {
        setTopBarBackText("");
        setTopBarTitle(R.string.position_promote);
    }

    @Override
    public void initData() {

        WebSettings ws = webView.getSettings() ;
        ws.setJavaScriptEnabled(true);

        // Every link is consumed here by returning true. Ordinary URLs reload inside this WebView,
        // and tel: links are handed to the dialer.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //判断是否是一个电话
                if (url.indexOf("tel:") < 0) {
                    //如果不是直接在当前页面加载网址
                    view.loadUrl(url);
                } else {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                }
                return true;
            }
        });

        Intent intent = getIntent() ;
        // 岗位id由StudyPostActivity以字符串传入
        String posId = intent.getStringExtra("posId");
        // A missing or non-string extra gives null here, so the id is read again as an int with -1
        // as default; an int extra of 42 yields "42", and no extra at all yields "-1".
        if (posId == null) {
            posId = String.valueOf(intent.getIntExtra("posId", -1));
        }
        String str = ApiConstants.API_URL + "interfaceapi/userintmgt/user!positionDetailApp.action?token="
                + CoreConstants.TOKEN
                + "&id=" + posId;
        MyLog.d(PositionPromoteActivity.class.toString(),"岗位路径" + ApiConstants.API_URL
                + "interfaceapi/userintmgt/user!positionDetailApp.action?id=" + posId);
        webView.loadUrl(str);
    }
}
