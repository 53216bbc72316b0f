/*
 * Static helpers for the service process. They format IP ints and server addresses and find the
 * app's main and "mms" processes through ActivityManager. They also sort MQTT and socket
 * exceptions into server, bad-credential and broken-connection cases, and tell private IPv4 ranges
 * from public ones. isConnectionBroken also reads the public static bufferInfo field, which this
 * class never assigns.
 */
package com.lordera.mms.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.lordera.mms.config.server.ServerAddress;
import com.lordera.mms.service.AppStatus;
import com.lordera.net.NetUtils;

import java.util.List;

import org.eclipse.paho.client.mqttv3.MqttException;

public class ProcessUtils {

    /**
     * int类型数据转字符串
     *
     * @param ipAddr
     * @return
     */
    public static String ipToString(int ipAddr) {
        return new StringBuilder().append(ipAddr & 0xff).append(".").append((ipAddr >> 8) & 0xff).append(".").append((ipAddr >> 16) & 0xff).append(".")
                .append((ipAddr >> 24) & 0xff).toString();
    }

    /**
     * ServerAddress类型数据转字符串
     *
     * @param address
     * @return
     */
    public static String addressToString(ServerAddress address) {
        StringBuilder builder = MMSInitializer.obtain();
        builder.append(address.getPrefix());
        List<String> ips = address.getIps();
        if (ips != null && ips.size() > 0) {
            builder.append(ips.get(0));
        } else {
            builder.append(address.getHost());
        }
        builder.append(":");
        builder.append(address.getPort());
        return builder.toString();
    }

    /**
     * 判断本应用是否已在运行
     *
     * @param context
     * @return
     */
    public static boolean isAppRunning(Context context) {
        if (context == null)
            return false;

        try {
            String packageName = context.getPackageName();
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            List<RunningAppProcessInfo> list = am.getRunningAppProcesses();
            if (list == null)
                return false;
            for (RunningAppProcessInfo info : list) {
                // Only a process named exactly as the package counts, so a process whose name
                // merely starts with the package does not.
                if (packageName.equals(info.processName))
                    return true;
            }
            return false;
        } catch (Exception e) {
            // Any failure, such as a missing ActivityManager, reads as not running.
            return false;
        }
    }

