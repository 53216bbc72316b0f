/*
 * Routes service-to-client callbacks to one of three targets. It uses the remote client callback
 * when one is set and the watcher reports it linked, and the in-process ConnectionInfo fallback
 * otherwise. When a remote call throws TransactionTooLargeException, BroadcastImpl takes over.
 * setFallback should be called before callbacks arrive while no remote is alive; a null fallback
 * raises a NullPointerException that the outer catch only logs. Every callback swallows Throwable,
 * so callers never see an error.
 */
package com.lordera.mms.service;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;
import android.util.Log;

import com.lordera.mms.MMSClientCallback;
import com.lordera.mms.MMSMessage;
import com.lordera.mms.client.ConnectionInfo;
import com.lordera.mms.service.process.ConnectionWatcher;
import com.lordera.mms.utils.CrashReporter;
import com.lordera.mms.utils.Logger;
import com.lordera.mms.utils.TWLException;

/**
 * @description 客户端回调代理, 优先采用binder带data. 当data too large时, 使用广播
 */
class MMSClientProxy implements IBinder.DeathRecipient, MMSClientCallback {

    //fallback
    private ConnectionInfo fallback;

    /**
     * Replaced by setRemoteListener, which also relinks the watcher to the new binder.
     */
    private MMSClientCallback remoteListener;

    /**
     * Built with this proxy. Its isLinked result decides whether the remote side counts as alive.
     */
    private ConnectionWatcher connectionWatcher;

    /**
     * Once the remote returns null identity data, later getIdentifyData calls skip the remote call
     * until setRemoteListener clears this flag.
     */
    private boolean identityDataMissing = false; //远程客户端返回的身份信息是否为空
    private MMSClientCallback broadcast;
    private Context context;

    /**
     * Stays -1 until the first onConnected. It then holds the last code, whichever route delivered
     * it.
     */
    private volatile int connectResult = -1;

    public MMSClientProxy(Context context) {
        this.context = context;
        connectionWatcher = new ConnectionWatcher(this);
    }

    private boolean isRemoteAlive() {
        // Alive only when both a remote listener is set and the watcher is linked.
        return !(remoteListener == null || !connectionWatcher.isLinked());
    }

    /**
     * Created lazily on the first oversized transaction and reused afterwards.
     */
    private MMSClientCallback getBroadcast() {
        if (broadcast == null) {
            broadcast = new BroadcastImpl(context);
        }
        return broadcast;
    }

    @Override
    public void binderDied() {
    }

