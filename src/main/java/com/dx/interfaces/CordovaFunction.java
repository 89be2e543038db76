package com.dx.interfaces;

import org.apache.cordova.CallbackContext;
import org.json.JSONObject;

/**
 * The page's calls that GameSdkPlugin hands on to the activity.
 */
public interface CordovaFunction {

    void onCommitRoleInfo(JSONObject obj, CallbackContext callbackContext);

    void onPay(JSONObject obj, CallbackContext callbackContext);

    void onLogout(JSONObject obj, CallbackContext callbackContext);
}
