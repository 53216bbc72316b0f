/*
 * A Socket whose connect races several non-blocking connection attempts and keeps the first one
 * that completes. connect polls the pending TwlSocketChannel attempts every 20 ms and, once per
 * connectInterval, starts another, possibly to a backup host from HostSelector. The losing
 * attempts are closed, and HostSelector is told of success or repeated failure. Once connected,
 * the winning SocketChannel is switched to blocking mode and serves reads through its own socket
 * and writes through channel.write. close may run from another thread at any time, so the closed
 * flag is checked before, during and after connecting.
 */
package com.lordera.mms.service.net;

import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.lordera.mms.utils.Logger;
import com.lordera.mms.utils.ProcessUtils;
import com.lordera.net.NetUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.List;

final class TwlSocket extends Socket {

    /**
     * Shared by every instance: the minimum gap between new attempts within one connect, 8 s, or 4
     * s in fast mode.
     */
    private volatile static int connectInterval = 8000;

    /**
     * The winning channel, set only at the end of a successful connect and null before then.
     */
    private SocketChannel channel;

    private volatile boolean closed = false;

    public TwlSocket() {
        super();
    }

    /**
     * The first attempt gets the caller's timeout as its own deadline, later ones the 10 s
     * default. HostSelector may swap in another host for the attempt index given by the list size.
     * An attempt that connects at once is returned without joining the list; a pending one is
     * added to the list and null is returned.
     */
    @SuppressWarnings("SameParameterValue")
    private static TwlSocketChannel tryConnect(SocketAddress remote, List<TwlSocketChannel> twlSocketChannelList, int timeout) throws IOException {
        TwlSocketChannel twlSocketChannel;
        if (twlSocketChannelList.size() == 0) {
            twlSocketChannel = new TwlSocketChannel(timeout);
        } else {
            twlSocketChannel = new TwlSocketChannel();
        }
        Logger.debug("TWLSocket","connect() called with Interval = [%d]",connectInterval);
        if (remote instanceof InetSocketAddress) {
            InetSocketAddress inetSocketAddress = (InetSocketAddress) remote;
            String backupHost = HostSelector.getInstance().getHost(inetSocketAddress.getPort(), twlSocketChannelList.size());
            if (backupHost != null) {
                remote = new InetSocketAddress(backupHost, inetSocketAddress.getPort());
            }
        }
        if (twlSocketChannel.connect(remote)) {
            return twlSocketChannel;
        }
        twlSocketChannelList.add(twlSocketChannel);
        return null;
    }

    /**
     * Polls each pending attempt with finishConnect; an attempt past its own deadline is closed
     * there and reports false.
     */
    private static TwlSocketChannel findConnected(List<TwlSocketChannel> twlSocketChannelList) throws IOException {
        for (TwlSocketChannel twlSocketChannel : twlSocketChannelList) {
            if (twlSocketChannel.checkConnected()) {
                return twlSocketChannel;
            }
        }
        return null;
    }

    /**
     * Also closes a channel that was stored after close() had already run, then fails.
     */
    private void checkClosed() throws IOException {
        if (closed) {
            closeChannel();
            throw new ClosedChannelException();
        }
    }

    public static void setFastMode(boolean fastMod){
        connectInterval = fastMod?4000:8000;
    }


    /**
     * 关闭channel
     * @throws IOException 关闭错误
     */
    private void closeChannel() throws IOException {
        if (channel == null) {
            return;
        }
        // Stores the buffer info in ProcessUtils and logs the TCP info while the channel is still
        // open.
        NetUtils.BufferInfo bufferInfo = NetUtils.getBufferInfo(channel);
        ProcessUtils.bufferInfo = bufferInfo;
        Logger.debug("TWLSocket","BufferInfo = [%s]",bufferInfo);
        Logger.info("TWLSocket",NetUtils.getTcpInfo(channel));
        channel.close();
    }


    /**
     * 关闭channel
     * @throws IOException 关闭错误
     */
    @Override
    public void close() throws IOException {
        // Only the first call closes anything; connect notices the flag through checkClosed and
        // its polling loop.
        synchronized (this) {
            Logger.debug("TWLSocket","close() called isColsed = [%b]",closed);
            if (closed) {
                return;
            }
            closed = true;
            closeChannel();
        }
    }

