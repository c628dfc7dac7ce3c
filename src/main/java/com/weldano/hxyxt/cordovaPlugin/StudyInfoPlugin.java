/*
 * Opens the native course detail screen from JavaScript: showStudyInfo wraps the course id from
 * the first argument in a CourseEntity and hands it to StudyInfoActivity under the "Course" extra.
 * It launches with request code 1, so the result returns to the host activity's onActivityResult.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.app.Activity;
import android.content.Intent;

import com.weldano.hxyxt.model.app.study.CourseEntity;
import com.weldano.hxyxt.study.StudyInfoActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

public class StudyInfoPlugin extends CordovaPlugin {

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
		if ("showStudyInfo".equals(action) && args != null && args.length() > 0) {
			bool = true;
			// Only the id is set on the entity, so StudyInfoActivity gets no other course fields
			// from this path.
			CourseEntity mCourseEntity = new CourseEntity();
			mCourseEntity.setCourseId(args.getInt(0));
			Intent intent = new Intent(mActivity, StudyInfoActivity.class);
			intent.putExtra("Course", mCourseEntity);
			mActivity.startActivityForResult(intent, 1);
		} else {
			bool = super.execute(action, args, callbackContext);
		}
		return bool;
	}
}
