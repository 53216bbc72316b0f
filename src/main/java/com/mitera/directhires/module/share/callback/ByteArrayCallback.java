/*
 * Callback that receives a byte array once it is ready.
 */
package com.mitera.directhires.module.share.callback;

public interface ByteArrayCallback {
    void onBytesReady(byte[] bytes);
}
