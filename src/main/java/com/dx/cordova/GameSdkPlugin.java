/*
 * Cordova bridge that passes calls from the web page to MainActivity. initialize stores the
 * hosting activity in a static field. execute then matches the action name case-insensitively.
 * commitRoleInfo and pay parse their first argument as JSON and hand it on with the callback, and
 * logout calls onLogout with nulls.
 */
package com.dx.cordova;

import android.text.TextUtils;
import android.util.Log;

import com.dx.swzg.MainActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameSdkPlugin extends CordovaPlugin {

    private final String Tag = "GameSdkPlugin";

    /**
     * Static, so it holds the activity that initialize saw last; execute relies on initialize
     * having run first.
     */
    public static MainActivity mainActivity;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        JSONObject jsonObject = null;
        Log.d(Tag, action);
        if (action.equalsIgnoreCase("commitRoleInfo")) {
            String json = args.getString(0);
            // An empty first argument leaves jsonObject null, and that null is passed on to
            // MainActivity.
            if (!TextUtils.isEmpty(json)) {
                jsonObject = new JSONObject(json);
                Log.d(Tag, "sendCon:" + jsonObject.toString());
            }
            mainActivity.onCommitRoleInfo(jsonObject, callbackContext);
        } else {
            if (action.equalsIgnoreCase("pay")) {
                String json = args.getString(0);
                if (!TextUtils.isEmpty(json)) {
                    jsonObject = new JSONObject(json);
                    Log.d(Tag, "sendCon:" + jsonObject.toString());
                }
                mainActivity.onPay(jsonObject, callbackContext);
            } else {
                if (action.equalsIgnoreCase("logout")) {
                    Log.d(Tag, "mainActivity.onLogout");
                    mainActivity.onLogout(null, null);
                }
            }
        }
        return true;
    }

    @Override
    public void initialize(CordovaInterface cordovaInterface, CordovaWebView cordovaWebView) {
        super.initialize(cordovaInterface, cordovaWebView);
        mainActivity = (MainActivity) cordovaInterface.getActivity();
    }

}
