package com.game.stub;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.welnoTec.gamesdk.util.StreamUtils;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 桩服务器（stand-in）：代替连不上的账号服务器（com.welnoTec.gamesdk）和聚合SDK服务器（com.obmebex.sdkall），
 * 是 127.0.0.1 上的一个小 HTTP 服务，数据都在内存里。端口取自字符串资源 domain_host。
 */
public class StubServer {

    /** 聚合服务器下发的平台参数：apexl "1" 走账号SDK自己的界面，否则华为登录 */
    public static volatile String apexl = "1";
    /** apexp 与订单的 qyPy 都为 "1" 时，支付走 ShwoActivity */
    public static volatile String apexp = "0";
    public static volatile String qyPy = "0";

    private static HttpServer server;

    /** 在 domain_host 指向的端口上启动，已启动则什么也不做 */
    public static synchronized void start(Context context) throws Exception {
        if (server != null) {
            return;
        }
        String host = context.getString(context.getResources().getIdentifier("domain_host", "string", context.getPackageName()));
        int port = Integer.parseInt(host.replaceAll("^.*:(\\d+).*$", "$1"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        AccountApi.register(server);
        AggregatorApi.register(server);
        server.start();
        System.out.println("stub server on 127.0.0.1:" + port);
    }

    /** 请求参数：查询串与 application/x-www-form-urlencoded 的请求体 */
    static Map<String, String> params(HttpExchange ex) throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        String query = ex.getRequestURI().getRawQuery();
        for (String part : ((query == null ? "" : query) + "&" + StreamUtils.read(ex.getRequestBody())).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    /** 以 JSON 文本作答 */
    static void answer(HttpExchange ex, String json) throws Exception {
        byte[] bytes = json.getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
