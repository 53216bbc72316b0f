/*
 * Tests the push channel's statistics and its file helpers. StatsReporter gathers reports in
 * static state. A StatsTask, run on its own thread, then sends them as one packet through
 * XMPushService, and the test reads that packet back field by field. After the send the gathered
 * payload is empty. The second test zips a folder with FileUtils and checks a gzip round trip.
 */
package com.xiaomi.stats;

import com.xiaomi.channel.commonutils.file.FileUtils;
import com.xiaomi.push.service.ClientManager;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.thrift.ChannelStatsType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.GZIPInputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The push channel's statistics are collected and sent once through the push service; its file
 * utils zip a folder and gzip data.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelStatsTest {

    @Test
    public void collectedStatsAreSentOnce() throws Exception {
        // These reports build up in StatsReporter before any service exists. The task sends them
        // later.
        StatsReporter.reportPingRtt();
        StatsReporter.reportPingTimeout();
        StatsReporter.reportPingTimeout();
        StatsReporter.reportFailure("127.0.0.1:5222", new SocketTimeoutException());
        StatsReporter.reportCounter(3);

        XMPushService service = Robolectric.buildService(XMPushService.class).create().get();
        StatsTask task = new StatsTask(service, new ClientManager.ClientInfo("user", "1"));
        // The join makes the thread's send finish before the service's sent packets are read.
        task.start();
        task.join();
        assertEquals(1, service.getSentPackets().size());
        // The reads must follow the packet's field order exactly. Fields the test does not check
        // are still read, only to move past them.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(service.getSentPackets().get(0)));
        in.readUTF();
        assertEquals(3, in.readInt());
        in.readByte();
        assertEquals(ChannelStatsType.PING_RTT.getValue(), in.readInt());
        in.readInt();
        assertTrue(!in.readBoolean());
        in.readInt();
        in.readUTF();
        in.readLong();
        in.readByte();
        assertEquals(ChannelStatsType.CONN_TIMEOUT.getValue(), in.readInt());

        // After one send the payload is cleared, so a second task would have nothing to send.
        assertNull(StatsReporter.getStatsPayload());
    }

    @Test
    public void zipsFolderAndGzipsData() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logs");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "a.txt"))) {
            out.write("first".getBytes());
        }
        File zip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logs.zip");
        FileUtils.zipFile(zip, folder);
        List<String> names = new ArrayList<>();
        try (ZipFile file = new ZipFile(zip)) {
            for (ZipEntry entry : java.util.Collections.list(file.entries())) {
                names.add(entry.getName());
            }
        }
        // The entry is named "a.txt" with no "logs/" prefix, so zipFile() stores names relative to
        // the folder it is given.
        assertTrue(names.contains("a.txt"));

        byte[] data = "hello hello hello".getBytes();
        GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(FileUtils.gzipCompress(data)));
        // The data is compressed and then read back through the standard GZIPInputStream, so the
        // output must be plain gzip.
        assertArrayEquals(data, FileUtils.readToByteArray(gzip));
    }
}
