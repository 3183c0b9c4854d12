// 聚合服务器的桩（stand-in）：代替 com.obmebex.sdkall 连接的聚合SDK服务器（初始化、验证token、下单、角色上报），
// 校验签名，订单与角色上报存在内存里。
package com.game.stub;

import com.obmebex.sdkall.sdk.request.HWConstants;
import com.obmebex.sdkall.utils.MD5Utils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class AggregatorApi {

    /** 订单号 → 下单参数 */
    public static final Map<String, Map<String, String>> orders = new ConcurrentHashMap<String, Map<String, String>>();
    /** 收到的角色上报 */
    public static final List<Map<String, String>> roles = new CopyOnWriteArrayList<Map<String, String>>();
    /** 验证token时下发的H5地址，"" 则不下发 */
    public static volatile String h5Url = "";
    private static final AtomicInteger orderNo = new AtomicInteger();

    static void register(HttpServer server) {
        server.createContext("/sdkall/init", new Api() {
            @Override
            JSONObject serve(HttpExchange ex, Map<String, String> p) throws Exception {
                return answer(0, "ok", new JSONObject().put("apexl", StubServer.apexl).put("apexp", StubServer.apexp).put("yysqp", "0")
                        .put("h5Url", "http://" + ex.getRequestHeaders().getFirst("Host") + "/game"));
            }
        });
        server.createContext("/sdkall/checkToken", new Api() {
            @Override
            JSONObject serve(HttpExchange ex, Map<String, String> p) throws Exception {
                // 华为登录带 playerId 与签名 playerSSign，账号SDK登录带账号服务器发出的 userid、logintime 与 Sign
                JSONObject a = new JSONObject(p.get("args"));
                String uid = a.optString("playerId", a.optString("userid"));
                // A Huawei sign-in passes with any non-empty playerSSign, which this stub never
                // checks against the player's data; an account sign-in must match the userid,
                // logintime and Sign that AccountApi last issued for that account.
                if (uid.isEmpty() || (a.has("playerId") ? a.optString("playerSSign").isEmpty()
                        : !AccountApi.issued(uid, a.optString("logintime"), a.optString("Sign")))) {
                    return answer(16, "token校验失败", null);
                }
                Map<String, String> args = new TreeMap<String, String>();
                args.put("userId", uid);
                args.put("platfromId", p.get("channel"));
                args.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                args.put("sign", sign(args));
                JSONObject data = new JSONObject().put("args", new JSONObject(args));
                if (!h5Url.isEmpty()) {
                    data.put("h5Url", h5Url);
                }
                return answer(15, "ok", data);
            }
        });
        server.createContext("/sdkall/order", new Api() {
            @Override
            JSONObject serve(HttpExchange ex, Map<String, String> p) throws Exception {
                String orderId = "QY" + System.currentTimeMillis() + orderNo.incrementAndGet();
                orders.put(orderId, p);
                return answer(0, "ok", new JSONObject().put("orderId", orderId).put("qyPy", StubServer.qyPy).put("goodsDesc", p.get("productName")));
            }
        });
        server.createContext("/sdkall/role", new Api() {
            @Override
            JSONObject serve(HttpExchange ex, Map<String, String> p) throws Exception {
                roles.add(p);
                return answer(0, "ok", null);
            }
        });
    }

    /** 校验签名后作答，签名不对答 -2 */
    abstract static class Api implements HttpHandler {
        abstract JSONObject serve(HttpExchange ex, Map<String, String> p) throws Exception;

        @Override
        public void handle(HttpExchange ex) throws IOException {
            try {
                Map<String, String> p = StubServer.params(ex);
                JSONObject answer = sign(p).equals(p.get("sign")) ? serve(ex, p) : answer(-2, "签名错误", null);
                StubServer.answer(ex, answer.toString());
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
    }

    static JSONObject answer(int code, String message, JSONObject data) throws JSONException {
        return new JSONObject().put("code", code).put("message", message).put("data", data);
    }

    /** 除 sign 外按键排序的 k=v 以 & 连接，加上密钥 appid，取 MD5 */
    static String sign(Map<String, String> params) {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
            if (!e.getKey().equals("sign")) {
                content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return MD5Utils.stringToMD5(content + HWConstants.appid);
    }
}
