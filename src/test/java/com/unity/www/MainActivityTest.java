/*
 * Checks that a launch initialises the SDK with Constant's id and name, as seen in the line logged
 * under the tag AdSdkStandIn, and that it leaves an interstitial and a reward video ready to show.
 */
package com.unity.www;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import Tap.SDK.ad.Constant;
import sdk.maneger.Launch;
import sdk.maneger.MediationInterstitialFullActivity;
import sdk.maneger.MediationRewardActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchInitialisesTheSdkAndPreloadsInterstitialAndRewardVideo() {
        Launch.mainActivity();

        assertTrue(ShadowLog.getLogsForTag("AdSdkStandIn").stream().anyMatch(item -> item.msg.equals(
                "init appId=" + Constant.your_media_id + " appName=" + Constant.your_media_name)));
        // Launch clears both fields before starting the activity, so a value here can only come
        // from loads made during the launch.
        assertNotNull(MediationInterstitialFullActivity.mTTFullScreenVideoAd);
        assertNotNull(MediationRewardActivity.mTTRewardVideoAd);
    }
}
