/*
 * Lets the web page open the native group detail screen. The showDetail action turns the first two
 * arguments into text and passes them as the ACTIVITY_ID and ACTIVITY_TYPE string extras; other
 * actions go to the base class.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.app.Activity;
import android.content.Intent;

import com.weldano.hxyxt.group.GroupDetailActivity;
import com.weldano.hxyxt.utils.AppConstants;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * desc：小组的更多功能
 */
public class GroupDetailPlugin extends CordovaPlugin {
    /**
     * Set in initialize, before any execute.
     */
    private Activity mActivity;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if ("showDetail".equals(action) && args != null && args.length() > 0) {
            // Joining with an empty string turns numbers into text, so the arguments [15, 2]
            // become the extras "15" and "2".
            String mGroupId = "" + args.get(0);
            String mGroupRole = "" + args.get(1);
            //跳转
            Intent intent = new Intent(mActivity, GroupDetailActivity.class);
            intent.putExtra(AppConstants.ACTIVITY_ID, mGroupId);
            intent.putExtra(AppConstants.ACTIVITY_TYPE, mGroupRole);
            mActivity.startActivity(intent);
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
