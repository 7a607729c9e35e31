package com.bririnix.baselibrary.utils;

import android.text.TextUtils;

/**
 * Tells which vendor ROM the device runs, from the system properties that each ROM sets.
 */
public class MIUIUtils {
    public static final String SYS_MIUI = "sys_miui";
    public static final String SYS_OPPO = "sys_oppo";
    public static final String SYS_OTHER = "sys_other";

    public static String getSystem() {
        if (!TextUtils.isEmpty(getProperty("ro.miui.ui.version.name"))) {
            return SYS_MIUI;
        }
        if (!TextUtils.isEmpty(getProperty("ro.build.version.opporom"))) {
            return SYS_OPPO;
        }
        return SYS_OTHER;
    }

    /**
     * android.os.SystemProperties is hidden from apps, so it is reached by reflection; "" when it
     * can't be read.
     */
    private static String getProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }
}
