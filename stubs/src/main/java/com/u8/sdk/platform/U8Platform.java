/*
 * Stand-in for the U8 channel SDK (sign-in and billing service), which no package registry
 * serves. Only the members that the app calls; see README.md.
 */
package com.u8.sdk.platform;

import android.app.Activity;
import android.util.Log;

import com.u8.sdk.PayParams;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.verify.UToken;

import java.util.UUID;

/**
 * Signs in local guest accounts, each sign-in with a fresh session token. There is no billing
 * service here: every payment is answered unpaid.
 */
public class U8Platform {
    private static final String TAG = "U8SDK";
    private static final int INIT_SUCCESS = 1;
    private static final int LOGIN_SUCCESS = 4;
    private static final int PAY_FAIL = 11;
    private static final U8Platform INSTANCE = new U8Platform();

    private U8InitListener listener;
    private int userID = 1;

    public static U8Platform getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, U8InitListener listener) {
        this.listener = listener;
        listener.onInitResult(INIT_SUCCESS, "init success");
    }

    public void login(Activity activity) {
        listener.onLoginResult(LOGIN_SUCCESS, newSession());
    }

    public void logout() {
        Log.d(TAG, "logout guest" + userID);
        listener.onLogout();
    }

    /**
     * What the SDK's own account-switch screen does: signs in the next guest account.
     */
    public void switchAccount() {
        userID++;
        listener.onSwitchAccount(newSession());
    }

    public void pay(Activity activity, PayParams params) {
        Log.d(TAG, "pay " + params);
        listener.onPayResult(PAY_FAIL, "unpaid: no billing service for " + params.getProductName()
                + " at " + params.getPrice() + " " + params.getCurrency());
    }

    public void submitExtraData(UserExtraData data) {
        Log.d(TAG, "submitExtraData " + data);
    }

    /**
     * There is no exit screen here, so the exit is handed to the game.
     */
    public void exitSDK(U8ExitListener exitListener) {
        exitListener.onGameExit();
    }

    private UToken newSession() {
        String name = "guest" + userID;
        return new UToken(userID, name, name, name, UUID.randomUUID().toString(), "");
    }
}
