package sdk.maneger;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The interstitial full-screen video, the reward video and the native express ad. */
@RunWith(RobolectricTestRunner.class)
public class VideoAndNativeAdsTest {
    @Before
    public void launch() {
        Launch.mainActivity();
    }

    private static boolean logged(String tag, String message) {
        shadowOf(getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.startsWith(message));
    }

    @Test
    public void interstitialShowsTheLoadedAdAndLoadsTheNextAfterClose() {
        TTFullScreenVideoAd loaded = MediationInterstitialFullActivity.mTTFullScreenVideoAd;
        MediationInterstitialFullActivity.showInterstitialFullAd();
        assertTrue(logged("AdSdkStandIn", "full-screen video shown"));
        assertNotNull(MediationInterstitialFullActivity.mTTFullScreenVideoAd);
        assertNotSame(loaded, MediationInterstitialFullActivity.mTTFullScreenVideoAd);
    }

    @Test
    public void interstitialWithNoneLoadedLoadsAndShowsTheBanner() {
        MediationInterstitialFullActivity.mTTFullScreenVideoAd = null;
        MediationInterstitialFullActivity.showInterstitialFullAd();
        assertFalse(logged("AdSdkStandIn", "full-screen video shown"));
        assertNotNull(MediationInterstitialFullActivity.mTTFullScreenVideoAd);
        assertEquals(1, BannerExpressActivity.mBannerContainerLayout.getChildCount());
    }

    @Test
    public void rewardVideoShowsRewardsAndLoadsTheNextAfterClose() {
        TTRewardVideoAd loaded = MediationRewardActivity.mTTRewardVideoAd;
        MediationRewardActivity.showRewardVideoAd();
        assertTrue(logged("AdSdkStandIn", "reward video shown"));
        assertTrue(logged("2024----------", "RewardVideoAd------reward true"));
        assertNotNull(MediationRewardActivity.mTTRewardVideoAd);
        assertNotSame(loaded, MediationRewardActivity.mTTRewardVideoAd);
    }

    @Test
    public void rewardVideoWithNoneLoadedStartsALoad() {
        MediationRewardActivity.mTTRewardVideoAd = null;
        MediationRewardActivity.showRewardVideoAd();
        assertFalse(logged("AdSdkStandIn", "reward video shown"));
        assertNotNull(MediationRewardActivity.mTTRewardVideoAd);
    }

    @Test
    public void nativeExpressShowsOneAdAndASecondLoadReplacesIt() {
        NativeExpressActivity.loadExpressAd();
        shadowOf(getMainLooper()).idle();
        View first = NativeExpressActivity.mExpressContainer.getChildAt(0);
        NativeExpressActivity.loadExpressAd();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, NativeExpressActivity.mExpressContainer.getChildCount());
        assertNotSame(first, NativeExpressActivity.mExpressContainer.getChildAt(0));
    }
}
