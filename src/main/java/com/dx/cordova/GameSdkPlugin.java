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

    public static MainActivity mainActivity;

    /**
     * Dispatches on the action name ignoring case. Returns true for every action, including
     * unknown ones, so Cordova never reports an invalid action.
     */
    public boolean execute(String str, JSONArray jSONArray, CallbackContext callbackContext) throws JSONException {
        JSONObject jSONObject = null;
        Log.d(this.Tag, str);
        if (str.equalsIgnoreCase("commitRoleInfo")) {
            str = jSONArray.getString(0);
            // An empty first argument leaves jSONObject null, and that null is passed on to
            // MainActivity.
            if (!TextUtils.isEmpty(str)) {
                jSONObject = new JSONObject(str);
                Log.d(this.Tag, "sendCon:" + jSONObject.toString());
            }
            mainActivity.onCommitRoleInfo(jSONObject, callbackContext);
        } else {
            if (str.equalsIgnoreCase("pay")) {
                str = jSONArray.getString(0);
                if (!TextUtils.isEmpty(str)) {
                    jSONObject = new JSONObject(str);
                    Log.d(this.Tag, "sendCon:" + jSONObject.toString());
                }
                mainActivity.onPay(jSONObject, callbackContext);
            } else {
                if (str.equalsIgnoreCase("logout")) {
                    Log.d(this.Tag, "mainActivity.onLogout");
                    mainActivity.onLogout(null, null);
                }
            }
        }
        return true;
    }

    public void initialize(CordovaInterface cordovaInterface, CordovaWebView cordovaWebView) {
        super.initialize(cordovaInterface, cordovaWebView);
        // execute uses this static field, so it depends on initialize having run first.
        mainActivity = (MainActivity) cordovaInterface.getActivity();
    }

}
