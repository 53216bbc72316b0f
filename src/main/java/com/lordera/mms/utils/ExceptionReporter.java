/*
 * Reports TWLException instances from a handler on the report looper. report stamps each message
 * with its submit time. handleMessage drops anything older than two seconds, checks connectivity
 * against a fixed ping page, then passes the exception to CrashReporter. When a callback is given,
 * it also looks up the public IP info, runs a single traceroute to the configured server and then
 * runs the callback. This network work runs on the handler's thread, not on the thread that calls
 * report.
 */
package com.lordera.mms.utils;

import android.os.Message;

import com.lordera.mms.service.MMSServiceNative;
import com.lordera.net.TWLTraceRoute;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONObject;

/**
 * Reports caught exceptions from a background handler once the network is reachable.
 */
public class ExceptionReporter extends ThreadManager.SafeHandler {

    /**
     * Created eagerly, so its handler is bound to the report looper as soon as the class loads.
     */
    private static ExceptionReporter instance = new ExceptionReporter();

    /**
     * Starts true and is cleared on the first traceroute, so the server is traced at most once per
     * process.
     */
    private static boolean traceRouted = true;

    private ExceptionReporter() {
        super(ThreadManager.getReportLooper());
    }

    public static ExceptionReporter getInstance() {
        return instance;
    }


    /**
     * Builds a GET request with no body, no caching, no redirect following and a 60-second read
     * timeout. Nothing is sent until the caller connects or reads.
     */
    private static HttpURLConnection openConnection(String url) throws IOException {
        HttpURLConnection httpConnection = (HttpURLConnection) new URL(url).openConnection();
        // No request body
        httpConnection.setDoOutput(false);
        httpConnection.setDoInput(true);
        httpConnection.setRequestMethod("GET");

        httpConnection.setUseCaches(false);
        httpConnection.setInstanceFollowRedirects(false);

        httpConnection.setReadTimeout(60 * 1000);
        return httpConnection;
    }

    /**
     * Returns true only if the first 8 bytes of the ping page equal the expected marker. A short
     * read leaves zero bytes that fail the match, and any exception gives false.
     */
    public static boolean isPingOk() {
        HttpURLConnection con = null;
        try {
            con = openConnection("http://3gimg.qq.com/ping.html");
            con.connect();
            byte[] bytes = new byte[8];
            con.getInputStream().read(bytes);
            con.getInputStream().close();
            con.disconnect();
            return "Poduct3G".equals(new String(bytes));
        } catch (Exception e) {
            if (con != null) {
                con.disconnect();
            }
            return false;
        }
    }

    private static String fetchIpInfo() {
        String info = null;
        HttpURLConnection httpURLConnection = null;
        try {
            // 请求该地址
            httpURLConnection = openConnection("http://ip.taobao.com/service/getIpInfo2.php?ip=myip");
            httpURLConnection.setRequestProperty("User-Agent", "Mozilla/5.0");
            //得到响应码
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                //得到响应流
                InputStream inputStream = httpURLConnection.getInputStream();
                //将响应流转换成字符串
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder result = new StringBuilder();
                String line;
                // Lines are appended without separators, so the whole body becomes one string
                // before JSON parsing.
                while (null != (line = reader.readLine())) {
                    result.append(line);
                }
                JSONObject json = new JSONObject(result.toString());
                //{"code":0,"data":{"country":"\u4e2d\u56fd","country_id":"CN","area":"\u534e\u5317","area_id":"100000","region":"\u5317\u4eac\u5e02","region_id":"110000","city":"\u5317\u4eac\u5e02","city_id":"110000","county":"","county_id":"-1","isp":"\u4e2d\u56fd\u7535\u4fe1","isp_id":"100017","ip":"..."}}
                if (json.getString("code").equals("0")) {
                    JSONObject infoObject = json.getJSONObject("data");
                    StringBuilder builder = new StringBuilder(26);
                    builder.append(infoObject.getString("ip"));
                    builder.append(" ");
                    builder.append(infoObject.getString("city"));
                    builder.append(infoObject.getString("isp"));
                    info = builder.toString();
                }
            }
            httpURLConnection.getInputStream().close();
            httpURLConnection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return info;
    }

