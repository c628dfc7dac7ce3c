/*
 * Hands the saved search keyword to JavaScript: searchKey reads the string stored under
 * "cordova_searchkey" through SharedpreferencesUtil and sends it as the callback's success result.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.app.Activity;

import com.weldano.hxyxt.utils.util.SharedpreferencesUtil;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONException;

public class SearchKeyPlugin extends CordovaPlugin {

	private Activity mActivity;

	@Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
		super.initialize(cordova, webView);
		mActivity = cordova.getActivity();
	}

	@Override
	public boolean execute(String action, String rawArgs,
			CallbackContext callbackContext) throws JSONException {
		boolean bool = false;
		if ("searchKey".equals(action)) {
			bool = true;
			// The value is read again on every call, so the page gets whatever is stored at that
			// moment.
			String cordova_searchkey = SharedpreferencesUtil.readString(
					mActivity, "cordova_searchkey", "cordova_searchkey");
			callbackContext.success(cordova_searchkey);
		} else {
			bool = super.execute(action, rawArgs, callbackContext);
		}
		return bool;
	}
}
