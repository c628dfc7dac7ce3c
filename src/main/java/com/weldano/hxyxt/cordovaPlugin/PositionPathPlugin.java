/*
 * Starts the native position screen on request from the web view: showPosPath takes a position id
 * from the first argument and passes it to PositionPromoteActivity under "posId". initialize must
 * run first, because execute uses the activity it stores.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.app.Activity;
import android.content.Intent;

import com.weldano.hxyxt.study.activity.PositionPromoteActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

public class PositionPathPlugin extends CordovaPlugin {

	private Activity mActivity;

	@Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
		super.initialize(cordova, webView);
		mActivity = cordova.getActivity();
	}

	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) throws JSONException {
		boolean bool = false;
		if ("showPosPath".equals(action) && args != null && args.length() > 0) {
			Intent intent = new Intent(mActivity, PositionPromoteActivity.class);
			// getInt throws JSONException when the first element cannot be read as an int, so
			// nothing is started.
			intent.putExtra("posId", args.getInt(0));
			mActivity.startActivity(intent);
			bool = true;
		} else {
			bool = super.execute(action, args, callbackContext);
		}
		return bool;
	}
}
