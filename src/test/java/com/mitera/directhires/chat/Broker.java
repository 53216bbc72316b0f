/*
 * Starts a private mosquitto broker for a test class and stops it afterwards, with uri() giving
 * the address that clients connect to. before() asks the OS for a free port, launches the binary
 * on it and polls with TCP connects until the broker answers. If the binary cannot be launched, it
 * falls back to port 1883 and starts nothing, so clients reach whatever broker already listens
 * there.
 */
package com.mitera.directhires.chat;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * A mosquitto broker of the test's own on a free port of this machine (the binary from Debian's
 * mosquitto package); without the binary, the broker already running on localhost:1883.
 */
public final class Broker extends ExternalResource {
    private Process process;
    /**
     * Stays 1883 only when no process could be launched; before() overwrites it otherwise.
     */
    private int port = 1883;

    public String uri() {
        return "tcp://localhost:" + port;
    }

    @Override
    protected void before() throws Throwable {
        String binary = new File("/usr/sbin/mosquitto").exists() ? "/usr/sbin/mosquitto" : "mosquitto";
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        try {
            process = new ProcessBuilder(binary, "-p", String.valueOf(port)).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.to(new File("/dev/null"))).start();
        } catch (IOException e) {
            // The launch failed, so point uri() back at the default port and leave process null,
            // which makes after() a no-op.
            port = 1883;
            return;
        }
        // Polls for up to 10 s, with each attempt bounded by a 200 ms connect timeout and 50 ms
        // between tries; a refused connect means the broker is not listening yet.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress("localhost", port), 200);
                return;
            } catch (IOException notYet) {
                Thread.sleep(50);
            }
        }
        throw new IllegalStateException("mosquitto did not start on port " + port);
    }

    @Override
    protected void after() {
        if (process != null) {
            process.destroy();
        }
    }
}
