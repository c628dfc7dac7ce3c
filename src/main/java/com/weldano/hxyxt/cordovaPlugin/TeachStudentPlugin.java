/*
 * Opens CordovaTeachStudentActivity when the web view sends showMain, passing no extras and
 * returning nothing through the callback. Other actions are left to the base class.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.app.Activity;
import android.content.Intent;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

public class TeachStudentPlugin extends CordovaPlugin {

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
		// No argument check is made, because the launch needs no data from the page.
		if ("showMain".equals(action)) {
			bool = true;
			Intent intent = new Intent(mActivity,
					CordovaTeachStudentActivity.class);
			mActivity.startActivity(intent);
		} else {
			bool = super.execute(action, args, callbackContext);
		}
		return bool;
	}
}