    /**
     * 顶层API进行类用 选择可以用的 channel
     * @param remote remote
     * @param timeout 超时设置
     * @throws IOException error
     */
    @Override
    public void connect(SocketAddress remote, int timeout) throws IOException {
        List<TwlSocketChannel> twlSocketChannelList = new ArrayList<>(1);
        TwlSocketChannel twlSocketChannel = null;
        long startTime = SystemClock.elapsedRealtime();
        checkClosed();
        long lastConnectTime = 0L;
        // The timeout is floored at 2 s, and new attempts may start only in its first timeout
        // minus 1 s. Example: 20000 allows starts at 0, 8 s and 16 s.
        if (timeout < 2000) {
            timeout = 2000;
        }
        int channelTimeout = timeout - 1000;
        String tcpInfo = null;
        try {
        while (true) {
            TwlSocketChannel channel = findConnected(twlSocketChannelList);
            // lastConnectTime starts at 0, so the first pass normally starts an attempt at once.
            if (SystemClock.elapsedRealtime() - lastConnectTime >= connectInterval
                    && SystemClock.elapsedRealtime() - startTime < channelTimeout) {
                if (channel == null) {
                    lastConnectTime = SystemClock.elapsedRealtime();
                    channel = tryConnect(remote, twlSocketChannelList, timeout);
                }
            }
            if (channel != null) {
                twlSocketChannel = channel;
                break;
            }
            try {
                // Polls every 20 ms; an interrupt keeps the thread's status and ends the wait.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            // Gives up at the full timeout, or once close() has run, even with attempts still
            // pending.
            if (SystemClock.elapsedRealtime() - startTime >= timeout || closed) {
                break;
            }
        }
        } catch (IOException e) {
            // An attempt that throws cancels all the others before the error propagates.
            for (TwlSocketChannel pending : twlSocketChannelList) {
                pending.close();
            }
            throw e;
        }

        for (int i = 0; i < twlSocketChannelList.size(); i++) {
            TwlSocketChannel socketChannel = twlSocketChannelList.get(i);
            // Every attempt except the winner is closed; if the socket was closed meanwhile, the
            // winner is closed too.
            if (!closed && socketChannel == twlSocketChannel) {
                continue;
            }
            // Only on failure, the first attempt's TCP info is read before closing, so it can be
            // logged with the error.
            if ((i == 0 && twlSocketChannel == null) && HostSelector.getInstance().isTcpInfoEnabled()) {
                if (!closed) {
                    tcpInfo = NetUtils.getTcpInfo(socketChannel.getChannel());
                }
            }
            socketChannel.close();
        }
        if (twlSocketChannel == null) {
            checkClosed();
            int channelCount = twlSocketChannelList.size();
            // More than 3 attempts within twice the timeout reports a failure to HostSelector,
            // e.g. a timeout of 30000 with 8 s spacing starts 4 attempts, at 0, 8, 16 and 24 s.
            if (SystemClock.elapsedRealtime() - startTime < timeout*2 && channelCount > 3) {
                HostSelector.getInstance().onConnectFailed();
            }
            if (tcpInfo != null) {
                Logger.info("TWLSocket",tcpInfo);
            }
            throw new IOException("connect fail twlSocketChannel = null, Timeout， Reconnections = " + twlSocketChannelList.size());
        }

        Logger.debug("TWLSocket","connect time = [%d]",SystemClock.elapsedRealtime() - startTime);
        // The socket adaptor's streams need a blocking channel.
        this.channel = twlSocketChannel.getChannel();
        this.channel.configureBlocking(true);
        HostSelector.getInstance().onConnected(channel.socket().getInetAddress());
        // Catches a close() that ran while connecting and found channel still null.
        checkClosed();
    }

    /**
     * 获取InputStream
     * @return inputStream
     * @throws IOException error
     */
    @Override
    public InputStream getInputStream() throws IOException {
        if (channel != null) {
            // Copies this wrapper's SO_TIMEOUT onto the channel's socket, which is the one that
            // actually reads.
            channel.socket().setSoTimeout(getSoTimeout());
            return channel.socket().getInputStream();
        } else {
            throw new IOException("SocketChannel is null!");
        }
    }

    /**
     * 获取OutputStream
     * @return OutputStream
     * @throws IOException error
     */
    @Override
    public OutputStream getOutputStream() throws IOException {
        if (channel != null) {
            // Each stream writes straight into the channel; the single-byte write goes through the
            // array form.
            return new OutputStream() {
                @Override
                public void write(int b) throws IOException {
                    write(new byte[]{(byte) b});
                }

                @Override
                public void write(@NonNull byte[] bytes, int offset, int length) throws IOException {
                    if (channel != null) {
                        channel.write(ByteBuffer.wrap(bytes, offset, length));
                    } else {
                        throw new IOException("SocketChannel is null!");
                    }
                }
            };
        }else {
            throw new IOException("SocketChannel is null!");
        }
    }
}
