/*
 * Lets the web page open the native question detail screen. For the showAskDetail action it builds
 * a question entity holding only the id from the first argument and hands it to IntentJumpUtil;
 * other actions go to the base class.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.app.Activity;

import com.weldano.hxyxt.model.app.ask.KnowQuestionEntity;
import com.weldano.hxyxt.utils.IntentJumpUtil;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 问答详情
 */

public class AskDetailsPlugin extends CordovaPlugin {
    /**
     * Set in initialize, which Cordova calls before any execute.
     */
    private Activity mActivity;


    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {

        if ("showAskDetail".equals(action) && args != null && args.length() > 0) {
            KnowQuestionEntity knowQuestionEntity = new KnowQuestionEntity();
            // getInt also accepts a numeric string such as "42"; a non-numeric value throws
            // JSONException.
            knowQuestionEntity.setKnowQuestionId(args.getInt(0));
            IntentJumpUtil.jumpAskInfoIntent(mActivity, knowQuestionEntity);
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
