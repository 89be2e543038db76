/*
 * Exercises the SDKModle singleton, which keeps the parsed init answer and user info across calls.
 * setSDKInfo accepts only answers whose state is 1, joins each relative URL onto Constant.HTTPURL
 * and reads the package list from a string that holds a JSON array. The user info is kept
 * alongside and is cleared with the SDK info. Each test starts from a cleared model because the
 * singleton carries state between tests. The last test checks WechatPayBean parsing and its
 * toString.
 */
package com.quavizo.sdk.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quavizo.sdk.Constant;
import com.quavizo.sdk.pay.wechat.WechatPayBean;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

public class SDKModleTest {

    /**
     * andspackagename is a string containing a JSON array, not a nested array, so the model must
     * parse it a second time.
     */
    private static final String INIT = "{\"state\":1,\"data\":{\"login_url\":\"user/login\",\"pay_url\":\"pay\","
            + "\"close_url\":\"close\",\"usercenter_url\":\"center\",\"gameid\":\"19\","
            + "\"andspackagename\":\"[\\\"com.a\\\",\\\"com.b\\\"]\"}}";

    private final SDKModle model = SDKModle.getInstance();

    @Before
    public void clear() {
        // Without this, an init answer stored by one test would show up in the next.
        model.clearSDKInfo();
    }

    @Test
    public void initAnswerIsStoredWithServerUrls() {
        model.setSDKInfo(INIT);
        assertTrue(model.isInit());
        SDKInfoBean info = model.getSDKInfo();
        assertEquals("19", info.getGameid());
        assertEquals(Constant.HTTPURL + "user/login", info.getLogin_url());
        assertEquals(Constant.HTTPURL + "pay", info.getPay_url());
        assertEquals(Constant.HTTPURL + "close", info.getClose_url());
        assertEquals(Constant.HTTPURL + "center", info.getUsercenter_url());
        assertEquals(Arrays.asList("com.a", "com.b"), info.getAppPackages());
    }

    @Test
    public void answersThatAreNotState1ChangeNothing() {
        // A first answer whose state is not 1 leaves the model uninitialised with no info.
        model.setSDKInfo(INIT.replace("\"state\":1", "\"state\":0"));
        assertFalse(model.isInit());
        assertNull(model.getSDKInfo());

        model.setSDKInfo(INIT);
        SDKInfoBean info = model.getSDKInfo();
        model.setSDKInfo("{\"state\":2,\"data\":{}}");
        model.setSDKInfo("not json");
        // A later answer with state 2 or a body that is not JSON keeps the earlier bean as the
        // same instance instead of clearing it.
        assertSame(info, model.getSDKInfo());
        assertTrue(model.isInit());
    }

    @Test
    public void malformedPackageListGivesNoPackages() {
        // A value that is not an array gives an empty list; it is not taken as one package and it
        // does not throw.
        model.setSDKInfo(INIT.replace("[\\\"com.a\\\",\\\"com.b\\\"]", "com.a"));
        assertEquals(Collections.emptyList(), model.getSDKInfo().getAppPackages());
    }

    @Test
    public void userInfoIsStoredAndClearedWithTheSdkInfo() {
        model.setSDKInfo(INIT);
        // The user fields are read from the answer's "data" object.
        model.setUserInfo("{\"state\":1,\"data\":{\"uid\":\"42\",\"username\":\"ann\",\"token\":\"t-1\"}}");
        ZqUserInfoBean user = model.getUserInfo();
        assertEquals("42", user.getUid());
        assertEquals("ann", user.getUsername());
        assertEquals("t-1", user.getToken());

        model.clearSDKInfo();
        assertNull(model.getUserInfo());
        assertNull(model.getSDKInfo());
        assertFalse(model.isInit());
    }

    @Test
    public void wechatPayAnswerIsParsedAndPrinted() throws Exception {
        WechatPayBean pay = WechatPayBean.parse(new JSONObject("{\"body\":\"gems\",\"merchantId\":\"m1\","
                + "\"nonce_str\":\"n\",\"out_trade_no\":\"o1\",\"sign\":\"s\",\"total_fee\":\"699\","
                + "\"wx_url\":\"weixin://pay\"}"));
        assertEquals("WechatPay{body='gems', merchantId='m1', nonce_str='n', out_trade_no='o1', sign='s', "
                + "sub_mch_notify_url='', total_fee='699', wx_url='weixin://pay'}", pay.toString());
        // A null object gives a bean whose fields are null.
        assertNull(WechatPayBean.parse(null).getBody());
    }
}
