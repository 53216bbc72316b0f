/*
 * Builds a device identifier by joining, in a fixed order, the IMEI, a digit string derived from
 * Build fields, the Android ID, a MAC address and the Bluetooth address. It then MD5-hashes the
 * joined string into upper case. getDeviceId is the only public method; each private helper reads
 * its own system source on its own and yields null or empty when that source is unavailable, so
 * the join leaves that part out. The MAC lookup treats the placeholder address as "no result" and
 * tries two sources.
 */
package com.mitera.directhires.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.monch.lbase.util.MD5;
import com.techwolf.lib.tlog.Logger;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class DeviceIdUtils {

  public static final String TAG = "n";

  // Placeholder MAC address reported when the real one is unavailable
  private static final String DEFAULT_MAC_ADDRESS = "02:00:00:00:00:00";

  /**
   * Reduces a string to one digit, the last digit of its length: null or empty gives 0, "samsung"
   * (7 chars) gives 7 and a 12-char value gives 2.
   */
  private static int getHashLength(String value) {
    if (!TextUtils.isEmpty(value)) {
      return value.length() % 10;
    }
    return 0;
  }

  private static String getBuildInfo() {
    // Always yields 15 digits, "35" plus one digit per Build field in this order; the fields and
    // their order are part of the hashed input, so changing them changes every device id.
    StringBuilder builder = new StringBuilder();
    builder.append("35");
    builder.append(getHashLength(Build.BOARD));
    builder.append(getHashLength(Build.BRAND));
    builder.append(getHashLength(Build.CPU_ABI));
    builder.append(getHashLength(Build.DEVICE));
    builder.append(getHashLength(Build.DISPLAY));
    builder.append(getHashLength(Build.HOST));
    builder.append(getHashLength(Build.ID));
    builder.append(getHashLength(Build.MANUFACTURER));
    builder.append(getHashLength(Build.MODEL));
    builder.append(getHashLength(Build.PRODUCT));
    builder.append(getHashLength(Build.TAGS));
    builder.append(getHashLength(Build.TYPE));
    builder.append(getHashLength(Build.USER));

    String buildInfo = builder.toString();
    Logger.info(TAG, "==========buildinfo:" + buildInfo);
    return buildInfo;
  }

  /**
   * Parts are joined with no separator and each null or empty one is skipped, then hashed with
   * MD5.convert and upper-cased; the build digits are never empty, so the input keeps at least 15
   * characters even when every hardware source fails.
   */
  public static String getDeviceId(Context context) {
    String imei = getImei(context);
    Logger.debug("DeviceIdUtils", "==========imei:" + imei);
    String buildInfo = getBuildInfo();
    String androidId = getAndroidId(context);
    String macAddress = getMacAddress(context);
    String bluetoothAddress = getBluetoothAddress(context);
    String data = "";

    if (!TextUtils.isEmpty(imei)) {
      data += "" + imei;
    }
    if (!TextUtils.isEmpty(buildInfo)) {
      data += buildInfo;
    }
    if (!TextUtils.isEmpty(androidId)) {
      data += androidId;
    }
    if (!TextUtils.isEmpty(macAddress)) {
      data += macAddress;
    }
    if (!TextUtils.isEmpty(bluetoothAddress)) {
      data += bluetoothAddress;
    }

    String deviceId = MD5.convert(data).toUpperCase();
    Logger.info(TAG, "==========deviceId:" + deviceId);
    return deviceId;
  }

  /**
   * Reads the MAC address of the wlan0 network interface.
   */
  private static String getWlanMacAddress() {
    try {
      List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
      for (NetworkInterface nif : all) {
        if (nif.getName().equalsIgnoreCase("wlan0")) {
          byte[] macBytes = nif.getHardwareAddress();
          if (macBytes != null && macBytes.length > 0) {
            StringBuilder resBytes = new StringBuilder();
            for (byte b : macBytes) {
              // Each byte becomes two lower-case hex digits and a colon, with negative bytes shown
              // unsigned (-1 gives "ff"); the trailing colon is removed below, so six bytes give a
              // 17-character address.
              resBytes.append(String.format("%02x:", b));
            }
            resBytes.deleteCharAt(resBytes.length() - 1);
            return resBytes.toString();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Reached when no wlan0 interface has a hardware address or enumeration throws; getMacAddress
    // treats this as no result.
    return DEFAULT_MAC_ADDRESS;
  }

  private static String getImei(Context context) {
    TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    String imei = null;
    // Without READ_PHONE_STATE the IMEI is never requested and null is returned, which getDeviceId
    // skips.
    if (PermissionUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
      try {
        imei = phoneMgr.getDeviceId();
      } catch (SecurityException e) {
        // Android 10 and later refuse the IMEI to ordinary apps even with the permission.
      }
      Logger.info(TAG, "IMEI->" + imei);
    }
    Logger.debug("DeviceIdUtils", "==========imei:" + imei);
    return imei;
  }

  // The Android ID is read but not used; this always returns null
  private static String getAndroidId(Context context) {
    try {
      Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    } catch (Exception e) {
    }
    String androidId = null;
    Logger.info(TAG, "==========androidId:" + androidId);
    return androidId;
  }

  /**
   * Falls back to the secure setting when the adapter gives no usable address.
   *
   * @param context
   * @return
   */
  private static String getBluetoothAddress(Context context) {
    String bluetoothAddress = null;
    try {
      // getDefaultAdapter returns null on devices without Bluetooth; the exception that follows is
      // caught below and null is returned.
      bluetoothAddress = BluetoothAdapter.getDefaultAdapter().getAddress();
      if (TextUtils.isEmpty(bluetoothAddress) || DEFAULT_MAC_ADDRESS.equals(bluetoothAddress)) {
        bluetoothAddress = Settings.Secure.getString(context.getContentResolver(), "bluetooth_address");
      }
      Logger.info(TAG, "==========bluetoothAddress:" + bluetoothAddress);
    } catch (Exception e) {
    }
    return bluetoothAddress;
  }

  /**
   * 获取 Mac 地址
   *
   * @param context
   * @return
   */
  private static String getMacAddress(Context context) {
    // Returns null rather than the placeholder when both sources give only the placeholder, so
    // getDeviceId leaves the MAC out entirely.
    String macAddress = getMacAddressByWifiInfo(context);
    if (!DEFAULT_MAC_ADDRESS.equals(macAddress)) {
      Logger.info(TAG, "======getMacAddressByWifiInfo====macAddress:" + macAddress);
      return macAddress;
    }
    macAddress = getWlanMacAddress();
    if (!DEFAULT_MAC_ADDRESS.equals(macAddress)) {
      Logger.info(TAG, "======getMacAddressByNetworkInterface====macAddress:" + macAddress);
      return macAddress;
    }
    Logger.info(TAG, "==========macAddress:" + macAddress);
    return null;
  }

  /**
   * Reads the MAC address from the current Wi-Fi connection info.
   *
   * @param context
   * @return
   */
  @SuppressLint("HardwareIds")
  private static String getMacAddressByWifiInfo(Context context) {
    try {
      // Every failure path here returns the placeholder, which recent Android versions also return
      // from getMacAddress to ordinary apps; getMacAddress then falls through to the interface
      // lookup.
      WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
      if (wifi == null) {
        return DEFAULT_MAC_ADDRESS;
      }

      WifiInfo info = wifi.getConnectionInfo();
      if (info == null) {
        return DEFAULT_MAC_ADDRESS;
      }

      return info.getMacAddress();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return DEFAULT_MAC_ADDRESS;
  }
}
