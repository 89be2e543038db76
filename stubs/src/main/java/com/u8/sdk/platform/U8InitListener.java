/*
 * Stand-in for the U8 channel SDK (sign-in and billing service), which no package registry
 * serves. Only the members that the app calls; see README.md.
 */
package com.u8.sdk.platform;

import com.u8.sdk.ProductQueryResult;
import com.u8.sdk.U8Order;
import com.u8.sdk.verify.UToken;

import java.util.List;

public interface U8InitListener {

    void onDestroy();

    void onInitResult(int status, String msg);

    void onLoginResult(int status, UToken token);

    void onLogout();

    void onPayResult(int status, String msg);

    void onProductQueryResult(List<ProductQueryResult> products);

    void onResult(int code, String msg);

    void onSinglePayResult(int status, U8Order order);

    void onSwitchAccount(UToken token);
}
