/*
 * Runs CommonVars.initVars by hand with a Bundle built from the command line, then prints every
 * field it sets and whether isLoginSDKInit accepts that Bundle. main hands off to
 * GameHost.runUnderRobolectric, which runs the @Test under Robolectric; the arguments come back
 * through GameHost.args.
 */
package cn.uc.paysdk.common;

import android.app.Activity;
import android.os.Bundle;

import demo.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Example: CommonVars.initVars with an activity and a Bundle of the command line's key=value pairs;
 * prints the fields it set and isLoginSDKInit of that Bundle.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonVarsExample {

    public static void main(String[] args) {
        GameHost.runUnderRobolectric(CommonVarsExample.class, args);
    }

    @Test
    public void run() {
        Bundle bundle = new Bundle();
        for (String arg : GameHost.args()) {
            // Splits at the first '=' only, so a value may itself hold '='. For example,
            // "ucid=4=2" gives key ucid and value "4=2", and a bare "ucid" gets "".
            String[] kv = arg.split("=", 2);
            // debug_mode is stored as a boolean, the type CommonVarsTest also puts it in as.
            // parseBoolean gives false for anything but "true" in any case.
            if (kv[0].equals("debug_mode")) {
                bundle.putBoolean(kv[0], Boolean.parseBoolean(kv[1]));
            } else {
                bundle.putString(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        CommonVars.initVars(Robolectric.buildActivity(Activity.class).setup().get(), bundle);
        System.out.println("MAC=" + CommonVars.EQUIPMENT_MAC + " MODEL=" + CommonVars.EQUIPMENT_MODEL
                + " OS=" + CommonVars.EQUIPMENT_OS_NAME + " " + CommonVars.EQUIPMENT_OS
                + " NETWORK_TYPE=" + CommonVars.NETWORK_TYPE + " IMEI=" + CommonVars.EQUIPMENT_IMEI
                + " IMSI=" + CommonVars.PHONE_IMSI + " SIM_ICCID=" + CommonVars.SIM_ICCID);
        System.out.println("LOG_SERVER=" + CommonVars.LOG_SERVER + " debugMode=" + CommonVars.debugMode
                + " GAME_SDK_VER=" + CommonVars.GAME_SDK_VER + " CHANNEL_ID=" + CommonVars.CHANNEL_ID
                + " INTEGRATION_MODE=" + CommonVars.INTEGRATION_MODE + " USER_ID=" + CommonVars.USER_ID
                + " UCID=" + CommonVars.UCID + " UTDID=" + CommonVars.UTDID + " GAME_BIZ_ID=" + CommonVars.GAME_BIZ_ID);
        System.out.println("isLoginSDKInit=" + CommonVars.isLoginSDKInit(bundle));
    }
}
