/*
 * Sends client callbacks as broadcast intents limited to the app's own package. Each callback
 * method puts the callback's values into an intent with a fixed action and extras, then passes it
 * to dispatch. dispatch logs and reports a failure instead of throwing it.
 */
package com.lordera.mms.service;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.lordera.mms.MMSClientCallback;
import com.lordera.mms.MMSMessage;
import com.lordera.mms.utils.CrashReporter;
import com.lordera.mms.utils.Logger;
import com.lordera.mms.utils.TWLException;

/**
 * @description 通过广播进行mms客户端回调. 为了避免data too large 时, 回调无法通知到客户端.
 */
public class BroadcastImpl implements MMSClientCallback {

    private Context context;

    public BroadcastImpl(Context c) {
        context = c;
    }

    @Override
    public byte[] getIdentifyData() throws RemoteException {
        // The broadcast path carries no identity data, so this always returns null.
        return null;
    }

    @Override
    public void onPush(MMSMessage message) throws RemoteException {
        // Receivers read the id from "msg_id" and the payload from "msg_data". Delivery callbacks
        // reuse "msg_id", and the result goes in "msg_result".
        Intent intent = new Intent("msg_com.lordera.PUSH");
        intent.putExtra("msg_id", message.getId());
        intent.putExtra("msg_data", message.getData());
        dispatch(intent);
    }

    @Override
    public void onDelivered(int messageId, boolean success) throws RemoteException {
        Intent intent = new Intent("com.lordera.DELIVERED");
        intent.putExtra("msg_id", messageId);
        intent.putExtra("msg_result", success);
        dispatch(intent);
    }

    @Override
    public void onConnected(int code) throws RemoteException {
        Intent intent = new Intent("com.lordera.CONNECT");
        intent.putExtra("msg_result", code);
        dispatch(intent);
    }

    @Override
    public void onConnectionLost(int code) throws RemoteException {
        Intent intent = new Intent("com.lordera.LOST");
        intent.putExtra("msg_result", code);
        dispatch(intent);
    }


    @Override
    public IBinder asBinder() {
        // No binder backs this object; it is only called in-process.
        return null;
    }

    private void dispatch(Intent intent) {
        try {
            // setPackage limits delivery to receivers in the context's package.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        } catch (Exception e) {
            Logger.error("BroadcastImpl", e, "sendBroadcast");
            CrashReporter.report(new TWLException(TWLException.MMS_SERVER_2_CLIENT_THROWABLE, e));
        }
    }
}
