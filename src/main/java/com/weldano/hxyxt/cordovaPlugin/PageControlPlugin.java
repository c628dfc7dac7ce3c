/*
 * Lets the web page ask to close its activity. For dismissExistingController it finishes the host
 * activity only when that activity is not MainMenuActivity and the web view has no history to go
 * back to; both references come from initialize.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.app.Activity;

import com.weldano.hxyxt.main.MainMenuActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONException;

public class PageControlPlugin extends CordovaPlugin {
    private Activity mActivity;
    private CordovaWebView webView;

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        mActivity = cordova.getActivity();
        this.webView = webView;
    }


    /**
     * This overload receives the raw argument string, which this action ignores; true is returned
     * at once, before the closing check has run.
     */
    @Override
    public boolean execute(String action, String rawArgs, CallbackContext callbackContext) throws JSONException {
        if ("dismissExistingController".equals(action)) {
            // The web view is read on the UI thread, not the bridge thread this runs on.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!(mActivity instanceof MainMenuActivity) && !webView.canGoBack()) {
                            mActivity.finish();//关闭
                        }
                    } catch (Exception e) {
                        // Any failure in the check is printed and the activity stays open.
                        e.printStackTrace();
                    }
                }
            });
            return true;
        }
        return super.execute(action, rawArgs, callbackContext);
    }
}
