package com.webank.normal.tools;

import com.webank.mbank.wehttp.WeHttp;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends the face SDK's tracking logs to its log server; a log that fails to send is kept to be
 * sent again with the next one.
 */
public class LogReportUtil {

    static final String LOG_PATH = "/s/log/report";

    private static final LogReportUtil instance = new LogReportUtil();

    private final Map<Long, String> pendingLogs = new LinkedHashMap<>();
    private long nextId;

    public static LogReportUtil getInstance() {
        return instance;
    }

    /**
     * The log server's answer; status RESPONSE_LOG_QUEUE_SUCCESS when the log was queued.
     */
    public static class GetResultReflectModeResponse implements Serializable {
        public String status;
    }

    /**
     * Sends the log now, and then every log kept from earlier failures.
     */
    public void sendLogImmediately(String logJson) {
        long id;
        Map<Long, String> retries;
        synchronized (this) {
            id = nextId++;
            retries = new LinkedHashMap<>(pendingLogs);
        }
        send(id, logJson, false);
        for (Map.Entry<Long, String> entry : retries.entrySet()) {
            send(entry.getKey(), entry.getValue(), true);
        }
    }

    private void send(long id, String logJson, boolean retry) {
        WeHttp.post(LOG_PATH).bodyJson(logJson)
                .execute(GetResultReflectModeResponse.class, new SendLogCallback(this, retry, id, logJson));
    }

    /**
     * Keeps a log that failed to send (type 1 a log, 0 a message).
     */
    synchronized void insertLog(long id, int type, String logJson) {
        pendingLogs.put(id, logJson);
    }

    /**
     * Drops a kept log once it was sent.
     */
    synchronized void deleteLog(long id) {
        pendingLogs.remove(id);
    }
}
