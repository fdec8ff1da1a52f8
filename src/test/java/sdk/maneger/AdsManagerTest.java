/*
 * Drives AdsManager the way the game does, through sendAds with an ADS_TYPE ordinal. Each test
 * then runs the main looper and checks the texts in the window, the started intents or the ad
 * classes' static fields. Launch resets that shared static state before every test, so each test
 * starts from a fresh activity with the interstitial and reward video preloaded.
 */
package sdk.maneger;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.unity.www.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private MainActivity activity;

    @Before
    public void launch() {
        activity = Launch.mainActivity();
    }

    /**
     * All the commands are sent before a single one-second idle, so the commands of one call are
     * queued together; the second argument is always 0.
     */
    private String sendAds(AdsManager.ADS_TYPE... types) {
        for (AdsManager.ADS_TYPE type : types) {
            AdsManager.sendAds(type.ordinal(), 0);
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The texts are joined so that contains can match a whole line such as an ad's
        // description.
        return String.join("\n", Launch.texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void openAndCloseBanner() {
        // Launch resets IsjsShowVideo to false, and this test sets it to true before opening the
        // banner.
        AdsManager.IsjsShowVideo = true;
        assertTrue(sendAds(AdsManager.ADS_TYPE.ADS_OPEN_BANNER).contains("banner ad YOUR_BANNER_CODE_ID 600x60"));
        assertFalse(sendAds(AdsManager.ADS_TYPE.ADS_CLOSE_BANNER).contains("banner ad"));
    }

    @Test
    public void plaqueShowsTheNativeExpressAdAndCounts() {
        assertTrue(sendAds(AdsManager.ADS_TYPE.ADS_PLAQUE).contains("native express ad 969453304 300x300"));
        // The counter starts at 0 after Launch, and one plaque command is expected to leave it at
        // 2.
        assertEquals(2, AdsManager.isShowChapde);
    }

    @Test
    public void videoShowsTheRewardVideoAndLoadsTheNextAfterClose() {
        TTRewardVideoAd loaded = MediationRewardActivity.mTTRewardVideoAd;
        sendAds(AdsManager.ADS_TYPE.ADS_VIDEO);
        assertNotNull(MediationRewardActivity.mTTRewardVideoAd);
        assertNotSame(loaded, MediationRewardActivity.mTTRewardVideoAd);
    }

    @Test
    public void fiveStarOpensThisAppsMarketPageAndNeedsNoStoreApp() {
        sendAds(AdsManager.ADS_TYPE.ADS_FIVESTAR);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.elvovo.qqytdd.slklmn", intent.getDataString());
        // From here Robolectric throws when no activity resolves a started intent, so the second
        // send passes only if the market intent is sent without failing when no store app is
        // installed.
        shadowOf(activity.getApplication()).checkActivities(true);
        sendAds(AdsManager.ADS_TYPE.ADS_FIVESTAR);
    }

    @Test
    public void nativeShowsAndCloseNativeClears() {
        assertTrue(sendAds(AdsManager.ADS_TYPE.ADS_NATIVE).contains("native express ad 969453304 300x300"));
        sendAds(AdsManager.ADS_TYPE.ADS_CLOSE_NATIVE);
        // The container still exists after the close command and is only emptied.
        assertEquals(0, NativeExpressActivity.mExpressContainer.getChildCount());
    }

    @Test
    public void commandsSentBackToBackEachDoTheirOwn() {
        AdsManager.IsjsShowVideo = true;
        sendAds(AdsManager.ADS_TYPE.ADS_OPEN_BANNER);
        TTRewardVideoAd loaded = MediationRewardActivity.mTTRewardVideoAd;
        sendAds(AdsManager.ADS_TYPE.ADS_CLOSE_BANNER, AdsManager.ADS_TYPE.ADS_VIDEO);
        // The close and video commands share one batch, and both are expected to take effect.
        assertEquals(0, BannerExpressActivity.mBannerContainerLayout.getChildCount());
        assertNotSame(loaded, MediationRewardActivity.mTTRewardVideoAd);
    }

    @Test
    public void nativeAdCycleStartsAt74point1sThenEvery67s() {
        // Worked through: at 74000 ms no native ad has loaded yet; 100 ms later one is loaded and
        // shown, and 67 s after that a different ad has taken its place.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(74000));
        assertNull(NativeExpressActivity.mTTAd);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        TTNativeExpressAd first = NativeExpressActivity.mTTAd;
        assertNotNull(first);
        assertEquals(1, NativeExpressActivity.mExpressContainer.getChildCount());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(67));
        assertNotSame(first, NativeExpressActivity.mTTAd);
    }

    @Test
    public void bannerqqTogglesShowiconEvery100sOnlyWhileIsjsShowVideo() {
        // While IsjsShowVideo is false, the first second leaves showicon false. Once the flag is
        // set, it becomes true after 100 s and false again after another 100 s.
        AdsManager.oppenBannerqq();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(AdsManager.showicon);
        AdsManager.IsjsShowVideo = true;
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(100));
        assertTrue(AdsManager.showicon);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(100));
        assertFalse(AdsManager.showicon);
    }
}
