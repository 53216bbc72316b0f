// Stand-in for the Xiaomi push SDK's com.xiaomi.xmpush.thrift.ThriftSerializer (not on any public registry).
package com.xiaomi.xmpush.thrift;

import com.xiaomi.push.thrift.StatsEvent;
import com.xiaomi.push.thrift.StatsEvents;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Writes statistics batches in a compact binary form: uuid, event count, then each event's fields.
 */
public class ThriftSerializer {

    /**
     * Returns the bytes of the batch, or null when it can't be written.
     */
    public static byte[] toBytes(StatsEvents events) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF(events.uuid != null ? events.uuid : "");
            out.writeInt(events.events.size());
            for (StatsEvent event : events.events) {
                out.writeByte(event.channelId);
                out.writeInt(event.type);
                out.writeInt(event.value);
                out.writeBoolean(event.subvalueSet);
                out.writeInt(event.subvalue);
                out.writeUTF(event.connpt != null ? event.connpt : "");
                out.writeLong(event.time);
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
