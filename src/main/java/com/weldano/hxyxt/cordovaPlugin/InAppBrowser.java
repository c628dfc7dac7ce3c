/*
 * Handles the web page's open action by starting TopicDetailActivity with the first argument as
 * its url extra, so the address opens inside the app; other actions go to the base class.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.weldano.hxyxt.main.TopicDetailActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * desc：用于在APP中打开URL
 */
public class InAppBrowser extends CordovaPlugin {
    private Activity mActivity;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if ("open".equals(action) && args != null && args.length() > 0) {
            // Any JSON value is turned into text, so an argument that is not a string is passed on
            // in its string form.
            String urlStr = "" + args.get(0);
            Log.i("haha", "args " + urlStr);
            // 跳转
            Intent intent = new Intent(mActivity, TopicDetailActivity.class);
            intent.putExtra("url", urlStr);
            mActivity.startActivity(intent);

            // Returns without calling the callback context, so the page gets no result back.
            return true;
        }
        return super.execute(action, args, callbackContext);
    }

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        mActivity = cordova.getActivity();
    }
}
