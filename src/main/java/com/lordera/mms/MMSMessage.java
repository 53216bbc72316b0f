package com.lordera.mms;

/**
 * One message of the message service: its id and payload. Instances are pooled: take one with
 * obtain and give it back with recycle once it is handled.
 */
public final class MMSMessage {

    private static final int MAX_POOL = 10;
    private static final Object POOL_LOCK = new Object();
    private static MMSMessage pool;
    private static int poolSize;

    private int id;
    private byte[] data;
    private MMSMessage next;

    private MMSMessage() {
    }

    /**
     * Returns a message with the given id and data, from the pool when one is free.
     */
    public static MMSMessage obtain(int id, byte[] data) {
        MMSMessage message;
        synchronized (POOL_LOCK) {
            message = pool;
            if (message != null) {
                pool = message.next;
                message.next = null;
                poolSize--;
            }
        }
        if (message == null) {
            message = new MMSMessage();
        }
        message.id = id;
        message.data = data;
        return message;
    }

    /**
     * Clears the message and puts it back in the pool; it must not be used afterwards.
     */
    public static void recycle(MMSMessage message) {
        if (message == null) {
            return;
        }
        message.id = 0;
        message.data = null;
        synchronized (POOL_LOCK) {
            if (poolSize < MAX_POOL) {
                message.next = pool;
                pool = message;
                poolSize++;
            }
        }
    }

    public int getId() {
        return id;
    }

    public byte[] getData() {
        return data;
    }
}
