/*
 * Runs the message service from start to end against a mosquitto broker on a free local port.
 * Before each test the code picks a port, starts the broker on it, sets the host and port as
 * system properties and hands the service a new server profile. After each test it stops the
 * broker and clears the properties. The single test goes through connect, push, crash report,
 * delivery, loss and reconnect in that order. It reads each step from the Events queue and moves
 * Robolectric's clock forward to get past the reconnect wait.
 */
package com.lordera.mms;

import android.content.Context;
import android.os.SystemClock;

import com.lordera.mms.client.AppInfo;
import com.lordera.mms.client.ConnectionInfo;
import com.lordera.mms.profile.DefaultServerProfile;
import com.lordera.mms.service.MMSServiceNative;
import com.lordera.mms.service.MMSServiceStub;
import com.lordera.mms.utils.CrashReporter;
import com.lordera.mms.utils.TWLException;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The message service started as the system starts it: it connects to its server (a local MQTT
 * broker standing in, its address from the setting), receives a push, reports a crash, delivers a
 * message, and connects again after the server went away and came back.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageServiceTest {

    private int port;
    private Process broker;

    @Before
    public void startServer() throws Exception {
        // Binding port 0 makes the system choose a free port, and the socket closes right away so
        // the broker can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        startBroker();
        System.setProperty(DefaultServerProfile.KEY_HOST, "127.0.0.1");
        System.setProperty(DefaultServerProfile.KEY_PORT, String.valueOf(port));
        MMSServiceNative.setServerProfile(new DefaultServerProfile());
        // Robolectric's clock starts near 0; a device's counts from boot.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
    }

    private void startBroker() throws Exception {
        // The broker runs as its own process, so the machine that runs the tests needs mosquitto
        // at this path.
        broker = new ProcessBuilder("/usr/sbin/mosquitto", "-p", String.valueOf(port)).start();
        // Tries a TCP connection every 50 ms for up to 5 s and returns at the first one that
        // opens; when the time is up it returns anyway.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            try (java.net.Socket s = new java.net.Socket("127.0.0.1", port)) {
                return;
            } catch (java.io.IOException e) {
                Thread.sleep(50);
            }
        }
    }

    @After
    public void stopServer() throws Exception {
        broker.destroy();
        // waitFor makes sure the process has exited before the properties are cleared and the next
        // test begins.
        broker.waitFor();
        System.clearProperty(DefaultServerProfile.KEY_HOST);
        System.clearProperty(DefaultServerProfile.KEY_PORT);
    }

    @Test
    public void connectsReceivesDeliversAndReconnects() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.buildService(MMSServiceNative.class).create().startCommand(0, 1);
        MMSServiceStub service = MMSServiceNative.getCoreManager(context);
        Events events = new Events();
        service.setFallback(events);
        // The client id client-1 matches the topic mms/client-1 that the server publishes the push
        // to.
        service.setProfile(new AppInfo("directhires", "client-1", null, null));
        service.connect();
        assertEquals("connected", events.take());

        MqttClient server = new MqttClient("tcp://127.0.0.1:" + port, "server", new MemoryPersistence());
        server.connect();
        final BlockingQueue<String> reports = new LinkedBlockingQueue<>();
        // Gathers whatever the service sends to mms/report so the crash report can be checked.
        server.subscribe("mms/report", (topic, message) -> reports.add(new String(message.getPayload())));
        server.publish("mms/client-1", "hello".getBytes(), 1, false);
        assertEquals("push:hello", events.take());
        CrashReporter.report(new TWLException(TWLException.MMS_SUB_THRED, new IllegalStateException("boom")));
        // Waits up to 20 s for the crash report and checks only the code at its start.
        assertTrue(reports.poll(20, TimeUnit.SECONDS).startsWith("20000 "));
        server.disconnect();

        service.sendMessage(MMSMessage.obtain(7, "up".getBytes()));
        assertEquals("delivered:7:true", events.take());

        broker.destroy();
        broker.waitFor();
        // Only the first four characters are compared, because the event ends with the loss code,
        // which the test does not pin down.
        assertEquals("lost", events.take().substring(0, 4));
        startBroker();
        // The first reconnect waits 10 s while the app is in the background.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        assertEquals("connected", events.take());
        service.disconnect();
    }

    /**
     * Records the service's events in order.
     */
    private static class Events implements ConnectionInfo {
        private final BlockingQueue<String> queue = new LinkedBlockingQueue<>();

        String take() throws InterruptedException {
            // After 20 s with no event this returns "timeout" instead of null, so a missing event
            // fails as a plain mismatch, even when the caller takes a substring.
            String event = queue.poll(20, TimeUnit.SECONDS);
            return event != null ? event : "timeout";
        }

        @Override
        public void onConnectSuccess() {
            queue.add("connected");
        }

        @Override
        public void onConnectFailure() {
            queue.add("failure");
        }

        @Override
        public void onConnectError() {
            queue.add("error");
        }

        @Override
        public void onConnectionLost(int code) {
            queue.add("lost:" + code);
        }

        @Override
        public void onDelivered(int messageId, boolean success) {
            queue.add("delivered:" + messageId + ":" + success);
        }

        @Override
        public void onPush(byte[] data) {
            queue.add("push:" + new String(data));
        }

        @Override
        public byte[] getIdentifyData() {
            // Returns null, so this test gives the service no identify data.
            return null;
        }
    }
}
