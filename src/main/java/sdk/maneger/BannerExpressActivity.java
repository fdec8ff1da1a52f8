/*
 * Loads express banner ads through the ad SDK and shows the rendered view in a RelativeLayout that
 * it adds, bottom-centred, to MainActivity.activity's content. showBanner creates the native
 * loader and calls loadExpressAd. That clears the container and requests one ad. On load, the
 * previous ad is destroyed, the first new one is kept, listeners are bound and rendering starts,
 * and onRenderSuccess puts the view in the container. All fields are static and shared between
 * calls, so the Activity lifecycle methods matter only if this class runs as an activity. A click
 * or a dislike choice empties the container.
 */
package sdk.maneger;

import Tap.SDK.ad.TTAdManagerHolder;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.unity.www.MainActivity;

import dialog.DislikeDialog;

import java.util.List;

public class BannerExpressActivity extends Activity {
    public static FrameLayout mExpressContainer;
    public static RelativeLayout mBannerContainerLayout;
    public static TTAdNative mTTAdNative;
    public static TTNativeExpressAd mTTAd;
    public static long startTime = 0;
    public static List<AdSizeModel> mBannerAdSizeModelList;
    public static boolean mHasShowDownloadActive;
    public static TTAdDislike mTTAdDislike;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTTSDKConfig();
    }

    /**
     * loadExpressAd needs mTTAdNative to be non-null, so this method or showBanner must run first.
     * showBanner recreates the loader on every call anyway.
     */
    public static void initTTSDKConfig() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(MainActivity.activity);
    }

    public static void showBanner() {
        //创建TTAdNative对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(MainActivity.activity);
        // Requests a banner with an accepted size of 600 by 60.
        loadExpressAd("YOUR_BANNER_CODE_ID", 600, 60);
    }

    public static void loadExpressAd(String codeId, int width, int height) {
        // A new banner replaces the one shown before.
        closeBanner();
        // Only one ad is asked for, and the load callback uses just the first element of the
        // result.
        mTTAdNative.loadBannerExpressAd(new AdSlot.Builder().setCodeId(codeId).setAdCount(1).
                setExpressViewAcceptedSize(width, height)
                .build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Failures are only logged, and nothing retries. Because loadExpressAd already
                // cleared the container, the banner area stays empty until the next successful
                // render.
                Log.e("ContentValues", "banner --> onError: " + code + ", " + message);

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result keeps the previous mTTAd, even though its view was
                // already removed. onClickShowBanner can still re-render it.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Destroys the previous ad before the reference is overwritten, so it is not left
                // alive once it can no longer be reached.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                // Asks the SDK to rotate the banner's content every 30000 ms, which is 30 s.
                mTTAd.setSlideIntervalTime(30000);
                bindAdListener(mTTAd);
                // Marks the start of rendering, so the render logs print the elapsed milliseconds.
                // For example, a success 250 ms later logs "render suc:250".
                startTime = System.currentTimeMillis();
                mTTAd.render();

            }
        });


    }

    public static void closeBanner() {
        if (mBannerContainerLayout != null) {
            mBannerContainerLayout.removeAllViews();
        }
    }

    public static void onClickShowBanner() {
        // Re-renders the last loaded ad; on success its view replaces what the container shows.
        if (mTTAd != null) {
            mTTAd.render();
        }
    }

    public static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                // A click removes the banner from the screen. The ad object stays in mTTAd.
                if (mBannerContainerLayout != null) {
                    mBannerContainerLayout.removeAllViews();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                //直接将view树容纳到你的容器内
                if (mBannerContainerLayout == null) {
                    // The container is created and attached only on the first successful render.
                    // Later renders reuse it, so the view is added to the activity once.
                    mBannerContainerLayout = new RelativeLayout(MainActivity.activity);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    MainActivity.activity.addContentView(mBannerContainerLayout, params);
                }
                // Each successful render shows its view alone, also when the same view is rendered
                // again; loadExpressAd, closeBanner, a click or a dislike clears the container.
                mBannerContainerLayout.removeAllViews();
                mBannerContainerLayout.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // Only download-type ads get a download listener. For any other interaction type, binding
        // ends here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Once any download reports progress this stays true for the rest of the process,
                // since nothing shown resets it.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;

                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    public static void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // The custom dialog is used only when the ad offers filter words. Without them the method
        // returns without setting any dislike handler. bindAdListener always passes false, so ads
        // it binds get the default style below.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(MainActivity.activity, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //当用户选择某一个不喜欢原因的时候，会回调该方法，并且关闭广告
                    mBannerContainerLayout.removeAllViews();

                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(MainActivity.activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Picking any dislike reason empties the container. The ad itself is not
                // destroyed.
                mBannerContainerLayout.removeAllViews();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad when the activity is destroyed, but the static field still points at it.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

    /**
     * Describes one banner size option: a display name, the accepted width and height, and the
     * code id to request with.
     */
    public static class AdSizeModel {
        public String adSizeName;
        public int width;
        public int height;
        public String codeId;

        public AdSizeModel(String adSizeName, int width, int height, String codeId) {
            this.adSizeName = adSizeName;
            this.width = width;
            this.height = height;
            this.codeId = codeId;
        }

    }
}
