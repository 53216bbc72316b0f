/*
 * Chooses the delay before each keep-alive ping from the alarm interval and the results of earlier
 * pings. nextPingDelay sets the delay, and recordResult is then given the result of the ping sent
 * at that delay. The counts recordResult keeps let later delays grow past 270 s in 20 s steps,
 * bounded by the last success and failure values. onPingStart can switch that growth off for good,
 * and getPingState reports whether it is off.
 */
package com.lordera.mms.service.net;

import android.os.SystemClock;

import com.lordera.mms.service.AppStatus;
import com.lordera.mms.utils.Logger;

/**
 * Ping 时间计算
 */
class PingHelper {

    /**
     * Set by onPingStart after three starts near 5-minute marks; nothing in this class clears it,
     * and while it is true the step-up above 270 s is skipped.
     */
    private boolean pingDisabled = false;

    /**
     * Successes recorded at delays of 270 s or more; reaching 3 enables the step-up. Failures do
     * not lower it; only resetState and resetCounters clear it.
     */
    private short delaySuccessCount = 0;
    /**
     * ping delay的上一个设定值
     */
    private long preDelayTime = 0L;
    /**
     * ping delay的当前设定值
     */
    private long lastDelayTime = 0L;
    /**
     * 最近一次成功ping的延迟设定值
     */
    private long lastSuccessDelayTime = -1L;
    /**
     * 最近一次失败ping的延迟设定值
     */
    private long lastFailedDelayTime = -1L;

    /**
     * Taken when a delay is chosen outside the recent-foreground branch; onPingStart measures
     * elapsed time from here.
     */
    private long pingStartTime;
    private int failedCount = 0;

    /**
     * Counts onPingStart calls that land near a 5-minute mark; the third one sets pingDisabled.
     */
    private byte startCount = 0;

    public PingHelper() {
    }

    /**
     * Leaves startCount and pingDisabled untouched, so a disabled step-up stays disabled.
     */
    private void resetState() {
        delaySuccessCount = 0;
        lastDelayTime = 0L;
        preDelayTime = 0L;
        lastSuccessDelayTime = -1L;
        lastFailedDelayTime = -1L;
        failedCount = 0;
    }

    public long nextPingDelay(long alarmInterval) {
        // Saved first so recordResult can credit or blame the delay that was in force before this
        // one.
        preDelayTime = lastDelayTime;

        // 最近在前台时，ping间隔固定为60s
        if (AppStatus.isRecentlyForeground() && alarmInterval > 60000l) {
            lastDelayTime = 60 * 1000l;
            return lastDelayTime;
        }

        pingStartTime = SystemClock.elapsedRealtime();
        // 默认的ping和alarm时间
        long delayTime = alarmInterval >= 270000l ? 270000l : alarmInterval - 30000l;
        if (alarmInterval >= 270000l) {
            // 连续成功次数达到3次
            if (delaySuccessCount >= 3 && !pingDisabled) {
                // 每次递增20s
                delayTime = 270000l + (delaySuccessCount - 3)*20 * 1000l + 20000l;
                // 如果当前ping时间超过alarm时间,则设定为alarm时间
                if (delayTime >= alarmInterval) {
                    delayTime = alarmInterval;
                }
                // Never drop below a delay that last succeeded; at or above the last failed delay,
                // fall back to the last success, or to 270 s if there is none.
                if (delayTime < lastSuccessDelayTime) {
                    delayTime = lastSuccessDelayTime;
                } else {
                    if (delayTime >= lastFailedDelayTime && lastFailedDelayTime > 0) {
                        delayTime = lastSuccessDelayTime > 0 ? lastSuccessDelayTime : 270000l;
                    } else {
                        // Landing exactly on the cap also falls back to the last success value.
                        if (delayTime == alarmInterval) {
                            delayTime = lastSuccessDelayTime;
                        }
                    }
                }
            }
        }
        // Floor of 30 s, e.g. an alarm of 50000 gives 20000, which is raised to 30000.
        if (delayTime < 30000l) {
            delayTime = 30000l;
        }

        lastDelayTime = delayTime;
        return delayTime;
    }

    public void resetCounters(){
        delaySuccessCount = 0;
        startCount = 0;
    }

    /**
     * Called once per ping after nextPingDelay; a failure at a stepped-up delay records the
     * previous delay as the failed one.
     */
    public void recordResult(boolean success){
        if (success) {
            // Only delays of 270 s or more count. The recorded success is preDelayTime, the delay
            // set before the current one.
            if (lastDelayTime >= 270000l) {
                delaySuccessCount++;
                if (lastDelayTime > 270000l) {
                    Logger.debug("PingHelper","mLastSuccessDetailTime = [%d], mLastDetailTime = [%d], mPreDetailTime = [%d]",
                            lastSuccessDelayTime, lastDelayTime, preDelayTime);
                    lastSuccessDelayTime = preDelayTime;
                }
            }
        } else {
            if (lastDelayTime > 270000l) {
                Logger.debug("PingHelper","mLastSuccessDetailTime = [%d], mLastDetailTime = [%d], mLastFailedDetailTime = [%d]",
                        lastSuccessDelayTime, lastDelayTime, lastFailedDelayTime);
                lastFailedDelayTime = preDelayTime;
                // Post-increment: the reset happens on the fifth counted failure, when failedCount
                // was already 4.
                if (failedCount++ > 3) {
                    lastSuccessDelayTime = 0;
                    failedCount = 0;
                }
            }
        }
    }

    void onPingStart() {
        if (pingDisabled) {
            return;
        }
        if (lastDelayTime < 270000) {
            return;
        }
        try {
            long timeout = SystemClock.elapsedRealtime() - pingStartTime;
            // Counts only starts within 10 s of a multiple of 300 s since pingStartTime: at 295000
            // only 5000 remain, so it counts; at 150000 it returns.
            if (timeout % 300000 > 10000 && 300000 - timeout % 300000 > 10000) {
                return;
            }
            if (++startCount < 3) {
                return;
            }
            pingDisabled = true;
        } catch (Throwable e) {
            Logger.error("PingHelper",e,"onPingStart");
        }
    }

    public void reset() {
        resetState();
    }

    /**
     * Returns 3 only while the delay is below 270 s and the step-up is disabled; otherwise 2.
     */
    public int getPingState() {
        if (lastDelayTime >= 270000l) {
            return 2;
        }
        return pingDisabled ? 3 : 2;
    }

}
