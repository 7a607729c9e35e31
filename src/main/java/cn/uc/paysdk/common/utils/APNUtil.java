package cn.uc.paysdk.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

public class APNUtil {

    /**
     * The APN of an active mobile network, else the active network's type name ("WIFI");
     * "" with no network or no permission to see it.
     */
    public static String getApnName(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null) {
                return "";
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE && !TextUtils.isEmpty(info.getExtraInfo())) {
                return info.getExtraInfo();
            }
            return DeviceInfoUtil.orEmpty(info.getTypeName());
        } catch (SecurityException e) {
            return "";
        }
    }
}