    @Override
    public void onConnected(final int result) {
        try {
            connectResult = result;
            Logger.info("MMSClientProxy", "onConnected() called with: result = [%d]", result);
            if (!isRemoteAlive()) {
                // Codes map to fallback methods: 0 success, 1 failure, 2 error. Any other code is
                // only logged.
                switch (result) {
                    case 0:
                        fallback.onConnectSuccess();
                        break;
                    case 1:
                        fallback.onConnectFailure();
                        break;
                    case 2:
                        fallback.onConnectError();
                        break;
                    default:
                        Logger.error("MMSClientProxy", "onConnected unknow Code!");
                        break;
                }
            } else {
                try {
                    remoteListener.onConnected(result);
                } catch (RemoteException e) {
                    Logger.error("MMSClientProxy", e, "onConnected");
                    // Only an oversized transaction is re-sent by broadcast. Any other
                    // RemoteException drops the callback after logging.
                    if (e instanceof android.os.TransactionTooLargeException) {
                        getBroadcast().onConnected(result);
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.error("MMSClientProxy", throwable, "onConnected");
        }
    }

    @Override
    public void onConnectionLost(final int code) throws RemoteException {
        try {
            Logger.info("MMSClientProxy", "onConnectionLost() called with: code = [%d]", code);
            if (!isRemoteAlive()) {
                fallback.onConnectionLost(code);
            } else {
                try {
                    remoteListener.onConnectionLost(code);
                } catch (RemoteException e) {
                    Logger.error("MMSClientProxy", e, "onConnectionLost");
                    if (e instanceof android.os.TransactionTooLargeException) {
                        getBroadcast().onConnectionLost(code);
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.error("MMSClientProxy", throwable, "onConnectionLost");
        }
    }

    @Override
    public void onDelivered(final int id, final boolean result) throws RemoteException {
        try {
            Logger.info("MMSClientProxy", "onDelivered() called with: id = [%d], result = [%b]", id, result);
            if (!isRemoteAlive()) {
                fallback.onDelivered(id, result);
            } else {
                try {
                    remoteListener.onDelivered(id, result);
                } catch (RemoteException e) {
                    // A DeadObjectException is not reported to CrashReporter; other remote errors
                    // are reported.
                    if (!(e instanceof android.os.DeadObjectException)) {
                        CrashReporter.report(new TWLException(TWLException.MMS_SERVER_2_CLIENT_REMOTE, e));
                    }
                    if (e instanceof android.os.TransactionTooLargeException) {
                        getBroadcast().onDelivered(id, result);
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.error("MMSClientProxy", throwable, "onDelivered");
        }
    }

    @Override
    public void onPush(final MMSMessage message) throws RemoteException {
        try {
            Logger.info("MMSClientProxy", "onPush message id = [%d]", message.getId());
            if (!isRemoteAlive()) {
                fallback.onPush(message.getData());
            } else {
                try {
                    remoteListener.onPush(message);
                } catch (RemoteException e) {
                    // After the broadcast retry, the thread blocks 100 ms and re-checks liveness.
                    // If the remote is no longer alive, the payload also goes to the in-process
                    // fallback.
                    if (e instanceof TransactionTooLargeException) {
                        getBroadcast().onPush(message);
                    }
                    //休眠100ms后重新检查客户端是否存活
                    Log.e("MMSClientProxy", "wait isAlive = [" + isRemoteAlive() + "]");
                    // An InterruptedException here ends up in the outer catch and is only logged.
                    Thread.sleep(100);
                    if (!isRemoteAlive()) {
                        fallback.onPush(message.getData());
                    }
                    if (!(e instanceof android.os.DeadObjectException)) {
                        Log.e("MMSClientProxy", "After wait isAlive = [" + isRemoteAlive() + "]");
                        CrashReporter.report(new TWLException(TWLException.MMS_SERVER_2_CLIENT_REMOTE, e));
                    }
                } finally {
                    // Runs only on the remote path, whether the call succeeded or failed. The
                    // message must not be used after onPush returns from this branch.
                    MMSMessage.recycle(message);
                }
            }
        } catch (Throwable throwable) {
            Logger.error("MMSClientProxy", throwable, "onPush");
        }
    }

    public void setFallback(ConnectionInfo fallback) {
        this.fallback = fallback;
    }

    public void setRemoteListener(MMSClientCallback remoteListener) {
        this.remoteListener = remoteListener;
        // A new listener gets a fresh chance to supply identity data.
        this.identityDataMissing = false;
        connectionWatcher.linkBinder(remoteListener);
    }

    public int getConnectResult() {
        return connectResult;
    }

    @Override
    public byte[] getIdentifyData() throws RemoteException {
        byte[] ret = null;
        Logger.info("MMSClientProxy", "getIdentifyData() called  mIdentityDataIsNull = [%b] <", identityDataMissing);
        try {
            if (!isRemoteAlive()) {
                ret = fallback.getIdentifyData();
            } else {
                // Returns null without a binder call when the last remote answer was null.
                if (identityDataMissing) {
                    return ret;
                }
                ret = remoteListener.getIdentifyData();
                identityDataMissing = (ret == null);
            }
        } catch (Throwable throwable) {
            // Any failure, including a null fallback, leaves ret as null.
            Logger.error("MMSClientProxy", throwable, "getIdentifyData");
        }
        Logger.info("MMSClientProxy", "getIdentifyData() called %s >", ret);

        return ret ;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

}
