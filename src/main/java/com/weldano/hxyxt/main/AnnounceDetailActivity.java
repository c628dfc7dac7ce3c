/*
 * Loads one announcement by the int extra announceId, with 0 as the fallback. Its title goes in
 * the top bar and its HTML content in a CustomWebView, while a progress dialog covers the request.
 */
package com.weldano.hxyxt.main;

import android.view.View;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.core.app.AppActionImpl;
import com.weldano.hxyxt.model.api.AnnounceDetailApiResponse;
import com.weldano.hxyxt.utils.widget.CustomWebView;

/**
 * 公告详情：按 announceId 取公告，标题在顶部栏，正文在网页里
 */
public class AnnounceDetailActivity extends BaseActivityWithTop {

    private CustomWebView mCwvContent;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    public void initWidget() {
        mCwvContent = (CustomWebView) findViewById(R.id.cwv_content_announce);
    }

    @Override
    public void initData() {
        // An empty back text leaves the top bar without a back label.
        setTopBarBackText("");
        showProgressDialog(R.string.alert_load_ing);
        new AppActionImpl(this).getAnnounceDetail(getIntent().getIntExtra("announceId", 0),
                new IApiCallbackListener<AnnounceDetailApiResponse>() {
                    @Override
                    public void onSuccess(AnnounceDetailApiResponse response) {
                        // The dialog is dismissed first in both callbacks, so it does not outlive
                        // the request.
                        dismissDialog();
                        // A nonzero code or a missing announce leaves the page blank without any
                        // message.
                        if (response.getCode() == 0 && response.getAnnounce() != null) {
                            setTopBarTitle(response.getAnnounce().getTitle());
                            // The content is handed over together with ApiConstants.API_URL rather
                            // than being loaded as a URL.
                            mCwvContent.loadHtml(ApiConstants.API_URL, response.getAnnounce().getContent());
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        dismissDialog();
                    }
                });
    }

    @Override
    public void onWidgetClick(View v) {
    }
}
