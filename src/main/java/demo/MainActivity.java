/*
 * Hosts the game. On creation it makes the window fullscreen, shows a splash dialog, starts the
 * game engine with a runtime proxy and the game URL, then initializes the union SDK with itself as
 * the callback. The game reaches the SDK through the static sdkStartLogon and sdkStartPay. SDK
 * results come back through the callback methods, and a successful login is packed into JSON and
 * handed to the game script through JSBridge. Lifecycle events go to the engine once it has
 * loaded, and to the SDK helper.
 */
package demo;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.huosdk.huounion.sdk.HuoUnionHelper;
import com.huosdk.huounion.sdk.domain.pojo.UserToken;
import com.huosdk.huounion.sdk.pay.HuoUnionPay;
import com.huosdk.huounion.sdk.pay.Order;
import com.huosdk.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.huosdk.huounion.sdk.user.HuoUnionUser;
import com.bririnix.baselibrary.utils.MIUIUtils;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ExportJavaFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements IHuoUnionSDKCallback {
    /**
     * Set only by onInitResult. It is static so the static sdkStartLogon can check it without an
     * instance.
     */
    private static boolean sdkIsInitialized;

    private static final String gameUrl = "https://game.example/index.js";

    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;

    public static SplashDialog mSplashDialog;
    public static final int AR_CHECK_UPDATE = 1;
    /**
     * Becomes true at the end of initEngine. The lifecycle methods check it so they never call
     * into mPlugin before the engine has been built.
     */
    boolean isLoad = false;
    boolean isExit = false;

    private static final String TAG = "game_MainActivity";
    private static final String SDK_VERSION = "1";
    private static final int PROMOTE_ID = 889;
    public static AppCompatActivity activity;
    private long exitTime;


    /**
     * Builds the JSON the game expects after an SDK login and passes it to the script's sdkLogin
     * callback. The work is posted to JSBridge's handler, so the call into JS runs on that
     * handler's thread rather than on the SDK callback's. If a put throws, the error is printed
     * and the partly filled object is still sent.
     */
    private void loginCall(String token, String userid, String account) {
        // 把SDK登录结果传给游戏
        JSBridge.m_Handler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonXiaomi = new JSONObject();
                try {
                    jsonXiaomi.put("token", token);
                    jsonXiaomi.put("user_id", userid);
                    jsonXiaomi.put("sdk_account", account);
                    jsonXiaomi.put("channel_id", PROMOTE_ID);
                    jsonXiaomi.put("mark", "1");
                    jsonXiaomi.put("sdk_version", SDK_VERSION);
                    jsonXiaomi.put("yingyongbao", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e(TAG, "loginCall:" + jsonXiaomi.toString());
                ExportJavaFunction.CallBackToJS(JSBridge.class, "sdkLogin", jsonXiaomi.toString());
            }
        });
    }

    /**
     * Called from the game to start SDK login. Until onInitResult has reported success it only
     * logs and returns, so nothing reaches the SDK. The result arrives later in onLoginSuccess or
     * onLoginFail.
     */
    public static void sdkStartLogon() {
        if (!sdkIsInitialized) {
            Log.e(TAG, "初始化未成功，请勿调用登录");
            return;
        }
        HuoUnionUser.getInstance().login();
    }

    /**
     * Turns the game's purchase request into a one-item SDK order and starts payment. The outcome
     * comes back in onPaySuccess or onPayFail.
     */
    public static void sdkStartPay(final int ProductId, final String ProductName, final String ProductDesc, final int price, final int Ratio, final String roleid, final String rolename, final String rolelevel, final String serverid, final String servername, final String orderNo, final String ExtendInfo) {

        Log.e(TAG, "ProductId:" + ProductId + "， ProductName:" + ProductName + "，ProductDesc:" + ProductDesc + "，price:" + price + "，orderNo:" + orderNo + "，ExtendInfo:" + ExtendInfo);

        Order order = new Order();
        order.setCpOrderId(orderNo);
        order.setCurrency("CNY");
        // The price is in hundredths of the currency unit, so 600 becomes 6.0 CNY. The int times
        // 0.01 is a double, which is narrowed to float for the order.
        order.setProductPrice((float) (price * 0.01));
        order.setProductName(ProductName);//购买商品的名称
        //自定义扩展数据
        order.setExt(ExtendInfo);
        order.setProductCnt(1);//购买商品的数量
        order.setIsStandard(1);
        order.setProductDesc(ProductDesc);//对购买商品的描述
        // Concatenating with an empty string turns the int id into the String the order takes, so
        // 12 becomes "12".
        order.setProductId("" + ProductId);
        HuoUnionPay.getInstance().pay(order);

    }

    /**
     * Builds the engine with a runtime proxy and sets its options before game_plugin_init is
     * called. It fetches the view only after init and makes it the activity content.
     */
    public void initEngine() {
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "false");
        mPlugin.game_plugin_set_option("gameUrl", gameUrl);
        mPlugin.game_plugin_init(3);
        setContentView(mPlugin.game_plugin_get_view());
        isLoad = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded to the SDK helper before the framework's handling, so results of screens the
        // SDK opened reach it.
        HuoUnionHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Log.e(TAG, "onBackPressed：");
        // The SDK exit flow decides whether the game ends; its result comes back in onExitGameResult.
        HuoUnionHelper.getInstance().exitGame();
    }
    //生命周期方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        // 去掉手机状态栏
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // On MIUI the status and navigation bars are made translucent over the content. The
        // sys_oppo branch changes nothing.
        if (MIUIUtils.getSystem().equals("sys_miui")) {
            //系统为miui时的窗口标志
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        } else if (MIUIUtils.getSystem().equals("sys_oppo")) {

        }

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // layoutInDisplayCutoutMode exists only from API 28, hence the version check. NEVER keeps
        // content out of the cutout area.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
        }

        getWindow().setAttributes(lp);
        //以上为android9.0刘海屏设置
        setHideVirtualKey(getWindow());

        // The system can bring the bars back, for example after a swipe, so each visibility change
        // applies the hiding flags again.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                setHideVirtualKey(getWindow());
            }
        });

        JSBridge.mMainActivity = this;
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();
        initEngine();

        // Runs last, with this activity as the callback. Its result arrives in onInitResult, which
        // gates login.
        HuoUnionHelper.getInstance().init(activity, MainActivity.this, false);

    }

    //生命周期方法
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPlugin stays null unless initEngine ran to the end. The guard stops a destroy before
        // then from calling into a missing engine.
        if (isLoad) {
            mPlugin.game_plugin_onDestory();
        }
    }

    @Override
    public void onExitGameResult(int code) {
        Log.e(TAG, "onExitGameResult：" + code);

        // Code 1 kills the game and -1 shows the SDK's default exit UI. Any other code leaves the
        // game running.
        switch (code) {
            case 1:
                HuoUnionHelper.getInstance().killGame(MainActivity.this);
                break;
            case -1:
                HuoUnionHelper.getInstance().showDefaultExitUI();
                break;
        }
    }

    @Override
    public void onInitResult(int code, String msg) {
        // Any code other than 1, such as 0, leaves login disabled. A later call can also switch it
        // off again.
        sdkIsInitialized = code == 1;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e(TAG, "onKeyDown：" + keyCode);
        // The back key starts the SDK exit flow and is consumed, so onBackPressed does not start it again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            HuoUnionHelper.getInstance().exitGame();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoginSuccess(UserToken user) {
        loginCall(user.cp_user_token, user.cp_mem_id, user.cp_mem_id);
    }

    @Override
    public void onLoginFail(int code, String msg) {

    }

    @Override
    public void onLogoutFinished(int code) {

    }
    //生命周期方法
    @Override
    protected void onNewIntent(Intent intent) {
        HuoUnionHelper.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }
    //生命周期方法
    @Override
    protected void onPause() {
        super.onPause();
        if (isLoad) {
            mPlugin.game_plugin_onPause();
        }
    }

    @Override
    public void onPayFail(int code, String msg) {

    }

    @Override
    public void onPaySuccess() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HuoUnionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        HuoUnionHelper.getInstance().onRestart();
        super.onRestart();
    }
    //生命周期方法
    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad) {
            mPlugin.game_plugin_onResume();
        }
    }

    // 隐藏虚拟按键和状态栏
    public void setHideVirtualKey(Window window) {
        //保持布局状态
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                //布局延伸至导航栏区域
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                //布局延伸至状态栏区域
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                //全屏
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                //隐藏导航栏
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        // Immersive sticky needs API 19. On API 18, for example, the base flags get LOW_PROFILE
        // instead, which only dims the bars.
        if (Build.VERSION.SDK_INT >= 19) {

            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {

            uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        // This replaces the whole visibility value, including the flags set earlier in onCreate.
        window.getDecorView().setSystemUiVisibility(uiOptions);
    }

    @Override
    public void submitRoleEventResult(int code, String msg) {

    }

}
