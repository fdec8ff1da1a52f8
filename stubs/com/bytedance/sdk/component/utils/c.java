// Stand-in for the ad SDK's own handler class (not served by any registry here): a Handler on the
// given Looper that hands each message to its callback.
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class c extends Handler {
    private final b callback;

    public interface b {
        void b(Message message);
    }

    public c(Looper looper, b callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message message) {
        if (callback != null) {
            callback.b(message);
        }
    }
}
