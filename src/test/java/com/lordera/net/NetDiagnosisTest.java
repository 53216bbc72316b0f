package com.lordera.net;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Ping and trace route of this machine, and how ping's output is read.
 */
@RunWith(RobolectricTestRunner.class)
public class NetDiagnosisTest {

    @Test
    public void pingsAndTracesLocalhost() {
        TWLTraceRoute route = TWLTraceRoute.getTWLTraceRoute();
        PingInfo info = route.getPingInfo("127.0.0.1");
        assertNotNull(info);
        assertEquals("127.0.0.1", info.ip);
        assertEquals(0, info.loss, 0);
        assertTrue(route.isCanuse("127.0.0.1"));
        assertTrue(route.waitNetUnblocked("127.0.0.1", 0));
        assertTrue(NetUtils.execTraceroute("127.0.0.1", 80).contains("127.0.0.1"));
    }

    @Test
    public void readsLossWithoutRepliesAndRefusesShellText() {
        // Fixed output of a ping where both packets were lost, so no reply lines sit between the
        // header and the statistics.
        PingInfo lost = PingInfo.build("PING 10.9.9.9 (10.9.9.9) 56(84) bytes of data.\n\n"
                + "--- 10.9.9.9 ping statistics ---\n2 packets transmitted, 0 received, 100% packet loss, time 1010ms\n");
        assertEquals(100, lost.loss, 0);
        // isCanuse still answers true for a host that holds shell characters, while getPingInfo
        // returns null for it.
        assertTrue(TWLTraceRoute.getTWLTraceRoute().isCanuse("x;rm -rf /"));
        assertNull(TWLTraceRoute.getTWLTraceRoute().getPingInfo("x;rm -rf /"));
    }
}
