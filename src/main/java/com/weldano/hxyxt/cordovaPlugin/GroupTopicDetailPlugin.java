/*
 * Lets the web page open the native topic detail screen. For showDetail the group id and topic id
 * arguments are parsed to ints and sent as the ACTIVITY_ID and ACTIVITY_TYPE extras, with position
 * set to -1; other actions go to the base class.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.app.Activity;
import android.content.Intent;

import com.weldano.hxyxt.group.GroupTopicDetailActivity;
import com.weldano.hxyxt.utils.AppConstants;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * desc：小组话题H5跳转原生详情
 */
public class GroupTopicDetailPlugin extends CordovaPlugin {
    /**
     * Set in initialize, before any execute.
     */
    private Activity mActivity;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if ("showDetail".equals(action) && args != null && args.length() > 0) {
            String mGroupId = "" + args.get(0);
            String mTopicId = "" + args.get(1);
            //跳转
            Intent intent = new Intent(mActivity, GroupTopicDetailActivity.class);
            // The arguments ["15", 7] become 15 and 7; text that is not a whole number throws
            // NumberFormatException out of execute.
            intent.putExtra(AppConstants.ACTIVITY_ID, Integer.parseInt(mGroupId));
            intent.putExtra(AppConstants.ACTIVITY_TYPE, Integer.parseInt(mTopicId));
            intent.putExtra("position", -1);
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
