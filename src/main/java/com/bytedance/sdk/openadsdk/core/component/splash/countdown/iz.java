package com.bytedance.sdk.openadsdk.core.component.splash.countdown;

import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.component.utils.c;

import java.util.concurrent.atomic.AtomicBoolean;

public class iz implements c.b {
    private AtomicBoolean running = new AtomicBoolean(true);
    protected final c b = new c(Looper.getMainLooper(), this);
    private b listener;
    private int maxCount = 5;
    private int count = 1;

    public void b() {
        resetCount();
    }

    private void resetCount() {
        b.removeMessages(1);
        count = 1;
    }

    /**
     * Disabling only drops the pending tick and keeps count, so enabling again resumes the count
     * instead of restarting it.
     */
    public void b(boolean enabled) {
        running.set(enabled);
        if (!running.get()) {
            removeTick();
            return;
        }
        sendTick();
    }

    private void removeTick() {
        try {
            b.removeMessages(1);
        } catch (Throwable e) {
        }
    }

    private void sendTick() {
        try {
            b.sendEmptyMessage(1);
        } catch (Throwable e) {
        }
    }

    public void iz() {
        resetCount();
        b.sendEmptyMessage(1);
    }

    public void b(b listener) {
        this.listener = listener;
    }

    /**
     * Resets the count but posts no tick; call iz() to start the countdown.
     */
    public void b(int maxCount) {
        this.maxCount = maxCount;
        resetCount();
    }

    @Override
    public void b(Message message) {
        // message 1 drives the once-per-second countdown tick
        if (message.what == 1) {
            tick();
        }
    }

    private void tick() {
        try {
            // The countdown ends after maxCount ticks. With maxCount = 5 and count starting at 1,
            // the listener gets 2 through 6, and b() fires on the following tick, about 5 s after
            // the first tick, which runs at once.
            if (count >= maxCount + 1) {
                if (listener != null) {
                    listener.b();
                }
                return;
            }
            count++;
            if (listener != null) {
                listener.b(count);
            }
            b.sendEmptyMessageDelayed(1, 1000L);
        } catch (Exception e) {
        }
    }

    public interface b {
        void b();

        void b(int count);
    }
}
