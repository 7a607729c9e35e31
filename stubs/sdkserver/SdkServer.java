// Stand-in for the SDK server, which can't be had here: it answers POST /api/game/user/get_adv_info
// on the loopback address with {"status":"1","adv_id":"N"}, N being a number made from the posted form
// params, so the same set gets the same N again; a request with no params gets HTTP 400.
// Run alone with: java -cp target/classes sdkserver.SdkServer PORT
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

public class SdkServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("SDK server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /**
     * Starts the server on the given port of 127.0.0.1 (0 for any free one).
     */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/game/user/get_adv_info", SdkServer::getAdvInfo);
        server.start();
        return server;
    }

    private static void getAdvInfo(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new TreeMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        if (!"POST".equals(exchange.getRequestMethod()) || params.isEmpty()) {
            answer(exchange, 400, "no params posted");
            return;
        }
        int adId = Math.floorMod(params.hashCode(), 1000000);
        answer(exchange, 200, "{\"status\":\"1\",\"adv_id\":\"" + adId + "\"}");
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
