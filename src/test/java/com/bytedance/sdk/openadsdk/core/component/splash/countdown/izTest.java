/*
 * Drives iz on Robolectric's paused main looper and records every callback as "count@ms" or
 * "finish@ms", measured from the test's start. Each test then compares the exact sequence of calls
 * with the fake-clock time of each. Time advances only through idle, so the offsets are exact.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.countdown;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class izTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Under Robolectric this clock is the fake one, so an offset changes only when idle advances
     * it.
     */
    private final long start = SystemClock.uptimeMillis();
    private final iz countdown = new iz();

    {
        countdown.b(new iz.b() {
            @Override
            public void b() {
                events.add("finish@" + (SystemClock.uptimeMillis() - start));
            }

            @Override
            public void b(int count) {
                events.add(count + "@" + (SystemClock.uptimeMillis() - start));
            }
        });
    }

    private void idle(long millis) {
        // Advances the fake clock by millis and runs every message that falls due within that
        // time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void ticksTwoToSixASecondApartThenFinishesOnce() {
        countdown.iz();
        idle(10000);
        // The expected sequence is a first tick of 2 at once, then one tick per 1000 ms up to 6 at
        // 4000 ms, and a single finish at 5000 ms, with nothing more in the remaining 5000 ms.
        assertEquals(List.of("2@0", "3@1000", "4@2000", "5@3000", "6@4000", "finish@5000"), events);
    }

    @Test
    public void pauseStopsTheTicksAndResumeGoesOnFromTheSameCount() {
        countdown.iz();
        idle(1500);
        countdown.b(false);
        idle(5000);
        countdown.b(true);
        idle(500);
        // Worked through: ticks at 0 and 1000, the false call at 1500, no tick during the 5000 ms
        // that follow, and after the true call at 6500 ms the count goes on with 4 at that same
        // moment; the next tick, due at 7500 ms, falls after the 7000 ms the clock reaches.
        assertEquals(List.of("2@0", "3@1000", "4@6500"), events);
    }

    @Test
    public void settingTheLengthResetsTheCountWithoutATick() {
        countdown.iz();
        idle(1500);
        countdown.b(3);
        idle(5000);
        countdown.iz();
        idle(5000);
        // Worked through: the call with 3 at 1500 ms adds no event, and nothing happens until the
        // start at 6500 ms; then 2, 3 and 4 follow a second apart and finish comes at 9500 ms,
        // three ticks instead of five.
        assertEquals(List.of("2@0", "3@1000", "2@6500", "3@7500", "4@8500", "finish@9500"), events);
    }
}
