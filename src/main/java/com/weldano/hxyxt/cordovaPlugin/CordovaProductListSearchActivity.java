/*
 * Opens the bundled product search page for the query in the key extra, first writing that query
 * to shared preferences under cordova_searchkey so it is stored before the page loads.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.os.Bundle;

import com.weldano.hxyxt.utils.util.SharedpreferencesUtil;

import org.apache.cordova.CordovaActivity;

/**
 * 产品模块搜索功能
 */
public class CordovaProductListSearchActivity extends CordovaActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String q = getIntent().getStringExtra("key");
        SharedpreferencesUtil.write(getBaseContext(), "cordova_searchkey", "cordova_searchkey", q);
        this.loadUrl("file:///android_asset/www/index.html#/productList_search/" + q);
    }
}
