/*
 * Turns the device's connectivity into a small integer code. getConnectionType asks
 * getConnectivityStatus, which checks the airplane-mode system setting before the active network.
 * Only when that reports connected does it call getActiveNetworkType to tell wifi from mobile.
 * isNetworkAvailable treats every code but 0 as available, so airplane mode (3) counts as
 * available.
 */
package com.megvii.zhimasdk.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.provider.Settings;

public class NetworkUtils {
	public static boolean isNetworkAvailable(Context context) {
		if (getConnectionType(context) == 0) {
			return false;
		}
		return true;
	}

	// 0: none, 1: wifi, 2: mobile, 3: airplane mode
	public static int getConnectionType(Context context) {
		int connectStatusCode = getConnectivityStatus(context);
		if (connectStatusCode == 1) {
			return getActiveNetworkType(context);
		}
		if (connectStatusCode == 0)// 0表示无网络，并且不是飞行模式
		{
			return 0;
		}
		if (connectStatusCode == -1)// -1表示飞行模式
		{
			return 3;
		}
		// getConnectivityStatus only returns -1, 0 or 1, so this is reached for no other value.
		return 0;
	}

	public static int getConnectivityStatus(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		String airPlModeOn = Settings.System.getString(
				context.getContentResolver(), "airplane_mode_on");
		// Airplane mode wins even when a network is connected: for example, wifi switched on in
		// airplane mode gives -1, and so type 3.
		if ((airPlModeOn != null) && (airPlModeOn.equalsIgnoreCase("1"))) {
			return -1;
		}
		if ((networkInfo != null) && (networkInfo.isConnected())) {
			return 1;
		}
		return 0;
	}

	public static int getActiveNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
		if (activeNetInfo != null) {
			int netWorkType = activeNetInfo.getType();
			State netWorkState = activeNetInfo.getState();
			// Types 1 and 0 are ConnectivityManager.TYPE_WIFI and TYPE_MOBILE. Any other connected
			// type, such as ethernet, falls through to 0, so getConnectionType then reports no
			// network.
			if ((netWorkType == 1) && (netWorkState == State.CONNECTED)) {
				return 1;
			}
			if ((netWorkType == 0) && (netWorkState == State.CONNECTED)) {
				return 2;
			}
		}
		return 0;
	}
}
