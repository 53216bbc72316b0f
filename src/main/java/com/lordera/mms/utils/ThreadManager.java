/*
 * Lazily starts shared HandlerThreads and runs a watchdog on its own thread that checks whether
 * watched handlers still process messages. One thread is a general thread wrapped in an
 * exception-catching SafeHandler, one is a background-priority connect thread and one is a report
 * thread. watchHandler hands a handler to the Watchdog, which posts a heartbeat to the front of
 * that handler's queue and checks it ten minutes later; an answered heartbeat re-arms the cycle.
 * If it is still unanswered after an 8-second grace, the crash is reported, the listener is told
 * and the process kills itself.
 */
package com.lordera.mms.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import com.lordera.mms.service.AppStatus;

/**
 * 管理后台使用的各个线程, 并监视线程是否堵塞. 堵塞时直接干掉自己.
 */

public final class ThreadManager {
    /**
     * Created together with subThread on the first getSubHandler call; every later call returns
     * this same instance.
     */
    private static Handler subHandler;
    private static HandlerThread subThread;
    private static HandlerThread connectThread;
    private static HandlerThread reportThread;
    private static Watchdog watcher;
    /**
     * 获取子线程的Handler.
     */
    public static Handler getSubHandler() {
        // Locks the class, the same monitor the synchronized getWatcher uses, so two first callers
        // cannot start two MMC_SUB threads; getLooper blocks until the started thread has prepared
        // its looper.
        synchronized (ThreadManager.class) {
            if (subHandler == null) {
                subThread = new HandlerThread("MMC_SUB");
                subThread.start();
                subHandler = new SafeHandler(subThread.getLooper());
            }
        }
        return subHandler;
    }

    // 负责监视Handler消息是否能被及时执行. 如果线程没有响应, 我们自己干掉自己.
    // 重启了之后我们所有的状态都会释放.
    private static synchronized SafeHandler getWatcher(final FatalListener listener) {
        // Only the listener given on the first call is stored; listeners passed later are ignored
        // because the existing watchdog is returned.
        if (watcher == null) {
            HandlerThread subThread = new HandlerThread("Watcher");
            subThread.start();
            watcher = new Watchdog(subThread.getLooper(), listener);
        }
        return watcher;
    }

    /**
     * listener意味着发现这个线程堵住了的时候通知到谁．
     */
    public static void watchHandler(Handler handler, final FatalListener listener) {
        // A message with what 0 and a Handler as obj starts a new heartbeat chain after 2 s, so
        // calling this twice for one handler runs two independent chains.
        Message message = getWatcher(listener).obtainMessage(0, handler);
        getWatcher(listener).sendMessageDelayed(message, 2000);
    }

    public static Looper getSubLooper() {
        return getSubHandler().getLooper();
    }

    public static Looper getConnectLooper(){
        synchronized (ThreadManager.class){
            if (connectThread == null){
                // Runs at background priority, while the sub and report threads keep the default
                // priority.
                connectThread = new HandlerThread("MMC_CONECT", Process.THREAD_PRIORITY_BACKGROUND);
                connectThread.start();
            }
        }
        return connectThread.getLooper();
    }

    public static Looper getReportLooper(){
        synchronized (ThreadManager.class){
            if (reportThread == null){
                reportThread = new HandlerThread("REPORT");
                reportThread.start();
            }
        }
        return reportThread.getLooper();
    }

