/*
 * Process-wide setup: multidex is installed when the base context attaches, then onCreate
 * initializes image loading, the debug switch and the SDK manager. With the debug switch on, SDK
 * debug mode and verbose ad logging are also turned on.
 */
package com.elsabex.editor2x;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.mopub.common.logging.MoPubLog;

import lib.app.main.config.DebugSwitch;
import lib.sdk.core.SdkManager;

public class App extends Application {

    public static App instance;
    /**
     * Assigned in onCreate on both branches; activities use it for banners and teardown, so it is
     * null until onCreate has run.
     */
    public static SdkManager manager;
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Fresco.initialize(getApplicationContext());
        DebugSwitch.init(this);
        if (DebugSwitch.isEnabled()) {

            SdkManager.setDebug(true);
            manager = SdkManager.init(this, "YOUR_SDK_KEY");
            MoPubLog.setLogLevel(MoPubLog.LogLevel.DEBUG);

        }else{
            manager = SdkManager.init(this, "YOUR_SDK_KEY");
        }



        AudienceNetworkAds.isInAdsProcess(this);
    }


}
