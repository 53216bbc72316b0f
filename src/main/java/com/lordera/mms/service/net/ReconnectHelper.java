/*
 * Turns the number of connect failures into a backoff delay: recordFailure counts them,
 * resetFailures clears them, and getReconnectDelay reads them.
 */
package com.lordera.mms.service.net;

import com.lordera.mms.service.AppStatus;
import com.lordera.mms.utils.Logger;

class ReconnectHelper {

    private int failureCount = 0;

    public ReconnectHelper() {
    }

    public void resetFailures(){
        failureCount = 0;
    }

    public void recordFailure(){
        failureCount ++;
    }

    public long getReconnectDelay(){
        int factor;
        long delay;
        if(failureCount > 10){
            // 20分钟重连一下
            delay = 20 * 60 * 1000L;
        }
        else {
            // Doubles every three failures: 7 failures give factor 2, so 40000 ms in the
            // background or 16000 ms when recently in the foreground; beyond 10 failures the delay
            // is a flat 20 minutes.
            factor = failureCount / 3;
            if(factor > 5){
                factor = 5;
            }
            if (AppStatus.isRecentlyForeground()) {
                // 刚在前台
                delay = (1 << factor) * 4000;
            }
            else {
                delay = (1 << factor) * 10000;
            }
        }
        Logger.debug("ReconnectHelper","delay time = [%d]",delay);
        return delay;
    }
}
