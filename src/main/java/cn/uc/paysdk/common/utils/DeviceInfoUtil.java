/*
 * Reads device identifiers for the pay SDK; each getter returns "" rather than null or an
 * exception. The IMEI and IMSI getters and SIMCardInfoUtil share telephony and orEmpty. They catch
 * any RuntimeException, so a missing telephony service also yields "": a null from
 * getSystemService becomes a NullPointerException, which is caught.
 */
package cn.uc.paysdk.common.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Device facts; "" wherever the device won't tell.
 */
public class DeviceInfoUtil {

    /**
     * Goes through the application context for WIFI_SERVICE; a null manager or null connection
     * info gives "".
     */
    public static String getMACAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            return info == null ? "" : orEmpty(info.getMacAddress());
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getPhoneStyle(Context context) {
        return orEmpty(Build.MODEL);
    }

    public static String getIMEICode(Context context) {
        try {
            return orEmpty(telephony(context).getDeviceId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getIMSICode(Context context) {
        try {
            return orEmpty(telephony(context).getSubscriberId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
