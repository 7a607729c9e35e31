package cn.uc.paysdk.common.utils;

import android.content.Context;

/**
 * Facts of the SIM card; "" where there is none or the device won't tell.
 */
public class SIMCardInfoUtil {

    public static String getSN(Context context) {
        try {
            return DeviceInfoUtil.orEmpty(DeviceInfoUtil.telephony(context).getSimSerialNumber());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
