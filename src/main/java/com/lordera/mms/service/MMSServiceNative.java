/*
 * Android Service that hosts a single static MMSServiceStub and returns it from onBind. Static
 * helpers set the server profile, start the service when it is not running, and turn off
 * foreground start when a crash log mentions it. onCreate marks the service running, builds the
 * stub, may go foreground and starts keep-alive. onDestroy starts the stub's keep-alive, clears
 * the running flag, leaves the foreground and starts the service again.
 */
package com.lordera.mms.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.lordera.mms.client.ServerProfile;
import com.lordera.mms.profile.DefaultServerProfile;
import com.lordera.mms.service.process.GuardJobService;
import com.lordera.mms.utils.CrashReporter;
import com.lordera.mms.utils.Logger;
import com.lordera.mms.utils.MMSInitializer;
import com.lordera.mms.utils.TWLException;

import java.util.concurrent.atomic.AtomicBoolean;

public class MMSServiceNative extends Service {

    /**
     * One stub is shared by every service instance and created lazily by getCoreManager. onCreate
     * creates it before any onBind in the normal lifecycle.
     */
    private static MMSServiceStub coreManager;

    private static ServerProfile serverProfile;

    /**
     * Cleared by startIfNotRunning. While it is still true, onCreate reports the "mms_default"
     * message.
     */
    private static boolean defaultProfileEnabled = true;

    /**
     * Set to 0 by startIfNotRunning.
     */
    public static long startDelayMs = 3000;

    /**
     * Set true in onCreate and false in onDestroy. startIfNotRunning reads it.
     */
    public static final AtomicBoolean isRunning = new AtomicBoolean(false);

    public static ServerProfile getServerProfile() {
        // Falls back to a DefaultServerProfile on first use. The logged Exception records the call
        // stack that triggered the fallback.
        if (serverProfile == null) {
            Logger.error("MMSServiceNative", new Exception(), "new DefaultServerProfile");
            setServerProfile(new DefaultServerProfile());
        }
        return serverProfile;
    }

    public static void setServerProfile(ServerProfile profile) {
        Logger.info("MMSServiceNative", "setServerProfile = [%s]", profile);
        serverProfile = profile;
    }

    public static void disableForegroundStart(String crashLog) {
        if (crashLog == null) {
            return;
        }

        // A matching log stores "startForeground"=false in the "CoreService" prefs, which
        // isForegroundEnabled reads on the next onCreate. Nothing is stored if the stub was never
        // created.
        if (crashLog.contains("startForeground") || crashLog.contains("notification")) {
            Logger.error("MMSServiceNative", crashLog);
            if (MMSServiceNative.coreManager != null) {
                SharedPreferences pref = MMSServiceNative.coreManager.getContext().
                        getSharedPreferences("CoreService", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("startForeground", false);
                editor.commit();
            }
        }
    }

    /**
     * return true 表示服务未在运行, 已尝试启动
     */
    public static boolean startIfNotRunning(final Context context) {
        // The flag is read once, so two concurrent callers may both call startService. For an
        // already-running service, Android then only delivers onStartCommand again.
        boolean isRunning = MMSServiceNative.isRunning.get();
        if (!isRunning) {
            defaultProfileEnabled = false;
            startDelayMs = 0;
            try {
                Intent intent = new Intent(context, MMSServiceNative.class);
                context.startService(intent);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return !isRunning;
    }

    public static synchronized MMSServiceStub getCoreManager(Context context) {
        // synchronized keeps this to one instance. The application context keeps the stub from
        // holding on to a service instance.
        if (MMSServiceNative.coreManager == null) {
            MMSServiceNative.coreManager = new MMSServiceStub(context.getApplicationContext());
        }
        // Every call stops the stub's keep-alive; onDestroy calls startKeepAlive.
        MMSServiceNative.coreManager.stopKeepAlive();
        return MMSServiceNative.coreManager;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return coreManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Any Throwable here is only printed, so the service stays created even if a later step
        // fails.
        try {
            MMSInitializer.enableForThread();
            isRunning.set(true);
            MMSServiceNative.getCoreManager(this);
            startForegroundIfNeeded();
            KeepAliveManager.getInstance().startKeepAlive(this, "com.mitera.mms.ACITON_KEEP_ALIVE");
            if (!defaultProfileEnabled) {
                return;
            }
            CrashReporter.reportMessage("mms_default");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // The keep-alive action is only logged. START_STICKY lets the system recreate the service
        // after a kill and redeliver a null intent, hence the null check.
        if (intent != null && intent.getAction() != null && intent.getAction().equals("com.mitera.mms.ACITON_KEEP_ALIVE")) {
            Logger.debug("MMSServiceNative", "service onStartCommand is call from keep_alive process");
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Logger.debug("MMSServiceNative", "onDestroy() called");
        coreManager.startKeepAlive();
        isRunning.set(false);
        stopForegroundCompat();
        // Starts the service again just before it finishes being destroyed.
        restartService();
        super.onDestroy();
    }

    private void restartService() {
        try {
            Intent intent = new Intent(this, MMSServiceNative.class);
            startService(intent);
        } catch (Throwable ignore) {

        }
    }

    private void startForegroundIfNeeded() {
        try {
            // The guard job service is started only on API 21 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                startGuardJob();
            }
            // Goes foreground only when the pref allows it (default true) and API <= 24. Both
            // branches call startForeground the same way; API 18 and above also start InnerService
            // with the same notification id.
            if (isForegroundEnabled() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    startForeground(88954, new Notification());
                } else {
                    startForeground(88954, new Notification());
                    Logger.debug("MMSServiceNative", "startService InnerService");
                    startService(new Intent(this, InnerService.class));
                }
            }
        } catch (Throwable t) {
            CrashReporter.report(new TWLException(TWLException.MMS_FOREGROUD, t));
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startGuardJob() {
        Intent intent = new Intent(this, GuardJobService.class);
        startService(intent);
    }

    private void stopForegroundCompat() {
        try {
            stopForeground(true);
        } catch (Exception t) {
        }
    }

    private boolean isForegroundEnabled() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("CoreService", Context.MODE_PRIVATE);
        return pref.getBoolean("startForeground", true);
    }

    /**
     * Goes foreground with notification id 88954, the same id the outer service uses, then stops
     * itself at once. stopForeground(true) in onDestroy removes its notification.
     */
    public static class InnerService extends Service {
        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            try {
                startForeground(88954, new Notification());
                stopSelf();
            } catch (Throwable t) {
                CrashReporter.report(new TWLException(TWLException.MMS_FOREGROUD, t));
            }
        }

        @Override
        public void onDestroy() {
            try {
                stopForeground(true);
                super.onDestroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
