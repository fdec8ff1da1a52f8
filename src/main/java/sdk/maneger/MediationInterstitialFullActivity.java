/*
 * Keeps one preloaded full-screen video ad in a static field. loadInterstitialFullAd builds a
 * vertical, muted slot, recreates both listeners and starts a load, and the load and cached
 * callbacks store the ad. showInterstitialFullAd shows the stored ad and clears the field. A close
 * or a skip starts the next load, so the cycle runs load, show, close or skip, then load again. If
 * nothing is loaded when a show is requested, it starts a load and shows a banner instead.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.unity.www.MainActivity;

/**
 * 展示全屏视频广告
 */
public final class MediationInterstitialFullActivity extends Activity {

    public static TTFullScreenVideoAd mTTFullScreenVideoAd;
    public static String mMediaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void loadInterstitialFullAd() {
        //创建全屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_INTERSTITIAL_CODE_ID") // 广告代码位ID
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setVolume(0.7f).setBidNotify(true).build())
                .build();

        //创建广告请求对象
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(MainActivity.activity);
        // The listeners must exist before the request is made, because the load call passes
        // mFullScreenVideoListener. Each load replaces both listener objects.
        initListeners();
        adNative.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener);
    }

    public static void showInterstitialFullAd() {
        // With no ad ready, the call only triggers a load and falls back to a banner. The
        // full-screen ad appears only on a later call, after a load has finished.
        if (mTTFullScreenVideoAd == null) {
            loadInterstitialFullAd();
            BannerExpressActivity.showBanner();
            return;
        }
        // The interaction listener is attached just before showing, so its close and skip
        // callbacks start the reload.
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        mTTFullScreenVideoAd.showFullScreenVideoAd(MainActivity.activity);
        // A shown ad is used up: the next call shows the ad that its close or skip loads.
        mTTFullScreenVideoAd = null;

    }

    public static TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;

    public static void initListeners() {
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Errors are only logged, and the stored ad is left as it was. A load is started
                // again only by the next show call with no ad, or by a close or skip.
                Log.e("ContentValues", "FullScreenVideoAdList --> onError: " + code + ", " + message);
                Log.e("2024----------", "NativeExpressAd------no" + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mTTFullScreenVideoAd = ad;
                Log.e("2024----------", "NativeExpressAd------ok");
            }

            @Override
            public void onFullScreenVideoCached() {
                //广告物料已缓存完毕
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // Both the load callback and this cached callback store the ad, so one load can
                // set the field twice, with the cached one last.
                mTTFullScreenVideoAd = ad;
                Log.e("2024----------", "NativeExpressAd------ok");
            }
        };

        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
                // Closing the ad preloads the next one. Without this, the next show would find the
                // field null and fall back to the banner path.
                loadInterstitialFullAd();
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
                // A skip reloads as well, because the shown ad was already cleared from the field.
                loadInterstitialFullAd();
            }
        };
    }
}
