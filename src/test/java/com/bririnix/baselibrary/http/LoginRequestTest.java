package com.bririnix.baselibrary.http;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import com.bririnix.baselibrary.http.constant.SDKContants;
import com.bririnix.baselibrary.http.entity.AdInfoEntity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdkserver.SdkServer;

/**
 * The ad-info request through LoginRequest, against the SDK server stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = SdkServer.start(0);
        pointAt(server);
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty(MCSdkRequest.SERVER_PROPERTY);
    }

    private static void pointAt(HttpServer server) {
        System.setProperty(MCSdkRequest.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @Test
    public void postedParamsBringTheServersAdInfo() throws Exception {
        Message first = AdInfoExample.post(Map.of("game_id", "g1", "user_id", "u1"));
        assertEquals(SDKContants.LOGIN_SUCCESS, first.what);
        AdInfoEntity adInfo = (AdInfoEntity) first.obj;
        assertEquals("1", adInfo.getStatus());
        // The same params in another order must give the same ad id.
        assertEquals(adInfo.getAdId(), ((AdInfoEntity) AdInfoExample.post(Map.of("user_id", "u1", "game_id", "g1")).obj).getAdId());
    }

    @Test
    public void failuresReachTheHandlerAsLoginFail() throws Exception {
        // HTTP 400: the server got no params
        Message result = AdInfoExample.post(Map.of());
        assertEquals(SDKContants.LOGIN_FAIL, result.what);
        // The HTTP error and the refused connection give one message, while a body that is not a
        // JSON object gives a different one. This lets the handler tell a failed request from a
        // failed parse.
        assertEquals("数据请求异常", result.obj);

        // no server at all
        server.stop(0);
        result = AdInfoExample.post(Map.of("game_id", "g1"));
        assertEquals(SDKContants.LOGIN_FAIL, result.what);
        assertEquals("数据请求异常", result.obj);

        // a body that is not a JSON object
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Declares a body of exactly 2 bytes, the length of "ok".
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        pointAt(server);
        result = AdInfoExample.post(Map.of("game_id", "g1"));
        assertEquals(SDKContants.LOGIN_FAIL, result.what);
        assertEquals("数据解析错误", result.obj);
    }
}
