// Stand-in for the ad SDK (not served by any registry here): init keeps the config, and the ad manager serves loads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    static final String TAG = "AdSdkStandIn";
    static TTAdConfig config;
    private static final TTAdManager manager = new TTAdManager();

    /**
     * The context is unused here; the real SDK needs it.
     */
    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        Log.i(TAG, "init appId=" + adConfig.appId + " appName=" + adConfig.appName);
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
