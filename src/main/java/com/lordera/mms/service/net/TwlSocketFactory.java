/*
 * Provides one shared SocketFactory. The no-argument createSocket returns an unconnected TwlSocket
 * that does its own multi-attempt connect. The other overloads let the platform default factory
 * create and connect a socket, then set TCP_NODELAY and a read timeout taken from the server
 * profile. They also apply the MSS fix unless AppStatus.enabled is set.
 */
package com.lordera.mms.service.net;

import com.lordera.mms.service.AppStatus;
import com.lordera.mms.service.MMSServiceNative;
import com.lordera.mms.utils.Logger;
import com.lordera.net.NetUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.SocketFactory;

/**
 * Socket 准备
 */
@SuppressWarnings("WeakerAccess")
public class TwlSocketFactory extends javax.net.SocketFactory {

    private static SocketFactory instance = new TwlSocketFactory();
    private static int socketTimeout = -1;

    public static SocketFactory getInstance(){
        return instance;
    }

    /**
     * Errors are logged and swallowed, so a socket is still returned when tuning fails. The
     * timeout is set after connecting, so it bounds reads, not the connect.
     */
    private static void configureSocket(Socket socket){
        try {
            socket.setTcpNoDelay(true);
            socket.setSoTimeout(getSocketTimeout());
            if (AppStatus.enabled || NetUtils.fixTcpMss(socket)){
                return;
            }
            Logger.info("TWLSocketFactory","fixTcpMss error");
        } catch (Throwable e) {
            Logger.error("TWLSocketFactory",e,"pretreatment");
        }
    }

    /**
     * -1 means not yet read; the profile's seconds are converted once and cached, e.g. 30 gives
     * 30000 ms.
     */
    private static int getSocketTimeout() {
        if (socketTimeout == -1) {
            socketTimeout = MMSServiceNative.getServerProfile().getSocketConfig().getSoTimeoutSeconds() * 1000;
        }
        return socketTimeout;
    }

    private TwlSocketFactory() {
    }

    /**
     * Not passed through configureSocket; its channels set TCP_NODELAY themselves, and its
     * getInputStream copies its own SO_TIMEOUT.
     */
    @Override
    public Socket createSocket() throws IOException {
        Logger.info("TWLSocketFactory","createSocket() called");
        return new TwlSocket();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        Socket socket = SocketFactory.getDefault().createSocket(host,port);
        configureSocket(socket);
        return socket;
    }

    @Override @SuppressWarnings("RedundantThrows")
    public Socket createSocket(String host, int port, InetAddress clientHost, int clientPort) throws IOException, UnknownHostException {
        Socket socket = SocketFactory.getDefault().createSocket(host, port, clientHost, clientPort);
        configureSocket(socket);
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = SocketFactory.getDefault().createSocket(host, port);
        configureSocket(socket);
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress clientAddress, int clientPort) throws IOException {
        Socket socket = SocketFactory.getDefault().createSocket(address, port, clientAddress, clientPort);
        configureSocket(socket);
        return socket;
    }

}
