/*
 * Shows a web page: the top bar layout and body layout come from the two id getters, and initData
 * loads the address passed in the "url" intent extra.
 */
package com.weldano.hxyxt.main;

import android.view.View;

import butterknife.Bind;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.utils.widget.CustomWebView;

public class TopicDetailActivity extends BaseActivityWithTop{

    @Bind(R.id.cwv_content_announce)
    CustomWebView mCwvContentAnnounce;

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

    }

    @Override
    public void initData() {
        // With no "url" extra this is null and is passed to loadUrl as it is.
        String url = getIntent().getStringExtra("url");
        mCwvContentAnnounce.loadUrl(url);
    }

    @Override
    public void onWidgetClick(View view) {

    }
}