    /**
     * 判断是否连接异常
     *
     * @param e
     * @return
     */
    public static boolean isServerException(Exception e) {
        if (e == null)
            return false;
        // Matches against the lowercased toString, which holds both the class name and the
        // message; for example, text containing "Connection reset" matches "reset".
        String message = e.toString();
        message = message.toLowerCase();
        Logger.info("isServerException", message);

        // The route tokens "enetunreach", "ehostunreach", "unreachable", "noroutetohost" and
        // "software" count only while AppStatus.delayDisabled is true; the other tokens always
        // count.
        if (message.indexOf("unresolved") > -1 || message.indexOf("reset") > -1 || message.indexOf("refused") > -1
                || message.indexOf("enotsock") > -1
                || message.indexOf("enobufs") > -1
                || (message.indexOf("enetunreach") > -1 && AppStatus.delayDisabled)
                || (message.indexOf("ehostunreach") > -1 && AppStatus.delayDisabled)
                || (message.indexOf("unreachable") > -1 && AppStatus.delayDisabled)
                || (message.indexOf("noroutetohost") > -1 && AppStatus.delayDisabled)
                || (message.indexOf("software") > -1 && AppStatus.delayDisabled)
                || message.indexOf("etimedout") > -1 || message.indexOf("ebadf") > -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否为公网IP
     *
     * @param localIPAddress
     * @return
     */
    public static boolean isPublicIp(String localIPAddress) {
        if (localIPAddress != null) {
            try {
                // Input with fewer than two dotted parts or non-numeric parts throws inside, and
                // the catch returns false, so malformed input is never reported as public.
                String[] parts = localIPAddress.split("\\.");
                return !isPrivateAddress(parts);
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 判断是否为内网IP
     *
     * @param parts
     * @return
     */
    public static boolean isPrivateAddress(String[] parts) {
        // Each octet is parsed as a short and narrowed to a byte, so 192 becomes the same negative
        // byte as the (byte)192 case label. Only the first two octets are read, covering 10/8,
        // 192.168/16 and 172.16 to 172.31.
        byte b1 = (byte) Short.valueOf(parts[0]).shortValue();
        byte b2 = (byte) Short.valueOf(parts[1]).shortValue();
        switch (b1) {
            case 10:
                return true;
            case (byte) 192:

                // Class C.
                // 192.168.x.x
                if (b2 == (byte) 168) {
                    return true;
                }

                return false;

            case (byte) 172:
                if (b2 >= (byte) 16 && b2 <= (byte) 31) {
                    return true;
                }
                return false;

            default:
                return false;
        }
    }

    /**
     * 判断Throwable是否为授权失败异常
     *
     * @param e
     * @return
     */
    public static boolean isBadCredentials(Throwable e) {
        if (e == null)
            return false;

        if (!(e instanceof MqttException))
            return false;

        // 4: authentication failed
        return ((MqttException) e).getReasonCode() == MqttException.REASON_CODE_FAILED_AUTHENTICATION;
    }

    /**
     * 判断后台服务是否正在运行
     *
     * @param context
     * @return
     */
    public static boolean isMmsRunning(Context context) {
        // Decided by getMmsPid, so it depends on the package-prefix and "mms"-suffix naming.
        return getMmsPid(context) != -1;
    }


    /**
     * Shared and public. isConnectionBroken reads it only for client timeouts.
     */
    public static NetUtils.BufferInfo bufferInfo;

    /**
     * 判断Exception是否为连接中断异常
     *
     * @param e
     * @return
     */
    public static boolean isConnectionBroken(Exception e) {
        if (e == null)
            return false;
        if (!(e instanceof MqttException))
            return false;

        MqttException ee = (MqttException) e;
        int reasonCode = ee.getReasonCode();
        // Three reason codes can mean a broken connection: an unexpected error always does, and
        // the two cases below depend on extra state.
        if (reasonCode == MqttException.REASON_CODE_UNEXPECTED_ERROR) {
            return true;
        }
        if (reasonCode == MqttException.REASON_CODE_CLIENT_TIMEOUT) {
            // A client timeout counts only when bufferInfo is set and its noWrite is above 0.
            if (bufferInfo == null || bufferInfo.noWrite <= 0) {
                return false;
            } else {
                return true;
            }
        }

        if (reasonCode == MqttException.REASON_CODE_CONNECTION_LOST) {
            // A lost connection counts only when the cause's text contains "reset" or "eof"; a
            // lost connection with no cause does not count.
            Throwable ex = ee.getCause();
            if (ex == null)
                return false;
            String message = ex.toString();
            message = message.toLowerCase();
            if (message.contains("reset")) {
                return true;
            }
            if (message.contains("eof")) {
                return true;
            }
        }

        return false;
    }

    /**
     * 获取后台服务的进程号
     *
     * @param context
     * @return
     */
    public static int getMmsPid(Context context) {
        if (context == null)
            return -1;

        try {
            String packageName = context.getPackageName();
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            List<RunningAppProcessInfo> list = am.getRunningAppProcesses();
            if (list == null)
                return -1;
            for (RunningAppProcessInfo info : list) {
                // The first process whose name starts with the package and ends with "mms" wins,
                // for example "a.b:mms" for package "a.b". A null list, a null context or any
                // exception gives -1.
                if (info.processName.startsWith(packageName) && info.processName.endsWith("mms")) {
                    return info.pid;
                }
            }
            return -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns null for a null or failing context, a missing WifiManager or any error from the
     * call.
     */
    public static WifiInfo getWifiInfo(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            return wifiManager != null ? wifiManager.getConnectionInfo() : null;
        } catch (Throwable e) {
            return null;
        }
    }

}
