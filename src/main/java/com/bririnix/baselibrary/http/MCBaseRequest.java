/*
 * Volley string request that always uses POST and sends a caller-supplied map as form fields;
 * MCSdkRequest builds one for each call, sets the map, then queues it.
 */
package com.bririnix.baselibrary.http;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * @Description: 请求基类
 */
public class MCBaseRequest extends StringRequest {

    private static final String TAG = "game_BaseHttp";

    private Map<String, String> httpParams;


    public MCBaseRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        Log.w(TAG, "fun#MCBaseRequest url:" + url);
    }

    /**
     * 开始请求
     */
    public void addRequest(Context context) {
        // Hands itself to the queue returned by MCBaseHttp for this context; Volley then runs it
        // and calls the constructor's listeners.
        MCBaseHttp.getInstance().queue(context).add(this);
    }

    public void setHttpParams(Map<String, String> params) {
        this.httpParams = params;
    }

    /**
     * Volley posts these as the form body.
     */
    @Override
    protected Map<String, String> getParams() {
        return httpParams;
    }
}
