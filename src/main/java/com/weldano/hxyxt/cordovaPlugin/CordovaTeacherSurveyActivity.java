/*
 * Opens the bundled survey page for the training id in the ACTIVITY_ID extra, or -1 when it is
 * absent, with the route suffix 2/2; id 8 loads questionSurvey/8/2/2.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.os.Bundle;

import com.weldano.hxyxt.utils.AppConstants;

import org.apache.cordova.CordovaActivity;

/**
 * desc：教学测评问卷调查
 */
public class CordovaTeacherSurveyActivity extends CordovaActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       int trainingId = getIntent().getIntExtra(AppConstants.ACTIVITY_ID, -1);
        this.loadUrl("file:///android_asset/wwwteach/index.html#/questionSurvey/" + trainingId + "/2/2");
    }
}
