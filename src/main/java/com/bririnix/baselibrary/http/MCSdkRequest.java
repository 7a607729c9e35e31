/*
 * Sends a POST to a path under the SDK server's /api/game/ route and turns each Volley outcome
 * into an HttpResultEntity for one IHttpResult. The two listener fields are shared by every
 * request made through the same instance, so every reply goes to the same callback. Success sets
 * status RESULT_SUCCESS with the body text. Failure sets RESULT_FAIL with the HTTP status code and
 * body, or with -1 and a fixed message when no response arrived.
 */
package com.bririnix.baselibrary.http;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bririnix.baselibrary.http.constant.SDKContants;
import com.bririnix.baselibrary.http.entity.HttpResultEntity;

import java.util.Map;

/**
 * @Description: 获取请求返回结果
 */
public class MCSdkRequest {

    private static final String TAG = "game_MCSdkRequest";

    /**
     * The SDK server's address; the system property sdk.server points it elsewhere.
     */
    public static final String SERVER_PROPERTY = "sdk.server";

    private IHttpResult mHttpResult;

    public MCSdkRequest(IHttpResult httpResult) {
        // A null callback leaves mHttpResult null, and returnResult then drops every result
        // without notice.
        if (httpResult != null)
            this.mHttpResult = httpResult;
    }

    //请求成功
    private Response.Listener<String> listener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            Log.w(TAG, "response:" + response);
            HttpResultEntity entity = new HttpResultEntity();
            entity.setStatus(SDKContants.RESULT_SUCCESS);
            entity.setResultStr(response);

            returnResult(entity);
        }
    };

    //请求失败
    private Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            HttpResultEntity entity = new HttpResultEntity();
            entity.setStatus(SDKContants.RESULT_FAIL);

            if (error.networkResponse != null){
                entity.setErrorCode(error.networkResponse.statusCode);
                // The body bytes are decoded with the platform default charset.
                entity.setResultStr(new String(error.networkResponse.data));
            }
            else {
                Log.d(TAG, "fun#http errorListener:" + error.getMessage());
                // -1 marks errors that carry no HTTP response, such as timeouts, so it cannot be
                // confused with a real status code.
                entity.setErrorCode(-1);
                entity.setResultStr("服务器错误");
            }

            returnResult(entity);
        }
    };

    private void returnResult(HttpResultEntity entity) {
        if (mHttpResult != null && entity != null) {
            mHttpResult.noticeResult(entity);
        }
    }

    /**
     * 请求接口
     *
     * @param context 在哪个activity请求
     * @param url     请求url
     * @param param   请求参数
     */
    public void post(Context context, String url, Map<String, String> param) {
        // The base comes from the sdk.server system property or the built-in default. For url
        // user/get_adv_info the request goes to that base followed by /api/game/user/get_adv_info.
        String urlPre = System.getProperty(SERVER_PROPERTY, "https://sdk-server.example") + "/api/game/";

        Log.w(TAG, "fun#urlPre: " + urlPre + url + "  post params map:" + param);

        MCBaseRequest request = new MCBaseRequest(urlPre + url, listener, errorListener);
        request.setHttpParams(param);
        request.addRequest(context);
    }
}
