/*
 * Shows a study resource in a CustomWebView, either as HTML content or by loading an address,
 * using the url, urlType and title extras from the launching intent. Tapping an image in the page
 * opens PhotoPreview at that image, without a delete button. The top-left button and the back
 * press both call studyWv.finish. onConfigurationChanged records the current screen orientation in
 * isPortrait.
 */
package com.weldano.hxyxt.study;

import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.base.ITopClickListener;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.photopicker.PhotoPreview;
import com.weldano.hxyxt.utils.widget.CustomWebView;

import java.util.ArrayList;
import java.util.List;

public class StudyResWebActivity extends BaseActivityWithTop {


    @Bind(R.id.study_wv)
    CustomWebView studyWv;
    private String url;
    private String urlType;
    private Boolean isPortrait = true; // 竖屏


    @Override
    protected int getLayoutId() {
        return R.layout.study_act_resweb;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initWidget() {
        // The listener receives the tapped image's index and the page's image list. The list is
        // cast to ArrayList, so it must be that type for PhotoPreview.
        studyWv.setIWebImageOnClickListener(new CustomWebView.IWebImageOnClickListener() {
            @Override
            public void onImageClickListener(int position, List<String> imgList) {
                PhotoPreview.builder()
                        .setShowDeleteButton(false)
                        .setPhotos((ArrayList<String>) imgList)
                        .setCurrentItem(position)
                        .start(StudyResWebActivity.this);
            }
        });

        studyWv.setIWebPageOnFinishListener(new CustomWebView.IWebPageOnFinishListener() {
            @Override
            public void onFinishListener(WebView view, String title) {
            }
        });
    }

    @Override
    public void initData() {

        url = getIntent().getStringExtra("url");
        urlType = getIntent().getStringExtra("urlType");
        setTopBarTitle(getIntent().getStringExtra("title"));

        // Both extras must be non-null. The type "HTML" hands ApiConstants.API_URL and the url
        // extra to loadHtml; any other type treats the extra as an address.
        if (urlType.equals("HTML")) {
            studyWv.loadHtml(ApiConstants.API_URL, url);
        } else {
            // A "resources" path gets ApiConstants.API_URL prefixed, while "http" and any other
            // value load unchanged.
            if ((url.startsWith("http") || url.startsWith("resources"))) {
                if (url.startsWith("resources")) {
                    url = ApiConstants.API_URL+url;
                }
            }

            studyWv.loadUrl(url);
        }
    }

    @Override
    public void onWidgetClick(View v) {

    }

    @Override
    protected ITopClickListener getTopLeftListener() {
        // The top-left button only calls studyWv.finish; the activity itself is not finished here.
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                studyWv.finish();
            }
        };
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity only when studyWv.canBack() returns true, calling
        // studyWv.finish first. Otherwise super is not called and the press does nothing.
        if (studyWv.canBack()) {
            studyWv.finish();
            finish();
        }
    }

    /**
     * 屏幕转向时回调
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape and portrait update isPortrait; any other orientation value leaves it
        // unchanged.
        if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
            Log.i("webview", "   现在是横屏1");
            isPortrait = false;
        }else if(newConfig.orientation==Configuration.ORIENTATION_PORTRAIT){
            Log.i("webview", "   现在是竖屏1");
            isPortrait = true;
        }


    }


}
