/*
 * Loads a single 300x300 native express ad, renders it, and when rendering succeeds places its
 * view in a centred container added once over MainActivity's content. mTTAd holds the current ad,
 * and a new load destroys the previous one before replacing it. A click on the ad, or any dislike
 * reason chosen for it, empties the container, but the container stays attached so it can be
 * reused.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.unity.www.MainActivity;

import java.util.List;

import Tap.SDK.ad.Constant;
import Tap.SDK.ad.TTAdManagerHolder;

/**
 * 展示原生模板广告
 */
public class NativeExpressActivity extends Activity {
    public static FrameLayout mExpressContainer;
    public static TTNativeExpressAd mTTAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void loadExpressAd() {
        // The request asks for one ad, and only the first ad of the result is ever used.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(Constant.NativeExpress_ID).setAdCount(1)
                .setExpressViewAcceptedSize(300, 300).build();
        TTAdManagerHolder.get().createAdNative(MainActivity.activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("ContentValues", "NativeExpressAd --> onError: " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves the current ad and the container as they were.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // The previous ad is destroyed before it is replaced, so at most one loaded ad is
                // kept alive.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                // The ad's view reaches the screen only through onRenderSuccess below; a failed
                // render is logged and nothing is shown.
                mTTAd.render();
            }
        });
    }

    /**
     * Only the views are removed: mTTAd and the container stay in place, so the next successful
     * render reuses them.
     */
    public static void closeExpressAd() {
        if (mExpressContainer != null) {
            mExpressContainer.removeAllViews();
        }
    }

    public static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                closeExpressAd();
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "native render fail:" + code + ", " + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The container is created on the first successful render, at WRAP_CONTENT size
                // and centred; later renders reuse it. The test helper resets it to null so that a
                // new activity gets its own container.
                if (mExpressContainer == null) {
                    mExpressContainer = new FrameLayout(MainActivity.activity);
                    MainActivity.activity.addContentView(mExpressContainer, new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                }
                // The new ad replaces the one shown before.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        // Choosing any dislike reason takes the ad off the screen, while cancelling the dislike
        // leaves it shown.
        ad.setDislikeCallback(MainActivity.activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                closeExpressAd();
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
