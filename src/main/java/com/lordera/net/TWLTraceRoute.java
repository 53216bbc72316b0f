/*
 * Runs ping through a shell and turns its output into PingInfo, offering a one-shot reachability
 * check and a polling wait until ping shows no loss; traceroute is passed on to NetUtils. execPing
 * feeds the command to sh, waits for it to exit and collects standard output, while getPingInfo
 * filters the host, builds the command and parses the result. A static flag set when the shell
 * cannot be started turns every later ping into null and ends the polling loop.
 */
package com.lordera.net;

import android.os.SystemClock;

import com.lordera.mms.utils.CrashReporter;
import com.lordera.mms.utils.Logger;
import com.lordera.mms.utils.MMSInitializer;
import com.lordera.mms.utils.TWLException;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class TWLTraceRoute {
    public static final String COMMAND_SH = "sh";
    public static final String COMMAND_EXIT = "exit\n";
    public static final String COMMAND_LINE_END = "\n";
    private static final String TAG = "TWLTraceRoute";
    /**
     * Once true it stays true for the life of the process, and getPingInfo then returns null
     * without running anything.
     */
    private static boolean gIsPingNoFind = false;
    private static final TWLTraceRoute gTWLTraceRoute = new TWLTraceRoute();

    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private TWLTraceRoute() {
    }

    public static TWLTraceRoute getTWLTraceRoute(){
        return gTWLTraceRoute;
    }

    private String execPing(String cmd) {
        StringBuilder sb = MMSInitializer.obtain();
        Process process = null;
        DataOutputStream dos = null;
        BufferedReader reader = null;
        try {
            process = Runtime.getRuntime().exec(COMMAND_SH);
            if (process != null){
                dos = new DataOutputStream(process.getOutputStream());
                // The command is followed by a newline and then exit, so sh runs it and ends,
                // which lets waitFor return.
                dos.write(cmd.getBytes());

                dos.writeBytes(COMMAND_LINE_END);
                dos.flush();

                dos.writeBytes(COMMAND_EXIT);
                dos.flush();

                // Output is read only after the shell exits, and stderr is never read, so ping's
                // error messages do not reach the result.
                process.waitFor();

                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;

                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                    sb.append(COMMAND_LINE_END);
                }
            }else{
                CrashReporter.report(new TWLException(TWLException.MMS_SERVER_PING_NO_FIND, new Exception("exec ping return null")));
                gIsPingNoFind = true;
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        } finally {
            close(dos);
            close(reader);
            if (process != null){
                try {
                    process.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // After an I/O error or interrupt this holds whatever was appended so far, possibly
        // nothing, and getPingInfo treats an empty string as no result.
        return sb.toString();
    }

    public PingInfo getPingInfo(String ip){
        try {
            if (gIsPingNoFind){
                Logger.error(TAG, "getPacketLossSize: Ping no find.");
                return null;
            }
            // 只允许主机名或IP字符, 避免拼进shell命令时被注入
            if (ip == null || !ip.matches("[A-Za-z0-9.:][A-Za-z0-9.:\\-]*")){
                return null;
            }
            // -c 2 sends two requests one second apart, and -w 8 ends ping after at most 8
            // seconds.
            String result = execPing(String.format("ping -c 2 -i 1 -w 8  %s",ip));
            if (result.length() > 0){
                return PingInfo.build(result);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 往这个IP发包. 如果全部丢包则认为不能用, 拿不到Ping结果时认为可用.
     */
    public boolean isCanuse(String ip){
        PingInfo pingInfo = getPingInfo(ip);
        Logger.info(TAG, "isCanuse() called with: ip = [%s]", pingInfo);
        if (pingInfo != null){
            // Only total loss counts as unusable; for example, 50% loss still returns true.
            return pingInfo.loss < 100;
        }
        return true;
    }

    public void traceRoute(String ip, int port){
        try {
            NetUtils.execTraceroute(ip, port);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public boolean waitNetUnblocked(String targetHost, long timeoutMs) {
        // Returns true on the first ping with exactly 0% loss. The timeout is checked after each
        // ping, so the wait can overrun timeoutMs by up to one ping run, and an interrupted sleep
        // returns false.
        long startUpTime = SystemClock.elapsedRealtime();
        do {
            PingInfo pingInfo = getPingInfo(targetHost);
            if (pingInfo != null) {
                Logger.info(TAG, "PingInfo is [%s]", pingInfo);
                if (pingInfo.loss == 0) {
                    return true;
                }
            } else {
                Logger.info(TAG, "PingInfo is null");
            }
            if (SystemClock.elapsedRealtime() - startUpTime >= timeoutMs) {
                return false;
            }
            /*-- 循环进行ping, 直到ping通或超时为止*/
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                return false;
            }
        } while (!gIsPingNoFind);
        return false;
    }
}
