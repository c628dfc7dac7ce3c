/*
 * Opens the start page of the bundled wwwsubject web app, taking nothing from the intent.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

/**
 * desc：菜单管理
 */
public class CordovaSubjectActivity extends CordovaActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.loadUrl("file:///android_asset/wwwsubject/index.html");
    }
}
