/*
 * Holds the SDK's process-wide settings as public static fields that other classes read directly.
 * initVars fills them in a fixed order: first device and SIM details from the passed context, then
 * a log server address saved under the key logServer, then values from the caller's Bundle. Fields
 * not yet set keep their declared defaults, and there is no synchronization, so readers see
 * whatever was last written.
 */
package cn.uc.paysdk.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.uc.paysdk.common.utils.APNUtil;
import cn.uc.paysdk.common.utils.DeviceInfoUtil;
import cn.uc.paysdk.common.utils.SIMCardInfoUtil;
import cn.uc.paysdk.common.utils.SystemInfoUtil;
import cn.uc.paysdk.face.commons.SDKError;

public class CommonVars {

    public static String SDK_VERSION        = "7.0.1.4";

    public static final String SDK_SHELL_VERSION = "7.0.1.4";

    public final static boolean release          = false;

    // SDK运行必须参数 由客户端传过来的
    public static String      EQUIPMENT_IMEI     = "";                                    // 手机IMEI号码

    public static String      EQUIPMENT_MAC;                                              // 手机MAC地址

    public static String      EQUIPMENT_MODEL;                                            // 手机型号

    public static String      EQUIPMENT_OS_NAME  = "Android";                                   // 手机操作系统名

    public static String      EQUIPMENT_OS;                                               // 手机操作系统版本

    public static String      NETWORK_TYPE;                                               // 网络类型名

    public static String      CHANNEL_ID         = "";                                    // 渠道号

    public static String      GAME_SDK_VER       = "";                                    // 游戏所用SDK版本号
    
    public static String      GAME_BIZ_ID        = "JY";
    
    public static String      GAME_ID            = "";

    public static String      USER_ID            = "";
    public static String      UCID               = "";
    public static String      UTDID               = "";

    public static String      GAME_SDK_CI        = "";

    /**
     * Set by initVars from the integration_mode text; for example "1" gives
     * MODE_MUTIL_INTEGRATION.
     */
    public static int INTEGRATION_MODE = 0;
    public final static int MODE_SINGLE_INTEGRATION = 0;
    public final static int MODE_MUTIL_INTEGRATION = 1;
    public static String      PHONE_NUMBER       = "";                                    // 本机门号
    public static String      PHONE_IMSI         = "";                                    // 本机IMSI
    public static String      SIM_OPERATOR;                                               // sim 卡运营商
    public static String      SIM_ICCID          = "";                                    // sim 卡iccid
    public static String      InstallList        = "";                                    // 其他应用包名

    public static Context context = null;
    public static Activity activity = null;

    public static boolean debugMode;

    public static String LOG_SERVER = "https://paycenter-log.9game.cn/psdk/logv3.htm";

    public static final String BIZ_JY = "JY";
    public static final String BIZ_PP = "PP";
    public static final String BIZ_AP = "AP";
    public static final String BIZ_FT = "FT";
    public static final String BIZ_DAO = "DAO";
    public static final String BIZ_DAS = "DAS";

    /**
     * The passed context is stored as its application context and also cast to Activity, so it
     * must be an Activity or the cast throws ClassCastException before any field is filled.
     */
    private static void initDeviceVars(Context context){
        CommonVars.context = context.getApplicationContext();
        activity = (Activity) context;
        // The operator is not queried; each call resets it to an empty string.
        CommonVars.SIM_OPERATOR = "";
        CommonVars.EQUIPMENT_MAC = DeviceInfoUtil.getMACAddress(CommonVars.context);
        CommonVars.EQUIPMENT_MODEL = DeviceInfoUtil.getPhoneStyle(CommonVars.context);
        CommonVars.EQUIPMENT_OS = SystemInfoUtil.getSysVersion(CommonVars.context);
        CommonVars.NETWORK_TYPE = APNUtil.getApnName(CommonVars.context);
        // Runs last because it reads the static context assigned above.
        preparePublicVars4Permission();
    }

    public static SDKError initVars(Context context, Bundle param){
        initDeviceVars(context);
        // An empty or missing stored value keeps the current LOG_SERVER.
        String logServer = SharePreferenceCustom.getUserdata(context, "logServer");
        if (!TextUtils.isEmpty(logServer)) {
            LOG_SERVER = logServer;
        }

        debugMode = param.getBoolean("debug_mode",false);
        //获取game sdk ver
        GAME_SDK_VER = param.getString("game_sdk_ver");
        CHANNEL_ID = param.getString("channel_id");
        String integrationMode = param.getString("integration_mode");
        if (!TextUtils.isEmpty(integrationMode)) {
            try{
                // Any integer is accepted without a range check. Text that is not a number falls
                // back to MODE_SINGLE_INTEGRATION.
                INTEGRATION_MODE = Integer.parseInt(integrationMode);
            }catch (NumberFormatException e){
                INTEGRATION_MODE = MODE_SINGLE_INTEGRATION;
            }
        }else{
            // A missing or empty integration_mode also resets the mode, even if an earlier call
            // set another value.
            INTEGRATION_MODE = MODE_SINGLE_INTEGRATION;
        }
        USER_ID = param.getString("user_id");
        UCID = param.getString("ucid");
        UTDID = param.getString("utdid");
        GAME_BIZ_ID = param.getString("biz_id");
        // No path in this method builds an SDKError.
        return null;
    }

    /**
     * 判断是否是登录sdk初始化
     */
    public static boolean isLoginSDKInit(Bundle param){
        String ucidparam = param.getString("ucid");

        // True only when biz_id is exactly JY and ucid is non-empty; biz_id PP gives false
        // whatever the ucid. Calling equals on the constant avoids a NullPointerException when
        // biz_id is absent.
        return CommonVars.BIZ_JY.equals(param.getString("biz_id")) && (!TextUtils.isEmpty(ucidparam));

    }

    /**
     * 判断是否是弹窗支付
     */
    public static boolean isPopPay(){
        return true;
    }

    /**
     * Uses the static context, so it needs initDeviceVars to have run first; called earlier, it
     * passes null to the utility classes.
     */
    public static void preparePublicVars4Permission() {
        EQUIPMENT_IMEI = DeviceInfoUtil.getIMEICode(context);
        PHONE_IMSI = DeviceInfoUtil.getIMSICode(context);
        SIM_ICCID = SIMCardInfoUtil.getSN(context);
    }
}
