// Stand-in for the ad SDK (not served by any registry here): serves the app's ad loads on the main looper.
// A load before init, or with no code id, is answered with onError and loads nothing.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    public static final int ERROR_NOT_INITIALISED = 1;
    public static final int ERROR_NO_CODE_ID = 2;
    /** Counts the express ads served: every second one is a download ad, the others open a page. */
    private static int served;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd("banner", slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd("native express", slot, listener);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        main.post(() -> {
            if (refused(slot, "full-screen video", listener::onError)) {
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
            Log.i(TTAdSdk.TAG, "full-screen video loaded: " + slot.codeId + ", orientation " + slot.orientation
                    + ", " + slot.mediationAdSlot);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        main.post(() -> {
            if (refused(slot, "reward video", listener::onError)) {
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            Log.i(TTAdSdk.TAG, "reward video loaded: " + slot.codeId);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    private void loadExpressAd(String kind, AdSlot slot, NativeExpressAdListener listener) {
        // Answered on the next main-loop turn with no network request, unlike the real SDK, which
        // fetches ads and can fail on the network.
        main.post(() -> {
            if (refused(slot, kind, listener::onError)) {
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                // The type alternates by a static counter shared by all loads, so the first ad
                // ever served opens a page and the next is a download ad; the real SDK takes the
                // type from the served ad.
                int type = served++ % 2 == 0 ? TTAdConstant.INTERACTION_TYPE_BROWSER : TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
                ads.add(new TTNativeExpressAd(context, kind, slot, type));
            }
            Log.i(TTAdSdk.TAG, kind + " loaded: " + ads.size() + " ad(s) for " + slot.codeId);
            listener.onNativeExpressAdLoad(ads);
        });
    }

    private interface ErrorListener {
        void onError(int code, String message);
    }

    private static boolean refused(AdSlot slot, String kind, ErrorListener listener) {
        if (TTAdSdk.config == null) {
            Log.i(TTAdSdk.TAG, kind + " load refused: SDK not initialised");
            listener.onError(ERROR_NOT_INITIALISED, "SDK not initialised");
            return true;
        }
        if (slot.codeId == null || slot.codeId.isEmpty()) {
            Log.i(TTAdSdk.TAG, kind + " load refused: no code id");
            listener.onError(ERROR_NO_CODE_ID, "no code id");
            return true;
        }
        return false;
    }
}
