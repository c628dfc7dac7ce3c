/*
 * Opens the bundled productDecoration page for the survey id in the key extra; a missing extra
 * puts the text null in the route.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

/**
 *更多选择调查问卷
 */
public class CordovaProductDirectionsActivity extends CordovaActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String id;
        //获取问卷的ID
        id = getIntent().getStringExtra("key");
        //添加key
        this.loadUrl("file:///android_asset/www/index.html#/productDecoration/" + id);
    }
}
