/*
 * Opens the bundled first-question page with the survey id from key and the code from code as two
 * path segments; id 3 with code A gives illDetailFirst/3/A.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

/**
 * 更多选择问卷调查第一题
 */
public class CordovaProductillDetailFirstActivity extends CordovaActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String id,code;
        //获取选择的问卷ID
        id = getIntent().getStringExtra("key");
        //获取选择的问卷code
        code = getIntent().getStringExtra("code");
        //添加key
        this.loadUrl("file:///android_asset/www/index.html#/illDetailFirst/" + id + "/" + code);
    }
}
