/*
 * Hosts the Cordova web game and connects it to the U8 platform SDK. onCreate starts SDK init and
 * shows a splash. A successful init starts login, and a login or account switch loads launchUrl
 * with the token data as query parameters, then dismisses the splash three seconds later. The page
 * reaches onCommitRoleInfo, onPay and onLogout through GameSdkPlugin. Role info is kept in static
 * fields that onPay later reads for balance and VIP, so a role commit must come before a payment.
 * Most lifecycle callbacks are forwarded to U8SDK before the superclass runs.
 */
package com.dx.swzg;

import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.dx.interfaces.CordovaFunction;
import com.dx.view.SplashDialogFragment;
import com.u8.sdk.PayParams;
import com.u8.sdk.ProductQueryResult;
import com.u8.sdk.U8Order;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.base.U8Currency;
import com.u8.sdk.platform.U8ExitListener;
import com.u8.sdk.platform.U8InitListener;
import com.u8.sdk.platform.U8Platform;
import com.u8.sdk.verify.UToken;

import java.util.List;
import java.util.regex.Pattern;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends CordovaActivity
        implements View.OnClickListener, CordovaFunction {

    private static final String Tag = "MainActivity";

    /**
     * Shared by all instances and used only to schedule the delayed splash dismissal.
     */
    private static Handler mHandler = new Handler();

    /**
     * Replaced by each onCommitRoleInfo and onPay call with that call's Cordova callback.
     */
    public CallbackContext payCallback;

    /**
     * Role data from the latest onCommitRoleInfo, kept as strings. Being static, these outlive the
     * activity instance, and onPay takes balance and roleVip from here; before any commit they are
     * empty.
     */
    private static String roleName = "";
    private static String roleId = "";
    private static String roleLevel = "";
    private static String serverId = "";
    private static String serverName = "";
    private static String roleVip = "";
    private static String balance = "";
    private static String roleCreateTime = "";
    private static String eventType = "";

    private FragmentTransaction ft;
    private SplashDialogFragment splashDialog;

    /**
     * Asks the player to confirm leaving the game. The negative button only closes the dialog, and
     * only the positive button finishes the activity.
     */
    private void exitApp() {

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setMessage("您要退出游戏吗？");
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "不", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "是的", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 最后一步才是结束本Activity
                MainActivity.this.finish();
            }
        });
        alertDialog.show();
    }

    private void hideSplashWindow() {
        // splashDialog stays null until initSplashWindow runs, and onCreate calls initSdk first.
        if (splashDialog != null) {
            splashDialog.dismissDialog();
        }
    }

    /**
     * Shows the splash as a dialog fragment with a fade transition; show() commits the transaction
     * under the tag "df", and the splash stays up until hideSplashWindow dismisses it.
     */
    private void initSplashWindow() {
        splashDialog = new SplashDialogFragment();
        ft = getFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        splashDialog.show(ft, "df");
    }

    /**
     * True when value is an optional sign followed by digits only. Because the digit run may be
     * empty, "", "+" and "-" also match, which is why the caller checks for emptiness first. "123"
     * and "-5" match, "1.5" does not.
     */
    public static boolean isInteger(String value) {
        return Pattern.compile("^[-\\+]?[\\d]*$").matcher(value).matches();
    }

    public void initSdk() {
        // One listener handles every SDK event; page loads and SDK calls from its callbacks are
        // posted to the UI thread with runOnUiThread.
        U8Platform.getInstance().init(this, new U8InitListener() {

            @Override
            public void onDestroy() {
            }

            @Override
            public void onInitResult(int status, String msg) {
                Log.d("U8SDK", "init result.code:" + status + ";msg:" + msg);
                // Only status 1 goes on to login; any other result is just logged and the splash
                // stays up.
                if (status == 1) {
                    sdkLogin();
                }
            }

            @Override
            public void onLoginResult(int status, UToken token) {
                // Only status 4 loads the game; any other login result leaves the current page and
                // the splash as they are.
                if (status == 4) {
                    int userID = token.getUserID();
                    String sdkUserId = token.getSdkUserID();
                    String channelToken = token.getToken();
                    // With userID 42, sdkUserId "abc" and token "t" this gives launchUrl +
                    // "?channel=jnl&td_channelid=jnl_sgkcj&userId=42&sdkUserId=abc&token=t&appId=19".
                    String url = launchUrl + "?channel=jnl"
                            + "&td_channelid=jnl_sgkcj"
                            + "&userId=" + userID + "&sdkUserId=" + sdkUserId + "&token=" + channelToken
                            + "&appId=19";
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadUrl(url);
                        }
                    });
                    // The splash is dismissed 3000 ms after the load is posted, not when the page
                    // has finished loading.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideSplashWindow();
                        }
                    }, 3000);
                }
            }

            @Override
            public void onLogout() {
                // An SDK logout at once starts a new login, which sends the player back into the
                // login flow.
                sdkLogin();
            }

            @Override
            public void onPayResult(int status, String msg) {
                Log.d("U8SDK", "pay result. code:" + status + ";msg:" + msg);
            }

            @Override
            public void onProductQueryResult(List<ProductQueryResult> products) {
            }

            @Override
            public void onResult(int code, String msg) {
            }

            @Override
            public void onSinglePayResult(int status, U8Order order) {
            }

            @Override
            public void onSwitchAccount(UToken token) {
                // Builds and loads the same URL as a successful login but with no status check, so
                // every switch reloads the game with the new token.
                int userID = token.getUserID();
                String sdkUserId = token.getSdkUserID();
                String channelToken = token.getToken();
                String url = launchUrl + "?channel=jnl"
                        + "&td_channelid=jnl_sgkcj"
                        + "&userId=" + userID + "&sdkUserId=" + sdkUserId + "&token=" + channelToken
                        + "&appId=19";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadUrl(url);
                    }
                });
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideSplashWindow();
                    }
                }, 3000);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SDK is told before the superclass, as in most lifecycle overrides here.
        U8SDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCommitRoleInfo(JSONObject obj, CallbackContext callbackContext) {
        payCallback = callbackContext;
        try {
            roleName = obj.get("roleName").toString();
            roleId = obj.get("roleId").toString();
            roleLevel = obj.get("roleLevel").toString();
            serverId = obj.get("serverId").toString();
            serverName = obj.get("serverName").toString();
            roleVip = obj.get("roleVip").toString();
            balance = obj.get("roleBalence").toString();
            eventType = obj.get("eventType").toString();
            roleCreateTime = obj.get("roleCreateTime").toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // roleLevel and roleVip must be integer strings; otherwise Integer.parseInt throws
        // NumberFormatException outside any try block, and the exception leaves this method.
        int myRoleLevel = Integer.parseInt(roleLevel);
        int myRoleVip = Integer.parseInt(roleVip);

        // Keep only the first 10 digits (seconds) of the creation time
        if (!TextUtils.isEmpty(roleCreateTime) && isInteger(roleCreateTime)) {
            // A 13-digit millisecond value "1234567890123" becomes "1234567890". Values of 10
            // characters or fewer, and non-numeric ones, pass unchanged.
            if (roleCreateTime.length() > 10) {
                roleCreateTime = roleCreateTime.substring(0, 10);
            }
        }
        Log.d(Tag, roleCreateTime);

        // eventType "0", "1", "2", "3" and "5" map in order to data types 1 to 5. Any other value,
        // such as "4" or an empty string, keeps the default 1.
        int dataType = 1;
        if ("0".equals(eventType)) {
            dataType = 1;
        } else if ("1".equals(eventType)) {
            dataType = 2;
        } else if ("2".equals(eventType)) {
            dataType = 3;
        } else if ("3".equals(eventType)) {
            dataType = 4;
        } else if ("5".equals(eventType)) {
            dataType = 5;
        }

        // A parse failure here for balance, the creation time or serverId is caught and ignored,
        // so no data is submitted.
        try {
            UserExtraData data = new UserExtraData();
            data.setDataType(dataType);
            data.setMoneyNum(Integer.parseInt(balance));
            data.setRoleCreateTime(Long.parseLong(roleCreateTime));
            data.setRoleID(roleId);
            data.setRoleName(roleName);
            data.setRoleLevel("" + myRoleLevel);
            // Level-up time is the current time in whole seconds, the same unit as the trimmed
            // creation time.
            data.setRoleLevelUpTime(System.currentTimeMillis() / 1000L);
            data.setServerID(Integer.parseInt(serverId));
            data.setServerName(serverName);
            U8Platform.getInstance().submitExtraData(data);
        } catch (Exception e) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        U8SDK.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait orientation and the hidden navigation bar are set before the SDK and the splash
        // start.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // The SDK init starts before the splash is shown. hideSplashWindow tolerates splashDialog
        // not yet being set.
        initSdk();
        initSplashWindow();
    }

    @Override
    public void onDestroy() {
        U8SDK.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            U8Platform.getInstance().exitSDK(new U8ExitListener() {
                @Override
                public void onGameExit() {
                    exitApp();
                }
            });
        }
        return false;
    }

    @Override
    public void onLogout(JSONObject obj, CallbackContext callbackContext) {
        Log.d(Tag, "onLogout");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                U8Platform.getInstance().logout();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        U8SDK.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        U8SDK.getInstance().onPause();
        super.onPause();
    }

    @Override
    public void onPay(JSONObject obj, CallbackContext callbackContext) {
        Log.d(Tag, obj.toString());
        payCallback = callbackContext;

        String productId = "";
        String orderId = "";
        // These locals hide the static role fields of the same names, so the server and role
        // values here come from obj.
        String serverId = "";
        String serverName = "";
        String roleId = "";
        String roleName = "";
        String roleLevel = "";
        String productName = "";
        String productDesc = "";
        String nPrice = "";
        double price = 0;

        try {
            productId = obj.get("productId").toString();
            nPrice = obj.get("nPrice").toString();
            productName = obj.get("productName").toString();
            productDesc = obj.get("productDesc").toString();
            orderId = obj.get("orderId").toString();
            serverId = obj.get("serverId").toString();
            serverName = obj.get("serverName").toString();
            roleId = obj.get("roleId").toString();
            roleName = obj.get("roleName").toString();
            roleLevel = obj.get("roleLevel").toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d(Tag, "productId = " + productId);
        Log.d(Tag, "orderId = " + orderId);
        Log.d(Tag, "extraInfo = " + orderId);
        Log.d(Tag, "serverId = " + serverId);
        Log.d(Tag, "serverName = " + serverName);
        Log.d(Tag, "roleId = " + roleId);
        Log.d(Tag, "roleName = " + roleName);
        // nPrice must parse as a double, and balance and roleLevel as integers. A
        // NumberFormatException from these calls is not caught and ends the method before pay is
        // called.
        price = Double.parseDouble(nPrice);

        final PayParams payParams = new PayParams();

        payParams.setBuyNum(1); // 购买数量
        payParams.setCoinNum(Integer.parseInt(balance)); // 游戏币余额
        payParams.setExtension(orderId); // 游戏回调时需要的参数
        payParams.setPrice(price); // 商品价格
        payParams.setProductId(productId); // 商品ID
        payParams.setProductName(productName); // 商品名称
        payParams.setProductDesc(productDesc); // 商品描述

        payParams.setRoleId(roleId);
        payParams.setRoleLevel(Integer.parseInt(roleLevel));
        payParams.setRoleName(roleName);
        payParams.setServerId(serverId);
        payParams.setServerName(serverName);
        payParams.setVip(roleVip);
        payParams.setPayNotifyUrl("https://game-web.example/domain-account/jnl/deliver");
        payParams.setCurrency(U8Currency.USD);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                U8Platform.getInstance().pay(MainActivity.this, payParams);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        U8SDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        U8SDK.getInstance().onRestart();
        super.onRestart();
    }

    @Override
    protected void onResume() {
        U8SDK.getInstance().onResume();
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        U8SDK.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        U8SDK.getInstance().onStop();
        super.onStop();
    }

    /**
     * Posts the SDK login to the UI thread; it is called after a successful init and after every
     * SDK logout.
     */
    public void sdkLogin() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                U8Platform.getInstance().login(MainActivity.this);
            }
        });
    }

}