    /**
     * Any Throwable from a callback or handleMessage is reported instead of propagating, so the
     * looper thread keeps running after a failing message.
     */
    public static class SafeHandler extends Handler{
        public SafeHandler(Looper looper){
            super(looper);
        }
        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            }catch (Throwable e){
                CrashReporter.report(new TWLException(e));
            }
        }
    }

    /**
     * 记录被监视的线程是否已经响应.
     */
    private static class Heartbeat {
        private Handler handler;
        /**
         * Volatile because it is written on the watched thread by the posted Runnable and read on
         * the watcher thread.
         */
        private volatile boolean responded = false;
        public Heartbeat(Handler handler) {
            this.handler = handler;
        }
        public void markResponded() {
            this.responded = true;
            Logger.info("ThreadManager", "update call. Thread name = [%s]", Thread.currentThread().getName());
        }
    }

    /**
     * 外部通知致命错误
     */
    public interface FatalListener {
        void onFatal();
    }

    /**
     * Message what 0 arms a heartbeat and what 1 checks it; each check either re-arms with what 0
     * or ends by killing the process, so one chain keeps running per watched handler.
     */
    private static class Watchdog extends SafeHandler {
        private FatalListener listener;

        public Watchdog(Looper looper, FatalListener listener) {
            super(looper);
            this.listener = listener;
        }

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 0: {
                    final Heartbeat heartbeat;
                    final Handler handler;
                    // A Handler arrives only from watchHandler, while a Heartbeat comes back from
                    // a passed check, so its flag is reset before the next round.
                    if (msg.obj instanceof Handler) {
                        handler = (Handler)msg.obj;
                        heartbeat = new Heartbeat(handler);
                    } else if (msg.obj instanceof Heartbeat) {
                        heartbeat = (Heartbeat)msg.obj;
                        heartbeat.responded = false;
                        handler = heartbeat.handler;
                    }
                    else {
                        Logger.error("ThreadManager", "Error msg.obj =[%s]", msg.obj);
                        return;
                    }

                    // Posting at the front skips messages already queued, so the heartbeat goes
                    // unanswered only while the thread stays inside the message it is running.
                    handler.postAtFrontOfQueue(new Runnable() {
                        @Override
                        public void run() {
                            heartbeat.markResponded();
                        }
                    });
                    // The check runs 600 * 1000 ms, that is 10 minutes, later, giving the watched
                    // thread that long to run the heartbeat.
                    sendMessageDelayed(obtainMessage(1, heartbeat), 600 * 1000);
                    break;
                }
                case 1: {
                    final Heartbeat heartbeat = (Heartbeat)msg.obj;
                    boolean isResponded = heartbeat.responded;
                    boolean isDevDelay = false;
                    // Measures how late this check message itself ran; for example, a check due at
                    // uptime 600000 that runs at 615000 gives 15000, which is above 10 s, so it
                    // counts as device delay and is re-armed.
                    long elapsedTime = SystemClock.uptimeMillis() - msg.getWhen();
                    // 检查消息本身被延迟超过10秒时, 视为设备延迟, 不判定为堵塞
                    if (!isResponded && elapsedTime > 10 * 1000) {
                        isDevDelay = true;
                    }

                    if (isResponded || isDevDelay){
                        Logger.info("ThreadManager", "Check through！ Thread Name = [%s]," +
                                " elapsedTime = [%d]", heartbeat.handler.getLooper().getThread().getName(), elapsedTime);
                        // Sends what 0 immediately, so the next 10-minute round starts now.
                        Message message = obtainMessage(0, heartbeat);
                        message.sendToTarget();
                        return;
                    }

                    Logger.error("ThreadManager","=============MMS suicide!!!!=============");
                    Log.e("ThreadManager", msg.toString());

                    try {
                        // Blocks the watcher thread for 8 s as a grace period for the heartbeat to
                        // arrive before the flag is read again.
                        Thread.sleep(8 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Reaching here means elapsedTime is at most 10000 ms, so below that the
                    // outcome rests only on whether the heartbeat arrived during the grace period.
                    if (!heartbeat.responded && (elapsedTime < 10*1000 || AppStatus.delayDisabled)){

                        Logger.error("ThreadManager", "=============MMS real suicide!!!!=============" );
                        CrashReporter.report(new TWLException(TWLException.MMS_WATCHER, new Exception("MMS suicide!!!!")), true);
                        try {
                            // A second 8 s wait after the report, before the listener runs and the
                            // process is killed.
                            Thread.sleep(8 * 1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        if (listener != null) {
                            listener.onFatal();
                        }
                        // 虚拟机自杀.
                        Process.killProcess(Process.myPid());
                    } else {
                        Message message = obtainMessage(0, heartbeat);
                        message.sendToTarget();
                        return;
                    }
                }
            }
        }
    }
}
