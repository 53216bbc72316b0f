package com.lordera.net;

import com.lordera.mms.utils.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.SocketChannel;

/**
 * Socket diagnostics from the kernel's TCP tables (/proc/net/tcp and tcp6): unsent and unread
 * bytes and the connection state of a socket, and a traceroute of a host.
 */
public class NetUtils {

    private static final String TAG = "NetUtils";

    /**
     * Queue sizes of one socket: noWrite bytes sent but not yet acknowledged (tx_queue), noRead
     * bytes received but not yet read (rx_queue), state the kernel's TCP state number.
     */
    public static class BufferInfo {
        public int noWrite;
        public int noRead;
        public int state;

        @Override
        public String toString() {
            return "BufferInfo{noWrite=" + noWrite + ", noRead=" + noRead + ", state=" + state + "}";
        }
    }

    /**
     * Returns the queues of the channel's connection, or null when it isn't in the TCP tables.
     */
    public static BufferInfo getBufferInfo(SocketChannel channel) {
        String[] row = findRow(channel);
        if (row == null) {
            return null;
        }
        String[] queues = row[4].split(":");
        BufferInfo info = new BufferInfo();
        info.noWrite = Integer.parseInt(queues[0], 16);
        info.noRead = Integer.parseInt(queues[1], 16);
        info.state = Integer.parseInt(row[3], 16);
        return info;
    }

    /**
     * Returns one line describing the channel's connection: addresses, state and queues.
     */
    public static String getTcpInfo(SocketChannel channel) {
        if (channel == null) {
            return "TcpInfo{null}";
        }
        Socket socket = channel.socket();
        return "TcpInfo{local=" + socket.getLocalSocketAddress() + ", remote=" + socket.getRemoteSocketAddress()
                + ", " + getBufferInfo(channel) + "}";
    }

    /**
     * Java has no TCP_MAXSEG socket option, so the MSS can't be lowered here: always false.
     */
    public static boolean fixTcpMss(SocketChannel channel) {
        return false;
    }

    /**
     * Same as {@link #fixTcpMss(SocketChannel)} for a plain socket.
     */
    public static boolean fixTcpMss(Socket socket) {
        return false;
    }

    /**
     * Runs traceroute (UDP probes to the given port) to the host, logs its output and returns it;
     * empty when traceroute can't run.
     */
    public static String execTraceroute(String host, int port) {
        StringBuilder out = new StringBuilder();
        if (host == null || !host.matches("[A-Za-z0-9.:][A-Za-z0-9.:\\-]*")) {
            return "";
        }
        try {
            Process process = new ProcessBuilder("traceroute", "-n", "-m", "30", "-w", "2", "-p",
                    String.valueOf(port), host).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line).append('\n');
            }
            reader.close();
            process.waitFor();
        } catch (Exception e) {
            Logger.error(TAG, "traceroute: %s", e.toString());
        }
        Logger.info(TAG, "traceroute %s:%d\n%s", host, port, out);
        return out.toString();
    }

    /**
     * Finds the channel's row in the kernel's TCP tables by local and remote port, split on
     * blanks: [sl, local, remote, st, tx:rx, ...].
     */
    private static String[] findRow(SocketChannel channel) {
        if (channel == null || !channel.isConnected()) {
            return null;
        }
        Socket socket = channel.socket();
        String local = String.format(":%04X", socket.getLocalPort());
        String remote = String.format(":%04X", ((InetSocketAddress) socket.getRemoteSocketAddress()).getPort());
        for (String table : new String[]{"/proc/net/tcp", "/proc/net/tcp6"}) {
            if (!new File(table).canRead()) {
                continue;
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(table))) {
                String line = reader.readLine();
                while ((line = reader.readLine()) != null) {
                    String[] row = line.trim().split("\\s+");
                    if (row.length > 4 && row[1].endsWith(local) && row[2].endsWith(remote)) {
                        return row;
                    }
                }
            } catch (Exception e) {
                Logger.error(TAG, "read %s: %s", table, e.toString());
            }
        }
        return null;
    }
}
