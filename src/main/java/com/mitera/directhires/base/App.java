package com.mitera.directhires.base;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lordera.mms.service.MMSServiceNative;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.receiver.NetTypeReceiver;
import com.mitera.directhires.service.LocationService;
import com.monch.lbase.orm.Orm;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mqtt.chat.ChatConnection;

/**
 * The application: the one instance that the code reaches through {@link #get()}, with the
 * shared main-thread handler, the background thread pool, the cache folder and the located city.
 */
public class App extends Application {

    private static App instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService threadPool = Executors.newCachedThreadPool();
    private String cityCode = "";

    /** The app's object store over its SQLite database, opened on first use. */
    private Orm db;

    /** The app's object store (contacts, chat messages) over its SQLite database. */
    public synchronized Orm db() {
        if (db == null) {
            db = new Orm(this, "app.db");
        }
        return db;
    }

    /** The running application. */
    public static App get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        MMSServiceNative.startIfNotRunning(this);
        // The network change receiver opens the chat when the network comes or the user signs in; the chat
        // of a user already signed in opens now.
        NetTypeReceiver.refreshNetworkType(this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(UserSession.ACTION_LOGIN_STATUS_CHANGED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(new NetTypeReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(new NetTypeReceiver(), filter);
        }
        ChatConnection.getInstance().connect();
    }

    public Context getContext() {
        return getApplicationContext();
    }

    /** The handler of the main thread. */
    public Handler getMainHandler() {
        return mainHandler;
    }

    /** Same as {@link #getMainHandler()}. */
    public Handler getHandler() {
        return mainHandler;
    }

    /** The pool that runs the app's background work. */
    public ExecutorService getThreadPool() {
        return threadPool;
    }

    /** The screen's width in pixels. */
    public int getDisplayWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /** The app's cache folder, made when missing. */
    public File getAppCacheDir() {
        File dir = getExternalCacheDir();
        if (dir == null) {
            dir = getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The city that location last gave; empty until it gives one. */
    public String getLocateCity() {
        LocationService.LocationBean location = LocationService.location;
        return location == null || location.city == null ? "" : location.city;
    }

    /** The code of the city that searches run in; empty: the server's default. */
    public String getCityCode() {
        return cityCode;
    }

    /** Leaves the app: the process ends once its screens are closed. */
    public void exit() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }
}
