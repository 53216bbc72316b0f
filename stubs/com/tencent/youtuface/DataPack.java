// Stand-in for Tencent Youtu's reflection liveness library (com.tencent.youtuface.DataPack), on no
// public registry.
package com.tencent.youtuface;

/**
 * The data of one reflection check, sent to the server for its verdict.
 */
public class DataPack {
    public byte[] data;

    public DataPack(byte[] data) {
        this.data = data;
    }
}
