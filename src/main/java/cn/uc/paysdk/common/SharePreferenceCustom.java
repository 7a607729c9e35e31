package cn.uc.paysdk.common;

import android.content.Context;

/**
 * The pay SDK's values kept in the app's shared preferences.
 */
public class SharePreferenceCustom {
    public static final String PREFS_NAME = "paysdk";

    /**
     * The string stored under key, or "" when there is none.
     */
    public static String getUserdata(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
