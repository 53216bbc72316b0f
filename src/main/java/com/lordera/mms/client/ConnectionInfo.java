package com.lordera.mms.client;

/**
 * In-process receiver of the message service's events, used when no remote client is alive.
 */
public interface ConnectionInfo {

    void onConnectSuccess();

    void onConnectFailure();

    void onConnectError();

    void onConnectionLost(int code);

    void onDelivered(int messageId, boolean success);

    void onPush(byte[] data);

    byte[] getIdentifyData();
}
