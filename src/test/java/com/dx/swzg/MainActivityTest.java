package com.dx.swzg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stop() {
        controller.destroy();
    }

    private WebView webView() {
        return (WebView) activity.findViewById(100);
    }

    @Test
    public void startSignsInAndLoadsThePageBehindTheSplash() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DxApplication);
        assertSame(RuntimeEnvironment.getApplication(), DxApplication.getApplication());
        String url = shadowOf(webView()).getLastLoadedUrl();
        assertTrue(url, url.matches("https://game-web\\.example/\\?channel=jnl&td_channelid=jnl_sgkcj"
                + "&userId=\\d+&sdkUserId=guest\\d+&token=[0-9a-f-]{36}&appId=19"));

        DialogFragment splash = (DialogFragment) activity.getFragmentManager().findFragmentByTag("df");
        assertNotNull(splash);
        assertTrue(splash.getDialog().isShowing());
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(splash.getDialog() != null && splash.getDialog().isShowing());
    }
}
