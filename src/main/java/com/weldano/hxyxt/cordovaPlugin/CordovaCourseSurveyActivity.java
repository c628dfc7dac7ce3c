/*
 * Opens the bundled survey page for the course id in the ACTIVITY_ID extra, or -1 when it is
 * absent; id 12 loads the route questionSurvey/12/1/1.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.os.Bundle;

import com.weldano.hxyxt.utils.AppConstants;

import org.apache.cordova.CordovaActivity;

/**
 * desc：课程调查问卷
 */
public class CordovaCourseSurveyActivity extends CordovaActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int courseId = getIntent().getIntExtra(AppConstants.ACTIVITY_ID, -1);
        this.loadUrl("file:///android_asset/wwwteach/index.html#/questionSurvey/" + courseId + "/1/1");
    }
}
