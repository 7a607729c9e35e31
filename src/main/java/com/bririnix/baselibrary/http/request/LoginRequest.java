/*
 * Requests ad info from the server path user/get_adv_info and delivers the outcome to the Handler
 * given at construction. post sends through a new MCSdkRequest with this object as the callback.
 * noticeResult parses the reply and sends one Message: what is LOGIN_SUCCESS with an AdInfoEntity,
 * or LOGIN_FAIL with an error text. The Handler processes the Message on its own thread.
 */
package com.bririnix.baselibrary.http.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bririnix.baselibrary.http.IHttpResult;
import com.bririnix.baselibrary.http.MCSdkRequest;
import com.bririnix.baselibrary.http.constant.SDKContants;
import com.bririnix.baselibrary.http.entity.AdInfoEntity;
import com.bririnix.baselibrary.http.entity.HttpResultEntity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 获取广告信息接口
 */
public class LoginRequest implements IHttpResult {

    private Handler mhandler;

    private static final String TAG = "game_LoginRequest";

    public LoginRequest(Handler handler) {
        if (handler != null) {
            this.mhandler = handler;
        }
    }

    /**
     * With no Handler the result is discarded.
     */
    private void returnResult(int what, Object obj) {
        if (mhandler != null) {
            Message msg = new Message();
            msg.what = what;
            msg.obj = obj;
            mhandler.sendMessage(msg);
        }
    }

    @Override
    public void noticeResult(HttpResultEntity entity) {
        if (entity == null) {
            return;
        }

        // Checks errorCode rather than status: a successful reply leaves it 0, while failures
        // carry an HTTP status or -1.
        if (entity.getErrorCode() == 0) {
            try {
                // Reply text that is not a JSON object throws here and is reported as a parse
                // error; missing keys become empty strings instead.
                JSONObject obj = new JSONObject(entity.getResultStr());
                String status = obj.optString("status", "");
                String adId = obj.optString("adv_id","");

                AdInfoEntity adInfo = new AdInfoEntity();
                adInfo.setStatus(status);
                adInfo.setAdId(adId);
                returnResult(SDKContants.LOGIN_SUCCESS, adInfo);
            } catch (JSONException e) {
                Log.e(TAG, "init result json analysis error!" + e.getMessage());
                returnResult(SDKContants.LOGIN_FAIL, "数据解析错误");
            }

        } else {
            returnResult(SDKContants.LOGIN_FAIL, "数据请求异常");
        }
    }

    public void post(Context context, Map<String, String> params) {
        new MCSdkRequest(this).post(context, "user/get_adv_info", params);
    }
}
