/*
 * Turns integer ad requests into ad actions: sendAds records the request in AdsType and AdsIndex
 * and posts a Message whose what is an ADS_TYPE ordinal, and JniAdsHandler maps it back to the
 * enum and calls the matching oppen method, which hands off to the banner, native express, reward
 * or interstitial classes. adsInit must run before sendAds, because it sets the shared context and
 * creates the handler that sendAds posts to. All state is static and shared. oppenADS_NATIVEsmall
 * and oppenBannerqq reschedule themselves on the main looper, and nothing shown stops them.
 */
package sdk.maneger;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.unity.www.MainActivity;

import java.lang.ref.WeakReference;

public class AdsManager {
    public static final int MSG_TYPE_ADS = 0;
    public static Handler handler;
    public static Context context;
    public static ADS_TYPE AdsType = ADS_TYPE.ADS_OPEN_BANNER;
    public static int AdsIndex = -1;
    public static int showVedio = 1;
    public static boolean isShowBanner = true;
    public static boolean timebanner = true;
    public static boolean newchap = false;
    public static boolean isShowVideo = true;
    public static int timeID = 70000;
    public static boolean showicon = false;
    public static Boolean ishowNti = false;
    public static boolean IsjsShowVideo = false;
    public static int isShowChapde = 0;//插屏。
    public static boolean IsShowReaVideo = false;
    public static boolean IsshowIcon = true;


    public static boolean qpgg = false;

    /**
     * Runs on the looper of the thread that constructs it, which is whichever thread calls
     * adsInit.
     */
    public static class JniAdsHandler extends Handler {
        WeakReference<MainActivity> mActivity;

        JniAdsHandler(MainActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // msg.what is read as an ADS_TYPE ordinal. For example, sendAds(3, n) reaches
            // ADS_VIDEO and shows a reward video 100 ms later. A value outside 0 to 6 throws
            // ArrayIndexOutOfBoundsException here.
            switch (ADS_TYPE.values()[msg.what]) {
                case ADS_OPEN_BANNER:
                    oppenBanner();
                    break;
                case ADS_CLOSE_BANNER:
                    oppenCLOSE_BANNER();
                    break;
                case ADS_VIDEO:
                    oppenADS_VIDEO();
                    break;
                case ADS_FIVESTAR:
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);//"android.intent.action.VIEW"
                    // Builds a market: URI for this app's package so a store app opens its details
                    // page. When no app handles the intent, the exception is caught and only
                    // logged.
                    Uri content_url = Uri.parse("market://details?id=" + context.getPackageName());
                    intent.setData(content_url);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("2024----------", "ADS_FIVESTAR: no store app");
                    }
                    break;
                case ADS_PLAQUE:
                    oppenADS_PLAQUE();
                    break;
                case ADS_NATIVE:
                    oppenADS_NATIVE();
                    break;
                case ADS_CLOSE_NATIVE:
                    oppenADS_CLOSE_NATIVE();
                    break;

            }
        }
    }

    public static void playAds() {
    }

    /**
     * Creates the ad handler, preloads the interstitial and reward ads and starts the native ad cycle.
     */
    public static void adsInit() {
        context = MainActivity.activity;
        handler = new JniAdsHandler((MainActivity) context);
        MediationInterstitialFullActivity.loadInterstitialFullAd();
        MediationRewardActivity.loadRewardVideoAd();
        // The first native load runs 74.1 s after init. From then on oppenADS_NATIVEsmall repeats
        // itself every 67 s.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                oppenADS_NATIVEsmall();
            }
        }, 74100);

    }

    public static void oppenBanner() {
        Log.e("2024----------", "oppenBanner");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is checked when the 100 ms delay fires, not when the request arrives.
                // If it is false at that moment, the banner request is dropped.
                if (IsjsShowVideo) {
                    BannerExpressActivity.showBanner();
                }
            }
        }, 100);
    }

    /**
     * Toggles showicon while IsjsShowVideo is set, repeating every 100 seconds.
     */
    public static void oppenBannerqq() {
        Log.e("2024----------", "oppenBanner");
        // Flips showicon once per pass, and only while IsjsShowVideo is set.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (IsjsShowVideo) {
                    if (showicon) {
                        showicon = false;
                    } else {
                        showicon = true;
                    }
                }
            }
        }, 100);

        // Each call schedules the next one 100 s later. A second outside call starts a second,
        // independent chain.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                oppenBannerqq();

            }
        }, 100000);

    }


    public static void oppenCLOSE_BANNER() {
        BannerExpressActivity.closeBanner();
    }

    public static void oppenADS_PLAQUE() {
        Log.e("2024----------", "oppenADS_PLAQUE");
        // One request adds 2 to isShowChapde: one increment now and one when the delayed load
        // runs. Starting from 0, a single plaque request leaves it at 2.
        isShowChapde++;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                isShowChapde++;
                NativeExpressActivity.loadExpressAd();
            }
        }, 100);

    }

    public static void oppenADS_VIDEO() {
        Log.e("2024----------", "oppenADS_VIDEO");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                MediationRewardActivity.showRewardVideoAd();

            }
        }, 100);

    }

    public static void oppenADS_NATIVE() {
        NativeExpressActivity.loadExpressAd();
    }

    public static void oppenADS_Full_VIDEO() {
        Log.e("oppenADS_VIDEO", "1");
    }

    public static void oppenADS_NATIVEBig() {
    }

    public static void oppenADS_NATIVEsmall() {
        NativeExpressActivity.loadExpressAd();
        // Reschedules itself every 67 s with no stop condition, so a new native express load
        // starts on each pass.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                oppenADS_NATIVEsmall();
            }
        }, 67000);
    }

    public static void oppenADS_CLOSE_NATIVE() {
        NativeExpressActivity.closeExpressAd();
    }

    /**
     * The order of these constants is the integer protocol shared by sendAds and handleMessage.
     * Reordering or inserting a constant changes what every existing index means.
     */
    public enum ADS_TYPE {
        ADS_OPEN_BANNER,
        ADS_CLOSE_BANNER,
        ADS_PLAQUE,
        ADS_VIDEO,
        ADS_FIVESTAR,
        ADS_NATIVE,//开启native
        ADS_CLOSE_NATIVE,//关闭native
    }

    public static void sendAds(int index, int adsindex) {
        Message msg = new Message();
        msg.what = index;
        // Throws ArrayIndexOutOfBoundsException for a bad index before anything is posted. AdsType
        // and AdsIndex hold the latest request, and handleMessage does not read them.
        AdsType = ADS_TYPE.values()[index];
        AdsIndex = adsindex;
        // Throws NullPointerException if adsInit has not run yet.
        handler.sendMessage(msg);
    }

}
