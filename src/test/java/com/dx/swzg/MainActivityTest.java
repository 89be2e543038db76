/*
 * Drives MainActivity under Robolectric and checks it from outside: the URL loaded in its WebView,
 * the splash fragment, the quit dialog, and the log lines that the U8 platform calls write under
 * tag U8SDK. Page calls go in as Cordova plugin actions through page(), and logs() picks out the
 * matching log lines, so each assertion reads what the activity passed on to the platform. start()
 * builds a fresh activity for each test after emptying the log, and stop() destroys it unless the
 * test already has. Some checks depend on call order: pay reads balance and vip from an earlier
 * commitRoleInfo.
 */
package com.dx.swzg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.u8.sdk.platform.U8Platform;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.cordova.CordovaWebViewEngine;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Every value is a JSON string, even the numbers; eventType "2" is expected to become dataType
     * 3, and roleCreateTime 1700000000123 is expected to arrive as 1700000000.
     */
    private static final String ROLE = "{\"roleName\":\"Hero\",\"roleId\":\"r7\",\"roleLevel\":\"12\","
            + "\"serverId\":\"3\",\"serverName\":\"S3\",\"roleVip\":\"2\",\"roleBalence\":\"500\","
            + "\"eventType\":\"2\",\"roleCreateTime\":\"1700000000123\"}";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // The log is emptied before setup, so the onStart and onResume lines from this activity
        // stay in, but nothing from earlier tests does.
        ShadowLog.clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stop() {
        // lifecycleReachesTheSdk already destroys the activity itself, so it is not destroyed a
        // second time here.
        if (!activity.isDestroyed()) {
            controller.destroy();
        }
    }

    private WebView webView() {
        // The activity must give its WebView the id 100, or every helper that reads the page
        // fails.
        return (WebView) activity.findViewById(100);
    }

    private String pageUrl() {
        // The URL comes from the most recent load, so a reload after logout or an account switch
        // replaces it.
        return shadowOf(webView()).getLastLoadedUrl();
    }

    /** The path of a page call through Cordova's JS bridge. */
    private void page(String action, String json) {
        ((CordovaWebViewEngine.EngineView) webView()).getCordovaWebView().getPluginManager()
                .exec("GameSdkPlugin", action, "GameSdkPlugin1", new JSONArray().put(json).toString());
    }

    /**
     * Matching is by prefix, so logs("pay") catches both the "pay PayParams" line and the "pay
     * result" line.
     */
    private List<String> logs(String prefix) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("U8SDK")) {
            if (item.msg.startsWith(prefix)) {
                found.add(item.msg);
            }
        }
        return found;
    }

    @Test
    public void startSignsInAndLoadsThePageBehindTheSplash() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DxApplication);
        assertSame(RuntimeEnvironment.getApplication(), DxApplication.getApplication());
        // The URL must carry a numeric userId, an sdkUserId of guest plus digits, a 36-character
        // hex-and-dash session token and appId 19.
        assertTrue(pageUrl(), pageUrl().matches("https://game-web\\.example/\\?channel=jnl&td_channelid=jnl_sgkcj"
                + "&userId=\\d+&sdkUserId=guest\\d+&token=[0-9a-f-]{36}&appId=19"));

        // The splash is looked up by the fragment tag "df".
        DialogFragment splash = (DialogFragment) activity.getFragmentManager().findFragmentByTag("df");
        assertTrue(splash.getDialog().isShowing());
        // At 2900 ms the splash is still up, and 100 ms later it is gone, so it must close at 3000
        // ms after setup.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertTrue(splash.getDialog().isShowing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(splash.isAdded());
    }

    @Test
    public void commitRoleInfoSubmitsExtraData() {
        // now is in seconds, which is the unit roleLevelUpTime is expected in.
        long now = System.currentTimeMillis() / 1000L;
        page("commitRoleInfo", ROLE);
        String data = logs("submitExtraData").get(0);
        assertTrue(data, data.startsWith("submitExtraData UserExtraData{dataType=3, moneyNum=500, "
                + "roleCreateTime=1700000000, roleID=r7, roleName=Hero, roleLevel=12, roleLevelUpTime="));
        assertTrue(data, data.endsWith(", serverID=3, serverName=S3}"));
        long levelUp = Long.parseLong(data.replaceAll(".*roleLevelUpTime=(\\d+).*", "$1"));
        // The level-up time must be the current second or at most one second later, which allows
        // for the clock ticking during the call.
        assertTrue(levelUp - now <= 1 && levelUp >= now);

        // eventType "4" is expected to map to dataType 1.
        page("commitRoleInfo", ROLE.replace("\"eventType\":\"2\"", "\"eventType\":\"4\""));
        assertTrue(logs("submitExtraData").get(1).contains("dataType=1,"));
    }

    @Test
    public void payHandsTheOrderToTheSdkWhichAnswersUnpaid() {
        // The role is committed first because pay takes coinNum (500) and vip (2) from it rather
        // than from the pay call.
        page("commitRoleInfo", ROLE);
        page("pay", "{\"productId\":\"p60\",\"nPrice\":\"6.99\",\"productName\":\"60 gems\","
                + "\"productDesc\":\"gems\",\"orderId\":\"o1\",\"serverId\":\"3\",\"serverName\":\"S3\","
                + "\"roleId\":\"r7\",\"roleName\":\"Hero\",\"roleLevel\":\"12\"}");
        String pay = logs("pay PayParams").get(0);
        // orderId o1 becomes the extension, buyNum is always 1, the notify URL is a fixed address
        // on the game site and the currency is USD.
        assertEquals("pay PayParams{buyNum=1, coinNum=500, extension=o1, price=6.99, productId=p60, "
                + "productName=60 gems, productDesc=gems, roleId=r7, roleLevel=12, roleName=Hero, serverId=3, "
                + "serverName=S3, vip=2, payNotifyUrl=https://game-web.example/domain-account/jnl/deliver, "
                + "currency=USD}", pay);
        String result = logs("pay result").get(0);
        // The platform answers every payment unpaid, so only the message form is checked: any
        // numeric code, then a text naming the product, price and currency.
        assertTrue(result, result.matches("pay result\\. code:\\d+;msg:unpaid.*60 gems at 6\\.99 USD"));
    }

    @Test
    public void logoutSignsInAgainAndReloadsThePage() {
        String before = pageUrl();
        page("logout", "");
        assertEquals(1, logs("logout").size());
        assertNotEquals(before, pageUrl());
        // Logout signs the same guest in again, so only the token may change; userId and
        // everything else stay the same.
        assertEquals(before.replaceAll("token=[^&]*", ""), pageUrl().replaceAll("token=[^&]*", ""));
    }

    @Test
    public void accountSwitchReloadsThePageWithTheNewAccount() {
        String before = pageUrl();
        // This is the same singleton that the activity registered its listener with, so the switch
        // reaches the activity.
        U8Platform.getInstance().switchAccount();
        String after = pageUrl();
        assertNotEquals(before.replaceAll(".*userId=(\\d+).*", "$1"), after.replaceAll(".*userId=(\\d+).*", "$1"));
        // The backreference requires sdkUserId to be "guest" followed by the same number as
        // userId.
        assertTrue(after, after.matches(".*&userId=(\\d+)&sdkUserId=guest\\1&token=[0-9a-f-]{36}&appId=19"));
    }

    @Test
    public void backAsksToQuitAndOnlyYesFinishes() {
        // The clock is run past the 3000 ms splash, so the splash is closed before the back key is
        // sent.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // No must only close the dialog; the activity keeps running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Yes passes through the platform's exit call, which hands the exit back to the game, and
        // that must finish the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheSdk() {
        controller.pause().stop().restart().start().resume();
        controller.newIntent(new Intent("again"));
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // The result callbacks are called directly, so the log lines carry these request codes, 7
        // and 8.
        activity.onActivityResult(7, 0, null);
        activity.onRequestPermissionsResult(8, new String[] {"p"}, new int[] {0});
        controller.pause().stop().destroy();
        for (String call : new String[] {"onStart", "onResume", "onPause", "onStop", "onRestart", "onNewIntent",
                "onConfigurationChanged", "onActivityResult 7", "onRequestPermissionResult 8", "onDestroy"}) {
            assertFalse(call, logs(call).isEmpty());
        }
    }

    @Test
    public void pageErrorsLeaveTheAppRunning() {
        String url = pageUrl();
        // A non-numeric balance, an empty argument and an unknown action must each be dropped
        // without reaching the platform, without reloading the page and without finishing the
        // activity.
        page("commitRoleInfo", ROLE.replace("\"500\"", "\"lots\""));
        page("commitRoleInfo", "");
        page("pay", "");
        page("share", "{}");
        assertTrue(logs("submitExtraData").isEmpty());
        assertTrue(logs("pay").isEmpty());
        assertEquals(url, pageUrl());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void isIntegerTakesOptionallySignedDigits() {
        assertTrue(MainActivity.isInteger("1700000000123"));
        assertTrue(MainActivity.isInteger("-5"));
        // The empty string counts as an integer, so this check alone does not reject missing
        // values.
        assertTrue(MainActivity.isInteger(""));
        assertFalse(MainActivity.isInteger("12.5"));
    }
}
