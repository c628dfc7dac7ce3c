package com.weldano.hxyxt.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaBridge;
import org.apache.cordova.CordovaWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test helper: what a started CordovaActivity's web view loaded, and a plugin call made the way
 * cordova.js makes it, through the host's bridge and PluginManager.
 */
public final class CordovaHost {

    public static String url(CordovaActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        CordovaWebView appView = ReflectionHelpers.getField(screen, "appView");
        return shadowOf((WebView) appView.getView()).getLastLoadedUrl();
    }

    /**
     * Calls service.action with the JSON array args from the loaded page; returns the answer the
     * page receives, e.g. "15 S01 UserInfo1 sabc" (success), "F07" (invalid action), "F08" (JSON error).
     */
    public static String exec(CordovaActivity screen, String service, String action, String args) {
        String page = url(screen);
        CordovaWebView appView = ReflectionHelpers.getField(screen, "appView");
        CordovaBridge bridge = ReflectionHelpers.getField(appView.getEngine(), "bridge");
        String secret = bridge.promptOnJsPrompt(page, "", "gap_init:0");
        return bridge.promptOnJsPrompt(page, args, "gap:[" + secret + ",\"" + service + "\",\"" + action + "\",\"" + service + "1\"]");
    }
}
