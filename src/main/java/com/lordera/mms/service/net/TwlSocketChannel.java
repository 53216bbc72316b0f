/*
 * Makes one non-blocking connection attempt with its own deadline, 10 s unless one is given.
 * connect starts it, checkConnected is polled until the attempt completes, expires or fails, and
 * close may be called any number of times. I/O errors that the ProcessUtils check classes as
 * server errors are swallowed and end the attempt; all others are rethrown.
 */
package com.lordera.mms.service.net;

import android.os.SystemClock;
import android.util.Log;

import com.lordera.mms.service.AppStatus;
import com.lordera.mms.utils.Logger;
import com.lordera.mms.utils.ProcessUtils;
import com.lordera.net.NetUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.channels.SocketChannel;

class TwlSocketChannel {

	private long connectStartTime;


	private long timeout;

	private SocketChannel channel;


	private SocketAddress address;

	private volatile boolean open = true;

	public TwlSocketChannel() {
		this(10 * 1000L);
	}

	public TwlSocketChannel(long timeout) {
		this.timeout = timeout;
	}



	/**
	 * In the foreground, the failing host and port are passed to HostSelector.
	 */
	private void handleIoException(IOException e) throws IOException {
		if (ProcessUtils.isServerException(e)) {
			if (address != null && address instanceof InetSocketAddress && AppStatus.isForeground()) {
				InetSocketAddress inetSocketAddress = (InetSocketAddress) address;
				HostSelector.getInstance().onNetworkError(inetSocketAddress.getHostName(),
						inetSocketAddress.getPort());
			}
			open = false;
		}else {
			throw e;
		}
	}


	/**
	 * Failures are logged, not thrown, so setup trouble never stops the connect; the MSS fix is
	 * skipped when AppStatus.enabled is set.
	 */
	private static void configureSocket(SocketChannel channel) {
		try {
			channel.socket().setTcpNoDelay(true);
			if(AppStatus.enabled || NetUtils.fixTcpMss(channel)){
				return;
			}
			Logger.info("TWLSocketChannel","fixTcpMss error");

		} catch (Throwable e) {
			Logger.error("TWLSocketChannel",e,"pretreatment");
		}
	}

	/**
	 * True once finishConnect completes; false while the attempt is pending, after close, or past
	 * the deadline, in which case the attempt is also closed.
	 */
	public boolean checkConnected() throws IOException {
		if(!open){
			return false;
		}
		boolean success = false;
		try {
			success = channel.finishConnect();
			if (success) {
				return true;
			}
			if (SystemClock.elapsedRealtime() - connectStartTime > timeout) {
				close();
				success = false;
			}
			return success;
		} catch (IOException e) {
			close();
			handleIoException(e);
		}
		// Reached only after a swallowed server error, so it returns false.
		return success;
	}


	/**
	 * True only if the connection completed at once; otherwise it stays pending for
	 * checkConnected.
	 */
	public boolean connect(SocketAddress remote) throws IOException {
		boolean connected = false;

		channel = SocketChannel.open();
		channel.configureBlocking(false);

		configureSocket(channel);
		connectStartTime = SystemClock.elapsedRealtime();
		try {
			address = remote;
			connected = channel.connect(remote);
		} catch (IOException e) {
			e.printStackTrace();
			close();
			handleIoException(e);
		}

		return connected;
	}


	public SocketChannel getChannel() {
		return channel;
	}

	/**
	 * Safe to call more than once; before connect there is no channel, so it only marks the
	 * attempt closed.
	 */
	public void close() {
		try {
			if (!open) {
				return;
			}
			Log.d("TWLSocketChannel","close() called");
			open = false;
			if (channel == null) {
				return;
			}
			channel.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
