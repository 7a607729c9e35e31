/*
 * Checks CommonVars.initVars and isLoginSDKInit under Robolectric. Each test starts a fresh
 * activity, hands initVars a Bundle and reads back the static fields it sets. Because those fields
 * are static, values from earlier initVars calls persist; integrationModeFallsBackToSingle relies
 * on this to show that a bad or missing mode overwrites the previous one. Device, network and
 * stored-preference values come from Robolectric shadows set before the call.
 */
package cn.uc.paysdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class CommonVarsTest {
    private Activity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds a Bundle from alternating keys and values; for example, bundle("ucid", "42") puts
     * ucid=42.
     */
    private static Bundle bundle(String... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        return bundle;
    }

    @Test
    public void initVarsTakesTheDeviceTheStoredLogServerAndTheBundle() {
        // The permission lets the shadowed telephony manager hand out the identifiers set just
        // below.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("860000000000001");
        shadowOf(telephony).setSubscriberId("460001234567890");
        shadowOf(telephony).setSimSerialNumber("8986001234567890");
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        // An active mobile network with extra info makes APNUtil return that APN rather than the
        // type name, hence the expected NETWORK_TYPE "cmnet".
        shadowOf(mobile).setExtraInfo("cmnet");
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(mobile);
        // LOG_SERVER is expected to equal the "logServer" entry of the paysdk preferences, so it
        // is written before initVars. commit writes it synchronously.
        activity.getSharedPreferences(SharePreferenceCustom.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString("logServer", "https://log.test/psdk").commit();
        Bundle bundle = bundle("game_sdk_ver", "3.1", "channel_id", "c7", "integration_mode", "1",
                "user_id", "u1", "ucid", "42", "utdid", "t1", "biz_id", "PP");
        bundle.putBoolean("debug_mode", true);

        CommonVars.initVars(activity, bundle);

        // The MAC is only checked as non-empty; the model and OS release are what Robolectric
        // reports.
        assertFalse(CommonVars.EQUIPMENT_MAC.isEmpty());
        assertEquals("robolectric", CommonVars.EQUIPMENT_MODEL);
        assertEquals("cmnet", CommonVars.NETWORK_TYPE);
        assertEquals("15", CommonVars.EQUIPMENT_OS);
        assertEquals("860000000000001", CommonVars.EQUIPMENT_IMEI);
        assertEquals("460001234567890", CommonVars.PHONE_IMSI);
        assertEquals("8986001234567890", CommonVars.SIM_ICCID);
        assertEquals("https://log.test/psdk", CommonVars.LOG_SERVER);
        assertTrue(CommonVars.debugMode);
        assertEquals("3.1 c7 1 u1 42 t1 PP", CommonVars.GAME_SDK_VER + " " + CommonVars.CHANNEL_ID + " "
                + CommonVars.INTEGRATION_MODE + " " + CommonVars.USER_ID + " " + CommonVars.UCID + " "
                + CommonVars.UTDID + " " + CommonVars.GAME_BIZ_ID);
    }

    @Test
    public void deviceThatWontTellGivesEmptyFields() {
        CommonVars.initVars(activity, bundle());
        assertEquals("", CommonVars.EQUIPMENT_IMEI);
        assertEquals("", CommonVars.PHONE_IMSI);
        assertEquals("", CommonVars.SIM_ICCID);
    }

    @Test
    public void integrationModeFallsBackToSingle() {
        // Mode 1 is set first so the check shows that "abc" replaced it with 0 rather than leaving
        // the old value. The same pattern then checks a Bundle with no mode at all.
        CommonVars.initVars(activity, bundle("integration_mode", "1"));
        CommonVars.initVars(activity, bundle("integration_mode", "abc"));
        assertEquals(0, CommonVars.INTEGRATION_MODE);
        CommonVars.initVars(activity, bundle("integration_mode", "1"));
        CommonVars.initVars(activity, bundle());
        assertEquals(CommonVars.MODE_SINGLE_INTEGRATION, CommonVars.INTEGRATION_MODE);
    }

    @Test
    public void loginSdkInitNeedsBizJyAndAUcid() {
        // In these cases, true needs biz_id "JY" together with a non-empty ucid. An empty ucid,
        // another biz id or no biz id each gives false.
        assertTrue(CommonVars.isLoginSDKInit(bundle("biz_id", "JY", "ucid", "42")));
        assertFalse(CommonVars.isLoginSDKInit(bundle("biz_id", "JY", "ucid", "")));
        assertFalse(CommonVars.isLoginSDKInit(bundle("biz_id", "PP", "ucid", "42")));
        assertFalse(CommonVars.isLoginSDKInit(bundle("ucid", "42")));
    }
}
