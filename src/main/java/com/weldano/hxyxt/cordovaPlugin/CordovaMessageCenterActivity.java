/*
 * Opens the bundled message center page; the ACTIVITY_ID extra is read but its value is dropped,
 * so the route always ends in myInfo/0.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.os.Bundle;

import com.weldano.hxyxt.utils.AppConstants;

import org.apache.cordova.CordovaActivity;

/**
 * desc：消息中心查询
 */
public class CordovaMessageCenterActivity extends CordovaActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //传入的值不使用，页面固定传0
        getIntent().getIntExtra(AppConstants.ACTIVITY_ID, -1);
        this.loadUrl("file:///android_asset/wwwteach/index.html#/myInfo/0");
    }
}
