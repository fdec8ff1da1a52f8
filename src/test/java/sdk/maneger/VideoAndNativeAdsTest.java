/*
 * Tests the three ad classes directly, not through AdsManager: the interstitial and the reward
 * video each show once and then load a replacement, with no ad loaded they start a load, and the
 * native express container holds one ad at a time. Launch preloads an interstitial and a reward
 * video before each test, and logged idles the looper before counting log lines.
 */
package sdk.maneger;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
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

    /**
     * The looper runs first, so posted callbacks have logged before the count is made.
     */
    private static long logged(String tag, String message) {
        shadowOf(getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.startsWith(message)).count();
    }

    @Test
    public void interstitialShowsTheLoadedAdOnceAndLoadsTheNextAfterClose() {
        TTFullScreenVideoAd loaded = MediationInterstitialFullActivity.mTTFullScreenVideoAd;
        MediationInterstitialFullActivity.showInterstitialFullAd();
        // The first call uses up the preloaded ad, so the second call is expected not to show a
        // video.
        MediationInterstitialFullActivity.showInterstitialFullAd();
        assertEquals(1, logged("AdSdkStandIn", "full-screen video shown"));
        assertNotNull(MediationInterstitialFullActivity.mTTFullScreenVideoAd);
        // A different ad object here proves that a new load replaced the one that was shown.
        assertNotSame(loaded, MediationInterstitialFullActivity.mTTFullScreenVideoAd);
    }

    @Test
    public void interstitialWithNoneLoadedLoadsAndShowsTheBanner() {
        // Clearing the field forces the path with nothing loaded, which is expected both to load
        // an interstitial and to put a banner in its container.
        MediationInterstitialFullActivity.mTTFullScreenVideoAd = null;
        MediationInterstitialFullActivity.showInterstitialFullAd();
        assertEquals(0, logged("AdSdkStandIn", "full-screen video shown"));
        assertNotNull(MediationInterstitialFullActivity.mTTFullScreenVideoAd);
        assertEquals(1, BannerExpressActivity.mBannerContainerLayout.getChildCount());
    }

    @Test
    public void rewardVideoShowsOnceRewardsAndLoadsTheNextAfterClose() {
        TTRewardVideoAd loaded = MediationRewardActivity.mTTRewardVideoAd;
        MediationRewardActivity.showRewardVideoAd();
        // The first call sets the field to null after showing, so the second call only starts a
        // load.
        MediationRewardActivity.showRewardVideoAd();
        assertEquals(1, logged("AdSdkStandIn", "reward video shown"));
        // One show gives exactly one logged reward verification with a true result.
        assertEquals(1, logged("2024----------", "RewardVideoAd------reward true"));
        assertNotNull(MediationRewardActivity.mTTRewardVideoAd);
        assertNotSame(loaded, MediationRewardActivity.mTTRewardVideoAd);
    }

    @Test
    public void rewardVideoWithNoneLoadedStartsALoad() {
        MediationRewardActivity.mTTRewardVideoAd = null;
        MediationRewardActivity.showRewardVideoAd();
        assertEquals(0, logged("AdSdkStandIn", "reward video shown"));
        // The load started by the show completes while logged idles the looper.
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
        // The second load destroys the first ad, and its render replaces the view in the
        // container, which keeps exactly one child.
        assertNotSame(first, NativeExpressActivity.mExpressContainer.getChildAt(0));
    }
}
