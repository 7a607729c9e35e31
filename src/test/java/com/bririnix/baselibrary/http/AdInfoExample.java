/*
 * Sends one ad-info request through LoginRequest by hand. run starts SdkServer on a free port,
 * points MCSdkRequest at it through a system property, builds params from the key=value arguments
 * and prints the outcome. post is also used by LoginRequestTest; it turns LoginRequest's Handler
 * callback into a plain return value by pumping the main looper.
 */
package com.bririnix.baselibrary.http;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bririnix.baselibrary.http.constant.SDKContants;
import com.bririnix.baselibrary.http.entity.AdInfoEntity;
import com.bririnix.baselibrary.http.request.LoginRequest;
import com.sun.net.httpserver.HttpServer;

import demo.GameHost;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdkserver.SdkServer;

/**
 * Example: starts the SDK server stand-in, points the library at it and posts the key=value params
 * of the command line through LoginRequest; prints what the handler got.
 */
@RunWith(RobolectricTestRunner.class)
public class AdInfoExample {

    public static void main(String[] args) {
        GameHost.runUnderRobolectric(AdInfoExample.class, args);
    }

    @Test
    public void run() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = SdkServer.start(0);
        // The property must be set before post, so the request goes to this server.
        System.setProperty(MCSdkRequest.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        Map<String, String> params = new HashMap<>();
        for (String arg : GameHost.args()) {
            String[] kv = arg.split("=", 2);
            params.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        Message result = post(params);
        // LOGIN_SUCCESS carries an AdInfoEntity in obj; LOGIN_FAIL carries the failure text.
        if (result.what == SDKContants.LOGIN_SUCCESS) {
            AdInfoEntity adInfo = (AdInfoEntity) result.obj;
            System.out.println("LOGIN_SUCCESS status=" + adInfo.getStatus() + " adv_id=" + adInfo.getAdId());
        } else {
            System.out.println("LOGIN_FAIL " + result.obj);
        }
        server.stop(0);
    }

    /**
     * Posts the params through LoginRequest and waits for the message that its handler gets.
     */
    public static Message post(Map<String, String> params) throws InterruptedException {
        Message[] got = new Message[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Copies the message, because the looper recycles the original once handleMessage
                // returns.
                got[0] = Message.obtain(msg);
            }
        };
        new LoginRequest(handler).post(RuntimeEnvironment.getApplication(), params);
        // Polls up to 500 times at 20 ms, about 10 seconds in all. Each pass idles the main looper
        // so the response Volley posts there is delivered. Returns null if nothing arrives.
        for (int i = 0; got[0] == null && i < 500; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got[0];
    }
}
