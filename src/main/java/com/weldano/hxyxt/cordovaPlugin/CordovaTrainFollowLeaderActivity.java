/*
 * Opens the trainFollowLead route of the bundled wwwteach web app; nothing is read from the
 * launching intent.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

/**
 * 培训跟进，领导关注
 */
public class CordovaTrainFollowLeaderActivity extends CordovaActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.loadUrl("file:///android_asset/wwwteach/index.html#/trainFollowLead");
    }
}
