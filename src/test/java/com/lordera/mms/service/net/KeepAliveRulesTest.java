/*
 * Checks the reconnect and ping delay rules using Robolectric's clock and the static AppStatus
 * foreground flag. Each test starts in the background, long after the app left the front. The flag
 * is set back to background after each test so the next one starts the same way.
 */
package com.lordera.mms.service.net;

import com.lordera.mms.service.AppStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;

/**
 * How long the message service waits between pings and before reconnecting.
 */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveRulesTest {

    @Before
    public void inBackground() {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        // Going to the front and then back records when the app left the front, and the next clock
        // step puts that three minutes in the past.
        AppStatus.setForeground(true);
        AppStatus.setForeground(false);
        // Long enough since the app left the front that it doesn't count as lately in front.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
    }

    @After
    public void reset() {
        AppStatus.setForeground(false);
    }

    @Test
    public void reconnectDelayDoublesEveryThreeFailuresThenWaitsTwentyMinutes() {
        ReconnectHelper helper = new ReconnectHelper();
        assertEquals(10000, helper.getReconnectDelay());
        for (int i = 0; i < 7; i++) {
            helper.recordFailure();
        }
        // Seven failures make two full sets of three, so the background base of 10000 ms doubles
        // twice: 10000 × 4 = 40000.
        assertEquals(40000, helper.getReconnectDelay());
        AppStatus.setForeground(true);
        // In front the base is 4000 ms, and the same seven failures give 4000 × 4 = 16000.
        assertEquals(16000, helper.getReconnectDelay());
        for (int i = 0; i < 4; i++) {
            helper.recordFailure();
        }
        assertEquals(20 * 60 * 1000L, helper.getReconnectDelay());
        helper.resetFailures();
        assertEquals(4000, helper.getReconnectDelay());
    }

    @Test
    public void pingDelayGrowsAfterThreeSuccessesAndFallsBackAfterAFailure() {
        PingHelper helper = new PingHelper();
        long[] delays = new long[5];
        for (int i = 0; i < 5; i++) {
            delays[i] = helper.nextPingDelay(300000);
            // Every try succeeds except the fourth (i == 3), so delay 3 is the first one asked for
            // after three successes.
            helper.recordResult(i != 3);
        }
        assertEquals(270000, delays[0]);
        assertEquals(270000, delays[2]);
        assertEquals(290000, delays[3]);
        // 290 s failed: the next try goes back to the last delay that worked, else 270 s.
        assertEquals(270000, delays[4]);
        assertEquals(30000, helper.nextPingDelay(50000));
        AppStatus.setForeground(true);
        assertEquals(60000, helper.nextPingDelay(300000));
    }
}
