/*
 * Application subclass on the U8 SDK base that keeps itself in a static field; getApplication
 * returns null until onCreate has run.
 */
package com.dx.swzg;

import com.u8.sdk.U8Application;

public class DxApplication extends U8Application {

    private static final String Tag = "DxApplication";

    private static DxApplication dxApplication;

    public static DxApplication getApplication() {
        return dxApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        dxApplication = this;
    }
}
