package com.lordera.mms.service;

import android.content.Context;
import android.os.Binder;
import android.util.Log;

import com.lordera.mms.MMSClientCallback;
import com.lordera.mms.MMSMessage;
import com.lordera.mms.client.AppInfo;
import com.lordera.mms.client.ConnectionInfo;
import com.lordera.mms.service.net.MMSConnection;
import com.lordera.mms.utils.CrashReporter;
import com.lordera.mms.utils.ExceptionSink;

import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * The message service's core, one per process: holds the server connection, passes its events to
 * the client through MMSClientProxy, and sends the service's crash reports to the server.
 */
public class MMSServiceStub extends Binder implements ServiceController {

    public static final String ACTION_KEEP_ALIVE = "com.mitera.mms.ACITON_KEEP_ALIVE";

    /**
     * sendCode codes: connect attempts every 4 s (fast) or every 8 s (normal).
     */
    public static final int CODE_FAST_CONNECT = 1;
    public static final int CODE_NORMAL_CONNECT = 2;

    private final Context context;
    private final MMSClientProxy clientProxy;
    private final MMSConnection connection;

    public MMSServiceStub(Context context) {
        this.context = context;
        clientProxy = new MMSClientProxy(context);
        connection = new MMSConnection(clientProxy);
        CrashReporter.setPoster(new ExceptionSink() {
            @Override
            public void reportMessage(String message) {
                connection.report(message);
            }

            @Override
            public void report(MqttException e, boolean postNow) {
                connection.report(e.getReasonCode() + " " + Log.getStackTraceString(e));
            }
        });
    }

    public Context getContext() {
        return context;
    }

    /**
     * Sets the alarm that starts the service again after it is gone.
     */
    public void startKeepAlive() {
        KeepAliveManager.getInstance().startKeepAlive(context, ACTION_KEEP_ALIVE);
    }

    public void stopKeepAlive() {
        KeepAliveManager.getInstance().stopKeepAlive(context, ACTION_KEEP_ALIVE);
    }

    /**
     * The in-process receiver of events while no remote client is alive.
     */
    public void setFallback(ConnectionInfo fallback) {
        clientProxy.setFallback(fallback);
    }

    @Override
    public void setProfile(AppInfo baseInfo) {
        AppStatus.setAppInfo(baseInfo);
        connection.setAppInfo(baseInfo);
    }

    @Override
    public void setForegroundFlag(boolean foreground) {
        AppStatus.setForeground(foreground);
    }

    @Override
    public void disconnect() {
        connection.disconnect();
    }

    @Override
    public void connect() {
        connection.connect(MMSServiceNative.getServerProfile());
    }

    @Override
    public void setMessageListener(MMSClientCallback callback) {
        clientProxy.setRemoteListener(callback);
    }

    @Override
    public void sendMessage(MMSMessage messasge) {
        connection.send(messasge);
    }

    @Override
    public void reset() {
        connection.reset();
    }

    @Override
    public void sendCode(int code) {
        if (code == CODE_FAST_CONNECT) {
            MMSConnection.setFastMode(true);
        } else if (code == CODE_NORMAL_CONNECT) {
            MMSConnection.setFastMode(false);
        }
    }
}
