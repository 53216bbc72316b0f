/*
 * Tracks the device's network type in a static int (8001 wifi, 8002 mobile, 8000 none) and reacts
 * when connectivity changes. refreshNetworkType sets the value once from the active network, and
 * after that each connectivity broadcast recomputes it in onReceive. dispatchNetworkChange then
 * disconnects the chat connection when there is no network, or reconnects it and runs
 * NetworkSyncManager.sync() otherwise. The SSID and BSSID are cached whenever the type is wifi,
 * and the static getters read them.
 */
package com.mitera.directhires.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.mitera.directhires.base.App;
import com.mitera.directhires.core.NetworkSyncManager;
import com.monch.lbase.util.LText;
import com.techwolf.lib.tlog.Logger;

import mqtt.chat.ChatConnection;

/**
 * 网络切换广播接收器
 */
public class NetTypeReceiver extends BroadcastReceiver {
     private static final String TAG = NetTypeReceiver.class.getName();

    //存放网络状态的变量：8001 wifi，8002 流量，8000 无网络
    private static volatile int networkType = 8000;
    /**
     * Guards only refreshNetworkType; onReceive ignores it and always updates networkType.
     */
    private static boolean initialized = false;
    private static String ssid;
    private static String bssid;

    public static int getNetworkType(){
        return networkType;
    }


    /**
     * Only the first call has any effect; later calls return at once even if the network has
     * changed since, leaving updates to onReceive.
     */
    public static void refreshNetworkType(Context context){
        if(initialized){
            return;
        }
        initialized = true;
        ConnectivityManager cm = (ConnectivityManager)context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null) {
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                networkType = 8001;
                updateWifiInfo();
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                networkType = 8002;
            }else {
                networkType = 8000;
            }
        }else{
            networkType = 8000;
        }
         Logger.log(TAG, "当前网络类型为：" + networkType);
    }

    /**
     * Never returns null: a missing or empty SSID becomes "".
     */
    public static final String getSsid(){
        return LText.empty(ssid) ? "" : ssid;
    }


    public static final String getBssid(){
        return LText.empty(bssid) ? "" : bssid;
    }

    /** 分发网络切换事件
     */
    private void dispatchNetworkChange(){
        // Any value other than the three codes does nothing, but onReceive only ever sets these
        // three.
        if(networkType == 8000){
            onNoNetwork();
        }else if(networkType == 8002){
            this.onMobileConnected();
        }else if(networkType == 8001){
            updateWifiInfo();
            this.onWifiConnected();
        }
    }

    private void onNoNetwork(){
         Logger.log(TAG, "无网络连接");
        ChatConnection.getInstance().disconnect();

    }

    private static void updateWifiInfo(){
        // Only runs while the type is wifi, so a stale SSID from an earlier wifi session stays
        // cached when on mobile data.
        if(getNetworkType() == 8001){
            WifiInfo wifiInfo =null;
            try{
                Context context = App.get().getApplicationContext();
                WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
                wifiInfo = wifiManager.getConnectionInfo();
            }catch (Exception e){
                wifiInfo = null;
            }

            if(null!=wifiInfo){
                ssid = wifiInfo.getSSID();
                // Strips surrounding quotes, e.g. "\"Office\"" becomes Office; a string of exactly
                // two quotes is kept because the length must exceed 2.
                if(ssid != null && ssid.length()>2
                        && ssid.charAt(0)=='"' && ssid.charAt(ssid.length()-1) =='"'){
                    ssid = ssid.substring(1, ssid.length()-1);
                }
                bssid = wifiInfo.getBSSID();
            }
        }
    }

    private void onMobileConnected(){
         Logger.log(TAG, "移动网络连接");
        notifyNetworkChanged();
    }

    private void onWifiConnected(){
         Logger.log(TAG, "WIFI网络连接");
        notifyNetworkChanged();
    }

    private void notifyNetworkChanged(){
        // Reconnects before syncing, so the sync runs after the connect call has been made.
        ChatConnection.getInstance().connect();

        NetworkSyncManager.sync();
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // A null ConnectivityManager is treated like no active network, giving 8000.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (cm != null) {
            networkInfo = cm.getActiveNetworkInfo();
        }
        if (networkInfo != null) {
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                networkType = 8001;
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                networkType = 8002;
            }else {
                networkType = 8000;
            }
        }else{
            networkType = 8000;
        }

         Logger.log(TAG, "当前网络类型："+networkType + ",8001 wifi,8002 流量,8000无网络");
        // Dispatch runs on every broadcast, even when the type has not changed, so a repeated wifi
        // broadcast reconnects and syncs again.
        dispatchNetworkChange();
    }
}
