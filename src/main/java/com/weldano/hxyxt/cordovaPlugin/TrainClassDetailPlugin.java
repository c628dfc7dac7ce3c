/*
 * Opens the training class detail screen: showTrainClassDetail takes the class id from the first
 * argument and passes it to TrainClassDetailActivity under AppConstants.ACTIVITY_ID. No result is
 * requested from the activity or sent back through the callback.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.app.Activity;
import android.content.Intent;

import com.weldano.hxyxt.train.TrainClassDetailActivity;
import com.weldano.hxyxt.utils.AppConstants;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

public class TrainClassDetailPlugin extends CordovaPlugin {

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
		if ("showTrainClassDetail".equals(action) && args != null
				&& args.length() > 0) {
			bool = true;
			Intent intent = new Intent(mActivity, TrainClassDetailActivity.class);
			// If the first element is not numeric, getInt throws JSONException before the activity
			// starts, and the exception leaves execute.
			intent.putExtra(AppConstants.ACTIVITY_ID, args.getInt(0));
			mActivity.startActivity(intent);
		} else {
			bool = super.execute(action, args, callbackContext);
		}
		return bool;
	}
}
