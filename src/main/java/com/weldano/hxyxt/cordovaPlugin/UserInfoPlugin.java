/*
 * Gives JavaScript the token and API base URL held in static constants, through getToken,
 * getServiceUrl and getInfoDict. Each answers with a success callback, and getInfoDict bundles
 * both values. No activity is needed, so initialize is not overridden.
 */
package com.weldano.hxyxt.cordovaPlugin;

import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.core.utils.CoreConstants;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoPlugin extends CordovaPlugin {

	@Override
	public boolean execute(String action, String rawArgs,
			CallbackContext callbackContext) throws JSONException {
		boolean bool = false;
		if ("getToken".equals(action)) {
			bool = true;
			callbackContext.success(CoreConstants.TOKEN);
		} else if ("getServiceUrl".equals(action)) {
			bool = true;
			callbackContext.success(ApiConstants.API_URL);
		} else if ("getInfoDict".equals(action)) {
			bool = true;
			JSONObject jo = new JSONObject();
			// The constants are read at call time. A null value passed to JSONObject.put removes
			// the key instead of storing it.
			jo.put("token", CoreConstants.TOKEN);
			jo.put("baseUrl", ApiConstants.API_URL);
			callbackContext.success(jo);
		} else {
			bool = super.execute(action, rawArgs, callbackContext);
		}
		return bool;
	}
}
