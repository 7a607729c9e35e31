// Stand-in for the HuoUnion game SDK (a sign-in and billing service that can't be had here).
// Sign-in is a local guest account kept on the device, with a fresh token at each sign-in.
package com.huosdk.huounion.sdk.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.huosdk.huounion.sdk.HuoUnionHelper;
import com.huosdk.huounion.sdk.domain.pojo.UserToken;

import java.util.UUID;

public class HuoUnionUser {
    private static final HuoUnionUser INSTANCE = new HuoUnionUser();

    public static HuoUnionUser getInstance() {
        return INSTANCE;
    }

    public void login() {
        HuoUnionHelper helper = HuoUnionHelper.getInstance();
        SharedPreferences prefs = helper.getActivity().getSharedPreferences("huounion", Context.MODE_PRIVATE);
        UserToken token = new UserToken();
        token.cp_mem_id = prefs.getString("mem_id", null);
        if (token.cp_mem_id == null) {
            token.cp_mem_id = "guest" + Math.abs(UUID.randomUUID().getMostSignificantBits() % 100000000L);
            prefs.edit().putString("mem_id", token.cp_mem_id).apply();
        }
        token.cp_user_token = UUID.randomUUID().toString();
        Log.i(HuoUnionHelper.TAG, "login: " + token.cp_mem_id);
        helper.getCallback().onLoginSuccess(token);
    }

    public void switchLogin() {
        Log.i(HuoUnionHelper.TAG, "switchLogin: answering onLogoutFinished");
        HuoUnionHelper.getInstance().getCallback().onLogoutFinished(1);
        login();
    }

    public void submitRoleEvent(HuoUnionUserInfo info) {
        Log.i(HuoUnionHelper.TAG, "submitRoleEvent: " + info + "; answering submitRoleEventResult");
        HuoUnionHelper.getInstance().getCallback().submitRoleEventResult(1, "submitted");
    }
}
