package com.bytedance.sdk.openadsdk.core.component.splash.countdown;

import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.component.utils.c;

import java.util.concurrent.atomic.AtomicBoolean;

public class iz implements c.b {
    private AtomicBoolean qp = new AtomicBoolean(true);
    protected final c b = new c(Looper.getMainLooper(), this);
    private b iz;
    private int yo = 5;
    private int nr = 1;

    public void b() {
        qp();
    }

    private void qp() {
        b.removeMessages(1);
        nr = 1;
    }

    /**
     * Disabling only drops the pending tick and keeps nr, so enabling again resumes the count
     * instead of restarting it.
     */
    public void b(boolean enabled) {
        qp.set(enabled);
        if (!qp.get()) {
            yo();
            if (iz == null) {
                return;
            }
            return;
        }
        nr();
    }

    private void yo() {
        try {
            b.removeMessages(1);
        } catch (Throwable e) {
        }
    }

    private void nr() {
        try {
            b.sendEmptyMessage(1);
        } catch (Throwable e) {
        }
    }

    public void iz() {
        qp();
        b.sendEmptyMessage(1);
    }

    public void b(b listener) {
        iz = listener;
    }

    /**
     * Resets the count but posts no tick; call iz() to start the countdown.
     */
    public void b(int maxCount) {
        yo = maxCount;
        qp();
    }

    @Override
    public void b(Message message) {
        // message 1 drives the once-per-second countdown tick
        if (message.what == 1) {
            f();
        }
    }

    private void f() {
        try {
            int count = nr;
            // The countdown ends after yo ticks. With yo = 5 and nr starting at 1, the listener
            // gets 2 through 6, and b() fires on the following tick, about 5 s after the first
            // tick, which runs at once.
            if (count >= yo + 1) {
                if (iz != null) {
                    iz.b();
                    return;
                }
                return;
            }
            nr = count + 1;
            int next = nr;
            b listener = iz;
            if (listener != null) {
                listener.b(next);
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
