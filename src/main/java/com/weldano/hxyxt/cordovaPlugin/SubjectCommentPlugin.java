/*
 * Opens the shared comment screen for a subject when the web view sends showSubjectComment. The id
 * from the first argument, the fixed type code "S" and a localized title are passed to
 * PublicCommentActivity under AppConstants keys.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.app.Activity;
import android.content.Intent;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.main.PublicCommentActivity;
import com.weldano.hxyxt.utils.AppConstants;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

public class SubjectCommentPlugin extends CordovaPlugin {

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
		// A null or empty argument list skips the launch and falls to the base class.
		if ("showSubjectComment".equals(action) && args != null
				&& args.length() > 0) {
			bool = true;
			Intent intent = new Intent(mActivity, PublicCommentActivity.class);
			intent.putExtra(AppConstants.ACTIVITY_ID, args.getInt(0));
			intent.putExtra(AppConstants.ACTIVITY_TYPE, "S");
			// The title is looked up from a string resource through the activity, so it follows
			// the device's current language.
			intent.putExtra(AppConstants.ACTIVITY_TITLE,
					mActivity.getString(R.string.subject_comment_title));
			mActivity.startActivity(intent);
		} else {
			bool = super.execute(action, args, callbackContext);
		}
		return bool;
	}
}
