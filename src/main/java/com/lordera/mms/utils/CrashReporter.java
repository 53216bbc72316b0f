/*
 * Throttles MQTT exception reports per reason code and hands the ones that pass to a poster
 * registered through setPoster. Plain messages go to the same poster. Without a poster, exceptions
 * that pass are only logged and messages are dropped.
 */
package com.lordera.mms.utils;

import android.util.SparseIntArray;

import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * Util to report service exceptions through the registered poster
 */
public class CrashReporter {
    /**
     * Maps each reason code to the number of occurrences seen so far; a code not present reads as
     * 0.
     */
    private static SparseIntArray recentCounts = new SparseIntArray();
    private static ExceptionSink poster;

    private static void trimCounts() {
        // SparseIntArray keeps its keys sorted, so removeAt(0) drops the lowest reason code once
        // more than 50 are tracked, and that code's count restarts at 0.
        if (recentCounts.size() > 50) {
            recentCounts.removeAt(0);
        }
    }
    public static void setPoster(ExceptionSink poster) {
        CrashReporter.poster = poster;
    }

    public static void reportMessage(String message) {
        if(poster != null) {
            poster.reportMessage(message);
        }
    }


    public static void report(MqttException e) {
        report(e, false);
    }

    public static void report(MqttException e, boolean postNow) {
        if (e == null) return;

        // only every 50th occurrence of a reason code is reported
        boolean ok = true;
        if (e instanceof MqttException) {
            synchronized (CrashReporter.class) {
                int reasonCode = e.getReasonCode();
                int count = recentCounts.get(reasonCode);
                // Counts 0, 50 and 100 pass, so occurrences 1, 51 and 101 are reported and the 49
                // in between are skipped.
                ok = (count % 50) == 0;
                recentCounts.put(reasonCode, count + 1);
                trimCounts();
            }
        }
        if (!ok) return;

        Logger.errorWithStack("ExceptionUtils", e, "");
        if(poster != null) {
            poster.report(e, postNow);
        } else {
            Logger.error("ExceptionUtils", "sPostExecption  == null");
        }
    }


}