    /**
     * Chooses the target in this order: the first secondary IP, then the primary IPs but only when
     * the secondary list is null (an empty list does not fall back), then the primary host. It
     * then traces to port 80. Any Throwable is logged.
     */
    private static void traceRouteServer() {
        try {
            // The flag is cleared before any lookup, so an attempt that fails still uses up the
            // one traceroute.
            if (traceRouted) {
                traceRouted = false;
            } else {
                return;
            }

            List<String> ips = MMSServiceNative.getServerProfile().getAddresses().getSecondary().getIps();
            if (ips == null) {
                ips = MMSServiceNative.getServerProfile().getAddresses().getPrimary().getIps();
            }
            String ip = null;
            if (ips != null && ips.size() > 0) {
                ip = ips.get(0);
            }
            if (ip == null) {
                ip = MMSServiceNative.getServerProfile().getAddresses().getPrimary().getHost();
            }
            if (ip == null)
                return;

            TWLTraceRoute route = TWLTraceRoute.getTWLTraceRoute();
            route.traceRoute(ip, 80);

        } catch (Throwable e) {
            Logger.errorWithStack("ExceptionReporter", e, "checkNetwork");
        }
    }

    public void report(TWLException e) {
        report(e, null);
    }

    /**
     * The 64-bit submit time is split across the two int arguments of the message: for
     * 0x1_00000005 ms, arg1 = 5 and arg2 = 1. The message code 1 selects the only case
     * handleMessage handles.
     */
    public void report(TWLException e, Runnable callback) {
        long current = System.currentTimeMillis();
        Message message = obtainMessage(1);
        message.arg1 = (int) (current & 0xffffffffL);
        message.arg2 = (int) ((current & 0xffffffff00000000L) >> 32);
        message.obj = new PendingReport(e, callback);
        message.sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
        // Rebuilds the submit time. Masking arg1 with 0xffffffffL stops a low half with its top
        // bit set from sign-extending into the high 32 bits.
        long submit = ((long) msg.arg2) << 32;
        submit = submit & 0xffffffff00000000L;
        submit = submit | (msg.arg1 & 0xffffffffL);
        long current = System.currentTimeMillis();
        // A message queued more than 2000 ms ago is dropped without reporting and without running
        // its callback.
        if (current - submit > 2000) {
            Logger.error("ExceptionReporter", "postCatchedException timeout : current = [%d], submit = [%d]", current,
                    submit);
            return;
        }
        switch (msg.what) {
            case 1: {
                if (isPingOk()) {
                    long entry = System.currentTimeMillis();
                    // The ping itself must return within 2000 ms, measured from current, or the
                    // report is dropped too.
                    if (entry - current >= 2000) {
                        Logger.error("ExceptionReporter", "postCatchedException timeout2 : current = [%d], start = [%d]",
                                System.currentTimeMillis(), current);
                        return;
                    }
                    PendingReport pendingReport = (PendingReport) msg.obj;
                    // CrashReporter applies its own per-code throttle, so this call may still post
                    // nothing.
                    CrashReporter.report(pendingReport.exception);
                    // The callback runs only after a successful ping within both time limits; for
                    // a dropped message or a failed ping it never runs.
                    if (pendingReport.callback != null) {
                        String info = fetchIpInfo();
                        if (info != null) {
                            Logger.debug("ExceptionReporter", "ipInfo = [%s]", info);
                        }
                        traceRouteServer();
                        pendingReport.callback.run();
                    }


                } else {
                    Logger.error("ExceptionReporter", "No network");
                }
                break;
            }
        }
    }

    private static class PendingReport {

        public TWLException exception;

        public Runnable callback;

        public PendingReport(TWLException exception, Runnable callback) {
            this.exception = exception;
            this.callback = callback;
        }

    }
}
