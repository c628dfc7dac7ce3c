/*
 * A Cordova activity that loads the bundled www/index.html at its #/gsp route when created; it
 * reads no intent extras.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

/**
 * desc：GSP（首页按钮打开，不带参数）
 */
public class CordovaGspActivity extends CordovaActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.loadUrl("file:///android_asset/www/index.html#/gsp");
    }
}
