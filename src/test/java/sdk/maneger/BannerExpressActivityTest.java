/*
 * Exercises BannerExpressActivity on a freshly launched activity: showing, replacing and closing
 * the banner, clicks, both dislike paths, download ads and a failed load. Each show idles the main
 * looper so that the load and render callbacks finish before the test looks at
 * mBannerContainerLayout.
 */
package sdk.maneger;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import dialog.DislikeDialog;

@RunWith(RobolectricTestRunner.class)
public class BannerExpressActivityTest {
    @Before
    public void launch() {
        Launch.mainActivity();
    }

    private static ViewGroup showBanner() {
        BannerExpressActivity.showBanner();
        // Queued load and render callbacks run only when the looper idles, so the container is
        // filled only after this.
        shadowOf(getMainLooper()).idle();
        return BannerExpressActivity.mBannerContainerLayout;
    }

    /** Taps the banner's view: 0 is the ad, 1 its close control. */
    private static void tap(int child) {
        ((ViewGroup) BannerExpressActivity.mBannerContainerLayout.getChildAt(0)).getChildAt(child).performClick();
        // The idle runs whatever the click posted, such as removing the banner or showing a
        // dialog.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void showReplacesCloseRemovesAndClickShowShowsAgain() {
        ViewGroup container = showBanner();
        // The container is expected at the bottom of the screen, centred horizontally.
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
                ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        Object first = container.getChildAt(0);
        showBanner();
        assertEquals(1, container.getChildCount());
        // A second show replaces the banner instead of adding one beside it.
        assertNotSame(first, container.getChildAt(0));
        BannerExpressActivity.closeBanner();
        assertEquals(0, container.getChildCount());
        // The banner is shown twice after the close to check that repeated shows never stack: one
        // child each time.
        for (int shown = 0; shown < 2; shown++) {
            BannerExpressActivity.onClickShowBanner();
            shadowOf(getMainLooper()).idle();
            assertEquals(1, container.getChildCount());
        }
    }

    @Test
    public void clickRemovesTheBanner() {
        ViewGroup container = showBanner();
        tap(0);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void defaultDislikeChoiceRemovesTheBanner() {
        ViewGroup container = showBanner();
        tap(1);
        // The default path shows an AlertDialog, and choosing its first reason must remove the
        // banner.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void customDislikeListsTheFilterWordsAndChoosingOneRemovesTheBanner() {
        ViewGroup container = showBanner();
        // The words are read before the custom dialog is bound, to check later that every one of
        // them is listed.
        List<FilterWord> words = BannerExpressActivity.mTTAd.getDislikeInfo().getFilterWords();
        BannerExpressActivity.bindDislike(BannerExpressActivity.mTTAd, true);
        tap(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DislikeDialog);
        List<String> shown = Launch.texts(dialog.getWindow().getDecorView());
        words.forEach(word -> assertTrue(shown.contains(word.getName())));
        // Any listed word is expected to work, so the test picks the second rather than the first.
        Launch.find(dialog.getWindow().getDecorView(), words.get(1).getName()).performClick();
        assertEquals(0, container.getChildCount());
        assertFalse(dialog.isShowing());

        showBanner();
        // The list is cleared in place, which relies on getFilterWords returning the ad's own
        // list. With no words, tapping the close control must not open the custom dialog.
        BannerExpressActivity.mTTAd.getDislikeInfo().getFilterWords().clear();
        BannerExpressActivity.bindDislike(BannerExpressActivity.mTTAd, true);
        tap(1);
        assertFalse(ShadowDialog.getLatestDialog() instanceof DislikeDialog);
    }

    @Test
    public void downloadAdSetsDownloadActiveOnceItsDownloadStarts() {
        TTNativeExpressAd ad;
        // Loads are repeated until an ad of the download interaction type arrives; if none ever
        // arrives, the loop never ends.
        do {
            showBanner();
            ad = BannerExpressActivity.mTTAd;
        } while (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD);
        assertFalse(BannerExpressActivity.mHasShowDownloadActive);
        tap(0);
        assertTrue(BannerExpressActivity.mHasShowDownloadActive);
    }

    @Test
    public void loadWithNoCodeIdLogsTheErrorAndShowsNothing() {
        // An empty code id must end in a logged onError. Launch set the container to null, so it
        // still being null shows that nothing was ever rendered.
        BannerExpressActivity.loadExpressAd("", 600, 60);
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("ContentValues").stream().anyMatch(item -> item.msg.startsWith("banner --> onError: ")));
        assertEquals(null, BannerExpressActivity.mBannerContainerLayout);
    }
}
