/*
 * Loads the server's position path page for the current user, built from the API base URL and the
 * token held in CoreConstants when onCreate runs.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.os.Bundle;

import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.core.utils.CoreConstants;

import org.apache.cordova.CordovaActivity;

/**
 * desc：职位晋升信息
 */

public class CordovaPositionPromoteActivity extends CordovaActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.loadUrl(ApiConstants.API_URL + "/interfaceapi/userintmgt/user!getPositionPathByUserId.action?token=" + CoreConstants.TOKEN);
    }
}
