/*
 * Opens the bundled newsDetail page for the news id in the key extra; a missing extra puts the
 * text null in the route.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

/**
 * 产品新闻详情
 */
public class CordovaProductNewsDetailActivity extends CordovaActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String id;
        //获取新闻的ID
        id = getIntent().getStringExtra("key");
        //添加key
        this.loadUrl("file:///android_asset/www/index.html#/newsDetail/" + id);
    }
}
