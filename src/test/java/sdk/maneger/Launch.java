/*
 * Gives the tests one way to start MainActivity and two helpers that search a view tree for text.
 * Static fields of the ad classes outlive a single test, so mainActivity puts them back to their
 * starting values before building a new activity. Otherwise, for example, a container left
 * attached to an earlier activity would be reused and never reach the new window.
 */
package sdk.maneger;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity.www.MainActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Launches MainActivity as Android does, after clearing the ad layer's static state of an earlier test. */
public final class Launch {
    private Launch() {
    }

    public static MainActivity mainActivity() {
        BannerExpressActivity.mBannerContainerLayout = null;
        BannerExpressActivity.mTTAd = null;
        BannerExpressActivity.mHasShowDownloadActive = false;
        NativeExpressActivity.mExpressContainer = null;
        NativeExpressActivity.mTTAd = null;
        MediationInterstitialFullActivity.mTTFullScreenVideoAd = null;
        MediationRewardActivity.mTTRewardVideoAd = null;
        AdsManager.isShowChapde = 0;
        AdsManager.IsjsShowVideo = false;
        AdsManager.showicon = false;
        // setup takes the activity through create, start and resume, so onCreate runs the SDK init
        // and the ad layer's start.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work that onCreate posted, such as the preload callbacks, so the caller
        // gets an activity whose first ads are already loaded.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** The first view in a tree that shows the given text. */
    public static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        // The search goes depth first in child order, and a view that is not a ViewGroup stops the
        // loop at once; with no match the result is null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts shown in a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Subclasses of TextView such as Button count as well, so the texts of buttons are listed
        // too.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
