// Stand-in for the ad SDK (not served by any registry here): a loaded full-screen video. Showing it plays
// no video: it reports show, completion and close on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTFullScreenVideoAd {
    private final AdSlot slot;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        Log.i(TTAdSdk.TAG, "full-screen video shown: " + slot.codeId);
        FullScreenVideoAdInteractionListener shown = listener;
        // onSkippedVideo and onAdVideoBarClick are never sent here, though the real SDK sends them
        // on a skip or a tap.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shown != null) {
                shown.onAdShow();
                shown.onVideoComplete();
                shown.onAdClose();
            }
        });
    }
}
