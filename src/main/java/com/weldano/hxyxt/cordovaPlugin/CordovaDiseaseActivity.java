/*
 * A Cordova activity that loads the bundled www/index.html at its #/disease route when created; it
 * reads no intent extras.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

/**
 * desc：疾病（首页按钮打开，不带参数）
 */
public class CordovaDiseaseActivity extends CordovaActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.loadUrl("file:///android_asset/www/index.html#/disease");
    }
}
