/*
 * Initialises the ad SDK with the media id and name from Constant and returns the SDK's ad manager
 * for other classes to create ad requests with; MainActivity calls init before the ad layer
 * starts.
 */
package Tap.SDK.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Initialises the ad SDK with the app's media id and name, and hands out its ad manager.
 */
public class TTAdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(Constant.your_media_id)
                .appName(Constant.your_media_name)
                .build());
    }
}
