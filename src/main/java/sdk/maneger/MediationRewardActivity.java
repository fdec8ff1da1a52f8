/*
 * Loads and shows reward videos through static state that the game's calls share.
 * loadRewardVideoAd sends a vertical, unmuted request with bid notification, and the load listener
 * stores the returned ad in mTTRewardVideoAd. showRewardVideoAd consumes that ad, and closing or
 * skipping it starts the next load. The class is never used as a real screen: onCreate does
 * nothing more, and every request and show goes through MainActivity.activity, which must already
 * be set.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.unity.www.MainActivity;

import Tap.SDK.ad.Constant;

/**
 * 展示激励视频广告
 */
public final class MediationRewardActivity extends Activity {

    /**
     * Holds at most one ad that is ready to show. It is null before the first load, after a show
     * and after a failed load.
     */
    public static TTRewardVideoAd mTTRewardVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void loadRewardVideoAd() {
        //创建激励视频广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constant.VIDEO_POSITION_ID) // 广告代码位ID
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).setBidNotify(true).build())
                .build();

        //创建广告请求对象
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(MainActivity.activity);
        // Both listener fields are rebuilt before each request, so they are never null when used.
        // The interaction listener is therefore set by the time a loaded ad is shown, because
        // every ad comes from a load.
        initListeners();
        adNative.loadRewardVideoAd(adSlot, mRewardVideoListener);
    }

    public static void showRewardVideoAd() {
        // With nothing loaded, this call starts a load; the video can only appear on a later call.
        if (mTTRewardVideoAd == null) {
            loadRewardVideoAd();
            return;
        }
        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardAdInteractionListener);
        mTTRewardVideoAd.showRewardVideoAd(MainActivity.activity);
        // A shown ad is used up: the next call shows the ad that its close or skip loads.
        mTTRewardVideoAd = null;
    }

    public static TTAdNative.RewardVideoAdListener mRewardVideoListener;
    public static TTRewardVideoAd.RewardAdInteractionListener mRewardAdInteractionListener;

    public static void initListeners() {
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // On an error the field keeps its value, which is null after a show, so the next
                // show call tries another load.
                Log.e("ContentValues", "RewardVideoAd --> onError: " + code + ", " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mTTRewardVideoAd = ad;
                Log.e("2024----------", "RewardVideoAd------ok");
            }

            @Override
            public void onRewardVideoCached() {
                //广告物料已缓存完毕
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // The cached callback stores the ad again as well, so whichever of the two
                // callbacks runs, the ad is available to the next show.
                mTTRewardVideoAd = ad;
            }
        };

        mRewardAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
                // Closing or skipping starts the next load, so a later show finds an ad ready.
                loadRewardVideoAd();
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
                // A skip starts its own load as well; the field ends up holding whichever ad
                // arrives last.
                loadRewardVideoAd();
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                // The reward result is only logged here: no reward is granted in this class.
                Log.e("2024----------", "RewardVideoAd------reward " + rewardVerify);
            }
        };
    }
}
