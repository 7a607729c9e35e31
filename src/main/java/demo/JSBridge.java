/*
 * Static entry points that the game's JavaScript calls, plus one call back out to it. Each method
 * posts its work to a Handler on the main looper, so SDK and splash-screen calls run on the UI
 * thread whichever thread JavaScript used. Login, pay, role submission, exit and logout go to
 * MainActivity or the imported SDK classes. The splash methods drive MainActivity.mSplashDialog,
 * which must already exist. The vid field links rewardVideo, which records an ad id, to
 * videoFinish, which reports the result to JavaScript and clears it.
 */
package demo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.huosdk.huounion.sdk.HuoUnionHelper;
import com.huosdk.huounion.sdk.user.HuoUnionUser;
import com.huosdk.huounion.sdk.user.HuoUnionUserInfo;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {
    public static String TAG = "game_JSBridge";
    /**
     * Bound to the main looper, so every posted Runnable runs on the UI thread in posting order.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static Activity mMainActivity = null;
    /**
     * Ad id of the current rewarded video; empty means none is pending, and videoFinish refuses to
     * report while it is empty.
     */
    private static String vid = "";

     /******
    * JS-->Java 游戏登陆
    * data:{}
    *
    * 注意js能接收的参数类型是 boolean，int，double和string
    * 接口返回参数 暂不支持返回值
    * */

    public static void getsdkLogin(String data){
        Log.i(TAG, "调用了登录方法");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The data argument is not read.
                MainActivity.sdkStartLogon();
            }
        });
    }

    /******
     * JS-->Java 调用实名认证
     * data:{}
     * 注意js能接收的参数类型是 boolean，int，double和string
     * 接口返回参数 暂不支持返回值
     * */

    public static void RealName(String data){
        Log.i(TAG, "调用了实名认证方法");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /******
 * JS-->Java 游戏支付
 * data:{}
 * 注意js能接收的参数类型是 boolean，int，double和string
 * 接口返回参数 暂不支持返回值
 * */

    public static void getsdkPay(final String jsonOrder){
        Log.i(TAG, "调用了支付方法,传来的参数：" + jsonOrder);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(jsonOrder)) {
                    try {
                        // Order fields must sit under a jsondata object; without one,
                        // getJSONObject throws, the error is logged and no payment starts.
                        JSONObject jsonObject = new JSONObject(jsonOrder).getJSONObject("jsondata");
                        // optInt and optString fall back to 0 and an empty string, so a missing
                        // totalFee reaches sdkStartPay as 0 instead of failing.
                        int productID = jsonObject.optInt("productID");
                        String propsName = jsonObject.optString("propsName");
                        String propsDesc = jsonObject.optString("propsDesc");
                        int totalFee = jsonObject.optInt("totalFee");
                        int ratio = jsonObject.optInt("ratio");
                        String qName = jsonObject.optString("qName");
                        String qID = jsonObject.optString("qId");
                        String rolename = jsonObject.optString("rolename");
                        String openUserid = jsonObject.optString("openUserid");
                        String roleLevel = jsonObject.optString("roleLevel");
                        String orderNo = jsonObject.optString("order");
                        // The order number fills both of the last two parameters.
                        MainActivity.sdkStartPay(productID,propsName,propsDesc,totalFee,ratio,qName,qID,rolename,openUserid,roleLevel,orderNo,orderNo);
                    } catch (JSONException e) {
                        Log.e(TAG,"解析订单数据异常:"+e.toString());
                    }
                }
            }
        });
    }

    /******
     * JS-->Java 角色数据上传
     * data:{}
     * 注意js能接收的参数类型是 boolean，int，double和string
     * 接口返回参数 暂不支持返回值
     * */

    public static void getsdkSubmit(final String jsonOrder){
        Log.i(TAG, "调用了上传参数,传来的参数：" + jsonOrder);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(jsonOrder)) {
                    try {
                        // Role fields are read from the top level, unlike the pay data, which is
                        // nested.
                        JSONObject jsonObject = new JSONObject(jsonOrder);
                        HuoUnionUserInfo userData = new HuoUnionUserInfo();
                        // DataType defaults to 1 and is turned into text, so a missing DataType
                        // sends event "1".
                        userData.setEvent(jsonObject.optInt("DataType", 1) + "");
                        userData.setServerId(jsonObject.optString("ServerID"));     //  服务器id
                        userData.setServerName(jsonObject.optString("ServerName"));  //  服务器名字
                        // Read as a long timestamp; a missing key gives 0.
                        userData.setOnlineTime(jsonObject.optLong("RoleCTime")); //数据类型是时间戳
                        userData.setRoleId(jsonObject.optString("RoleID"));      //角色id
                        userData.setRoleName(jsonObject.optString("RoleName")); //角色姓名
                        userData.setRoleLevel(jsonObject.optInt("RoleLevel"));
                        userData.setRoleVip(jsonObject.optInt("Vip"));     //角色VIP
                        HuoUnionUser.getInstance().submitRoleEvent(userData);
                    } catch (JSONException e) {
                        Log.e(TAG,"解析订单数据异常:"+e.toString());
                    }
                }
            }
        });
    }


    /******
     * 游戏自主退出
     * data:{}
     * 注意js能接收的参数类型是 boolean，int，double和string
     * 接口返回参数 暂不支持返回值
     * */

    public static void getsdkExit(String jsonOrder){
        Log.i(TAG, "调用了退出方法");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                HuoUnionHelper.getInstance().exitGame();
            }
        });
    }
    /******
     * 注销
     * data:{}
     * 注意js能接收的参数类型是 boolean，int，double和string
     * 接口返回参数 暂不支持返回值
     * */
    public static void getsdkLogout(String jsonOrder){
        Log.i(TAG, "调用了注销方法");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                HuoUnionUser.getInstance().switchLogin();
            }
        });
    }
    /////////////////////////////////////////////////start-引擎回调给cp的接口///////////////////////////////////////////////
    /******
     * 设置字体颜色
     * color:#000000（黑色）
     * */
    public static void setFontColor(final String color) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The color must be a format Color.parseColor accepts, such as #000000; any other
                // text throws IllegalArgumentException inside the posted task, on the main thread.
                int cl = Color.parseColor(color);
                MainActivity.mSplashDialog.setFontColor(cl);
            }
        });
    }

    /******
     * json方式动态提示文本
     * {[ ]}
     */
    public static void setTips(final JSONArray str) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Copies each element into a String array in order before handing the array to
                    // the splash dialog; a JSONException aborts the copy and no tips are set.
                    String[] tips = new String[str.length()];
                    int i =0;
                    while(i<str.length()){
                        tips[i] = str.getString(i);
                        i+=1;
                    }
                    MainActivity.mSplashDialog.setTips(tips);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /******
     * 进度条改变
     * int:0到100之间的int类型
     * */
    public static void loading(final double percent) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

                // The cast truncates toward zero, so 42.9 becomes 42; the value is not clamped to
                // 0..100 here.
                MainActivity.mSplashDialog.setPercent((int)percent);
            }
        });
    }

    /******
     * cp的文本是否显示
     * boolean:true为显示  false为隐藏
     */
    public static void showTextInfo(final boolean is) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(is);
            }
        });
    }
    /******
     * 背景颜色
     * color:#000000（黑色）
     * */
    public static void bgColor(final String color) {
            m_Handler.post(new Runnable() {
                @Override
                public void run() {
                    // Same color format rule as setFontColor.
                    int cl = Color.parseColor(color);
                    MainActivity.mSplashDialog.setBackgroundColor(cl);
                }
            });
    }
    /******
     * 关闭启动页
     *
     * */
    public static void hideSplash() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }
    ///////////////////////////////////////////////end-引擎回调给cp的接口///////////////////////////////////////////////

    /**
     * 激励广告
     * @param data 返回的游戏广告Id
     */
    public static void rewardVideo(final String data){
        Log.i(TAG, "调用了视频广告");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Empty data leaves vid unchanged, so an earlier unfinished id stays pending.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        //游戏广告Id
                        vid = jsonObject.optString("id");
                    } catch (JSONException e) {
                        // Text that is not a JSON object clears vid, so the next videoFinish is
                        // rejected.
                        vid ="";
                        e.printStackTrace();
                    }
                    if(TextUtils.isEmpty(vid)){
                        return;
                    }

                }
            }
        });
    }
    public static void videoFinish(final RewardVideoStatus status){
        // This check reads vid on the caller's thread, before the posted task runs, so
        // rewardVideo's posted task must already have run for the id to be seen.
        if(TextUtils.isEmpty(vid)){
            Log.e(TAG, "视频广告参数错误");
            return;
        }
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                int code = 0;
                // close maps to 300, error to 500 and any other status to 200; a completed view
                // with id a1 therefore sends {"id":"a1","code":200}.
                switch (status) {
                    case close:
                        code = 300;
                        break;
                    case error:
                        code = 500;
                        break;
                    default:
                        code = 200;
                        break;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", vid);
                    jsonObject.put("code",code);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i(TAG, jsonObject.toString());
                //发送json
                ExportJavaFunction.CallBackToJS(JSBridge.class,"rewardVideoBack", jsonObject.toString());
                // After this runs, videoFinish calls are rejected until rewardVideo records a new
                // id.
                vid = "";
            }
        });
    }

}
