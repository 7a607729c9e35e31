// Stand-in for the HuoUnion game SDK (a sign-in and billing service that can't be had here).
// It keeps the activity and callback that init gets and answers through them; its exit page is a
// plain dialog.
package com.huosdk.huounion.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import com.huosdk.huounion.sdk.plugin.IHuoUnionSDKCallback;

public class HuoUnionHelper {
    public static final String TAG = "HuoUnionSDK";
    private static final HuoUnionHelper INSTANCE = new HuoUnionHelper();

    private Activity mActivity;
    private IHuoUnionSDKCallback mCallback;

    public static HuoUnionHelper getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public IHuoUnionSDKCallback getCallback() {
        return mCallback;
    }

    public void init(Activity activity, IHuoUnionSDKCallback callback, boolean debug) {
        mActivity = activity;
        mCallback = callback;
        Log.i(TAG, "init");
        callback.onInitResult(1, "init success");
    }

    public void exitGame() {
        Log.i(TAG, "exitGame");
        mCallback.onExitGameResult(-1);
    }

    public void showDefaultExitUI() {
        Log.i(TAG, "showDefaultExitUI");
        new AlertDialog.Builder(mActivity)
                .setMessage("Exit the game?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> mCallback.onExitGameResult(1))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void killGame(Activity activity) {
        Log.i(TAG, "killGame: finishing " + activity.getClass().getSimpleName());
        activity.finish();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onRestart() {
    }
}
