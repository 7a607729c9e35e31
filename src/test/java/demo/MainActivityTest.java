/*
 * Exercises MainActivity and JSBridge together under Robolectric, reading most outcomes from the
 * log. The engine, the union SDK and the JS callbacks each log under their own tag, and logged
 * filters those entries by tag and prefix. Each test gets a freshly set-up MainActivity from
 * start. Tests idle the main looper after JSBridge calls so posted work has run before they
 * assert; the splash is read through the static MainActivity.mSplashDialog.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * The app's jobs, through MainActivity as Robolectric starts it and JSBridge as the game calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A pay request as the game sends it, wrapped in jsondata. totalFee 648 is expected to reach
     * the SDK as 6.48 CNY.
     */
    private static final String PAY_JSON = "{\"jsondata\":{\"productID\":12,\"propsName\":\"Gems\","
            + "\"propsDesc\":\"60 gems\",\"totalFee\":648,\"ratio\":10,\"order\":\"ORD-1\"}}";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages logged under tag that start with prefix, without it. */
    private static List<String> logged(String tag, String prefix) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                found.add(item.msg.substring(prefix.length()));
            }
        }
        return found;
    }

    private static List<String> sentToJs(String method) {
        // The JS callback tag logs the method name, a space and then the payload, so this returns
        // the payloads sent to that JS method.
        return logged("CallBackToJS", method + " ");
    }

    @Test
    public void startShowsSplashAndGameViewAndPassesLifecycleToEngine() {
        assertTrue(MainActivity.mSplashDialog.isShowing());
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Compares the exact class, so a subclass of View in the content slot fails here.
        assertEquals(View.class, content.getClass());
        // The engine's init must be logged exactly once, with these options and with the runtime
        // proxy present.
        assertEquals(List.of("(3) options {localize=false, gameUrl=https://game.example/index.js}, proxy true"),
                logged("LayaGameEngine", "init"));
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Without MIUI the translucent status flag stays clear; miuiGetsTheExtraWindowFlags covers
        // the MIUI case.
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // setup has already resumed once, so the extra resume makes two onResume and two onPause
        // calls, while destroy gives one onDestroy.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(2, logged("LayaGameEngine", "onResume").size());
        assertEquals(2, logged("LayaGameEngine", "onPause").size());
        assertEquals(1, logged("LayaGameEngine", "onDestroy").size());
    }

    @Test
    public void miuiGetsTheExtraWindowFlags() {
        // Overrides the property MIUIUtils.getSystem checks, then builds a second activity,
        // because the activity from start was created before the override.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V14");
        int flags = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getAttributes().flags;
        int miui = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        // Masks the flags so only these three are compared; other flags may be set too.
        assertEquals(miui, flags & miui);
    }

    @Test
    public void splashShowsWhatTheGameGivesThenCloses() throws Exception {
        // 55.9 is expected to show as "55%", so the fraction is dropped rather than rounded.
        JSBridge.loading(55.9);
        JSBridge.setTips(new JSONArray("[\"a\",\"b\"]"));
        JSBridge.showTextInfo(false);
        JSBridge.bgColor("#336699");
        JSBridge.setFontColor("#ffffff");
        idle();
        SplashDialog splash = MainActivity.mSplashDialog;
        TextView percent = splash.findViewById(R.id.splash_percent);
        assertEquals("55%", percent.getText().toString());
        assertEquals(Color.WHITE, percent.getCurrentTextColor());
        assertEquals("a\nb", ((TextView) splash.findViewById(R.id.splash_tips)).getText().toString());
        assertEquals(View.GONE, splash.findViewById(R.id.splash_info).getVisibility());
        // The colour "#336699" comes back with full alpha added, as 0xff336699.
        assertEquals(0xff336699, ((ColorDrawable) splash.findViewById(R.id.splash_root).getBackground()).getColor());

        JSBridge.hideSplash();
        idle();
        assertFalse(splash.isShowing());
    }

    @Test
    public void rewardVideoOutcomeGoesBackToJsOnce() {
        // Outcomes map to codes close 300, error 500 and reward 200. Each code is sent with the id
        // from the rewardVideo call just before it.
        String[] expected = {"{\"id\":\"v1\",\"code\":300}", "{\"id\":\"v2\",\"code\":500}", "{\"id\":\"v3\",\"code\":200}"};
        RewardVideoStatus[] outcomes = {RewardVideoStatus.close, RewardVideoStatus.error, RewardVideoStatus.reward};
        for (int i = 0; i < outcomes.length; i++) {
            JSBridge.rewardVideo("{\"id\":\"v" + (i + 1) + "\"}");
            idle();
            JSBridge.videoFinish(outcomes[i]);
            idle();
        }
        // A further videoFinish with no new rewardVideo must send nothing, so exactly three
        // callbacks are expected.
        JSBridge.videoFinish(RewardVideoStatus.reward);
        idle();
        assertEquals(List.of(expected), sentToJs("rewardVideoBack"));
    }

    @Test
    public void rewardVideoThatIsNotJsonRecordsNoIdSoNothingIsSent() {
        JSBridge.rewardVideo("{\"id\":\"v1\"}");
        // The non-JSON call leaves no id recorded, so the following videoFinish has nothing to
        // answer.
        JSBridge.rewardVideo("not json");
        idle();
        JSBridge.videoFinish(RewardVideoStatus.reward);
        idle();
        assertTrue(sentToJs("rewardVideoBack").isEmpty());
    }

    @Test
    public void loginSendsTheAccountToJs() throws Exception {
        JSBridge.getsdkLogin("{}");
        idle();
        List<String> sent = sentToJs("sdkLogin");
        assertEquals(1, sent.size());
        // The token and user id are only checked as non-empty; the other fields have fixed values.
        JSONObject login = new JSONObject(sent.get(0));
        assertFalse(login.getString("token").isEmpty());
        assertFalse(login.getString("user_id").isEmpty());
        assertEquals(login.getString("user_id"), login.getString("sdk_account"));
        assertEquals(889, login.getInt("channel_id"));
        assertEquals("1", login.getString("mark"));
        assertEquals("1", login.getString("sdk_version"));
        assertEquals(1, login.getInt("yingyongbao"));
    }

    @Test
    public void loginAfterAFailedInitSendsNothing() {
        // An init result of 0 marks init as failed, after which a login request sends nothing to
        // JS.
        activity.onInitResult(0, "init failed");
        JSBridge.getsdkLogin("{}");
        idle();
        assertTrue(sentToJs("sdkLogin").isEmpty());
    }

    @Test
    public void switchAccountLogsOutAndSignsInWithANewToken() throws Exception {
        JSBridge.getsdkLogin("{}");
        // A logout right after login logs one switchLogin and a second sdkLogin, whose token must
        // differ from the first.
        JSBridge.getsdkLogout("{}");
        idle();
        assertEquals(1, logged("HuoUnionSDK", "switchLogin").size());
        List<String> sent = sentToJs("sdkLogin");
        assertEquals(2, sent.size());
        assertFalse(new JSONObject(sent.get(0)).getString("token").equals(new JSONObject(sent.get(1)).getString("token")));
    }

    @Test
    public void payHandsTheOrderInYuanToTheSdk() {
        JSBridge.getsdkPay(PAY_JSON);
        idle();
        // Count 1, standard 1 and ext equal to the order id are fixed values. The logged line also
        // records that the SDK answered with onPayFail.
        assertEquals(List.of("order=ORD-1 product=12/Gems/60 gems count=1 price=6.48 CNY standard=1 ext=ORD-1;"
                + " answering onPayFail: unpaid"), logged("HuoUnionSDK", "pay: "));
    }

    @Test
    public void payWithoutJsondataOrWithNothingReachesNoPay() {
        // Neither a body without jsondata nor an empty string gets as far as the SDK's pay.
        JSBridge.getsdkPay("{\"productID\":12}");
        JSBridge.getsdkPay("");
        idle();
        assertTrue(logged("HuoUnionSDK", "pay: ").isEmpty());
    }

    @Test
    public void roleDataReachesTheSdk() {
        JSBridge.getsdkSubmit("{\"DataType\":2,\"ServerID\":\"s1\",\"ServerName\":\"One\",\"RoleID\":\"r9\","
                + "\"RoleName\":\"Ann\",\"RoleLevel\":7,\"Vip\":1,\"RoleCTime\":1700000000}");
        idle();
        // Each role field reaches submitRoleEvent unchanged: DataType as the event, then
        // ServerID/ServerName, RoleID/RoleName, RoleLevel, Vip and RoleCTime.
        assertEquals(List.of("event=2 server=s1/One role=r9/Ann level=7 vip=1 time=1700000000;"
                + " answering submitRoleEventResult"), logged("HuoUnionSDK", "submitRoleEvent: "));
    }

    @Test
    public void exitShowsTheSdkDialogWhoseConfirmFinishesTheGame() {
        JSBridge.getsdkExit("{}");
        idle();
        // Showing the exit dialog does not finish the activity; pressing its positive button does.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(activity.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyStartsTheExitOnceAndLeavesTheGameRunning() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // One back press calls exitGame once. A following onBackPressed still doesn't finish the
        // activity, so back alone never closes the game.
        assertEquals(1, logged("HuoUnionSDK", "exitGame").size());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
