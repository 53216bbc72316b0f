package com.lordera.mms;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callbacks from the message service to its client: connection state, delivery results and pushed
 * messages.
 */
public interface MMSClientCallback extends IInterface {

    /**
     * Returns the client's identity data sent with a connect, or null when it has none.
     */
    byte[] getIdentifyData() throws RemoteException;

    void onPush(MMSMessage message) throws RemoteException;

    void onDelivered(int messageId, boolean success) throws RemoteException;

    /**
     * code 0 success, 1 failure (bad credentials), 2 error.
     */
    void onConnected(int code) throws RemoteException;

    void onConnectionLost(int code) throws RemoteException;
}
