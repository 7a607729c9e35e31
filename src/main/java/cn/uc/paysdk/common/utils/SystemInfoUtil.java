/*
 * Reports the device's Android release string, read from Build.VERSION.RELEASE.
 */
package cn.uc.paysdk.common.utils;

import android.content.Context;
import android.os.Build;

public class SystemInfoUtil {

    /**
     * The Android release, such as "15".
     */
    public static String getSysVersion(Context context) {
        return Build.VERSION.RELEASE;
    }
}
