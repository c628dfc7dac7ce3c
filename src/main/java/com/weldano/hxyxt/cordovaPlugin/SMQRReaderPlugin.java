/*
 * Starts the QR scanning screen when the web view sends qrCodeReader, ignoring any arguments. The
 * scan outcome returns to the host activity's onActivityResult under request code 0.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.app.Activity;
import android.content.Intent;

import com.weldano.hxyxt.zxing.activity.CaptureActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONException;

public class SMQRReaderPlugin extends CordovaPlugin {

	private Activity mActivity;

	@Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
		super.initialize(cordova, webView);
		mActivity = cordova.getActivity();
	}

	@Override
	public void onResume(boolean multitasking) {
		super.onResume(multitasking);
	}

	/**
	 * Overriding the raw-string form lets qrCodeReader skip parsing rawArgs. Any other action
	 * falls to the base class, which parses the arguments into a JSONArray first.
	 */
	@Override
	public boolean execute(String action, String rawArgs,
			CallbackContext callbackContext) throws JSONException {
		boolean bool = false;
		if ("qrCodeReader".equals(action)) {
			bool = true;
			Intent intent = new Intent(mActivity, CaptureActivity.class);
			intent.putExtra("KEY_CAPTURE", 1);
			mActivity.startActivityForResult(intent, 0);
		} else {
			bool = super.execute(action, rawArgs, callbackContext);
		}
		return bool;
	}
}
