// Stand-in for the ad SDK (not served by any registry here): a loaded express ad (banner or native).
// render() builds a plain view that names the ad; a tap on it is a click, its "X" runs the dislike.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

public class TTNativeExpressAd {
    private final Context context;
    private final String kind;
    private final AdSlot slot;
    private final int interactionType;
    /**
     * The same three reasons come with every ad, where the real SDK gets them with the served ad.
     */
    private final DislikeInfo dislikeInfo = new DislikeInfo(new ArrayList<>(Arrays.asList(
            new FilterWord("Not interested"), new FilterWord("Seen too often"), new FilterWord("Poor quality"))));
    private ExpressAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private Dialog dislikeDialog;
    private Activity dislikeActivity;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, String kind, AdSlot slot, int interactionType) {
        this.context = context;
        this.kind = kind;
        this.slot = slot;
        this.interactionType = interactionType;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /**
     * Only logged: no carousel rotates here, unlike the real banner.
     */
    public void setSlideIntervalTime(int intervalTime) {
        Log.i(TTAdSdk.TAG, kind + " slide interval " + intervalTime + " ms");
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public DislikeInfo getDislikeInfo() {
        return dislikeInfo;
    }

    public void setDislikeDialog(Dialog dialog) {
        dislikeDialog = dialog;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeActivity = activity;
        dislikeCallback = callback;
    }

    public void render() {
        LinearLayout view = new LinearLayout(context);
        view.setBackgroundColor(kind.equals("banner") ? 0xFF1565C0 : 0xFF2E7D32);
        float density = context.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new ViewGroup.LayoutParams(slot.width > 0 ? Math.round(slot.width * density) : ViewGroup.LayoutParams.WRAP_CONTENT,
                slot.height > 0 ? Math.round(slot.height * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setText(kind + " ad " + slot.codeId + " " + Math.round(slot.width) + "x" + Math.round(slot.height)
                + (interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD ? " (download)" : ""));
        label.setOnClickListener(v -> click(view));
        view.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        TextView close = new TextView(context);
        close.setBackgroundColor(0xFFE0E0E0);
        close.setTextColor(Color.BLACK);
        close.setText("X");
        close.setOnClickListener(v -> dislike());
        view.addView(close);
        Log.i(TTAdSdk.TAG, kind + " rendered: " + label.getText());
        ExpressAdInteractionListener rendered = listener;
        // onAdShow is never sent by this stub, though the real SDK reports it once the view is
        // shown.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (rendered != null) {
                rendered.onRenderSuccess(view, slot.width, slot.height);
            }
        });
    }

    private void click(View view) {
        Log.i(TTAdSdk.TAG, kind + " clicked: " + slot.codeId);
        if (listener != null) {
            listener.onAdClicked(view, interactionType);
        }
        if (interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD && downloadListener != null) {
            Log.i(TTAdSdk.TAG, kind + " download started: " + slot.codeId);
            // This one call with zero bytes is all that is sent; the real SDK reports progress,
            // pause, finish and install.
            downloadListener.onDownloadActive(0, 0, slot.codeId + ".apk", kind + " ad " + slot.codeId);
        }
    }

    private void dislike() {
        if (dislikeDialog != null) {
            Log.i(TTAdSdk.TAG, kind + " dislike: the app's dialog");
            dislikeDialog.show();
            return;
        }
        if (dislikeCallback == null) {
            return;
        }
        Log.i(TTAdSdk.TAG, kind + " dislike: the default list");
        TTAdDislike.DislikeInteractionCallback callback = dislikeCallback;
        String[] names = new String[dislikeInfo.getFilterWords().size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = dislikeInfo.getFilterWords().get(i).getName();
        }
        new AlertDialog.Builder(dislikeActivity)
                .setItems(names, (dialog, which) -> callback.onSelected(which, names[which], false))
                .setOnCancelListener(dialog -> callback.onCancel())
                .show();
        callback.onShow();
    }

    /**
     * Only drops the listeners and dialog; the real SDK also releases the ad's resources.
     */
    public void destroy() {
        Log.i(TTAdSdk.TAG, kind + " destroyed: " + slot.codeId);
        listener = null;
        downloadListener = null;
        dislikeDialog = null;
        dislikeCallback = null;
    }
}
