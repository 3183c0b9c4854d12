/*
 * 桩（stand-in）：代替账号服务器（com.welnoTec.gamesdk 的 domain_host），路径与 assets/pgamesdk_conf.properties 相同。
 * 账号、token、短信验证码、角色/区服/成就上报、心跳和失败请求的上报都只存在内存里；每个请求先按 Signature 的算法验签。
 * 返回码即 UserManager/LoginActivity 所判断的：登录 1，自动登录 5，注册与快速注册 2，验证码已发 "20"，
 * 找回密码短信已发 "7008"，验证码正确 "21"；其余为别的码加提示。
 */
package com.game.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.welnoTec.gamesdk.util.Signature;
import com.welnoTec.gamesdk.util.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class AccountApi {

    /** 登录应答中用户签名的密钥 */
    private static final String KEY = "pgamesdk";

    /** 运行配置下发的心跳间隔（秒），测试可改小 */
    public static volatile String heartbeatFrequency = "300";

    public static class Account {
        public String userid;
        public String username;
        public String password;
        public String phone;
        public String token;
        public String logintime;
    }

    /** 用户名 -> 账号 */
    public static final Map<String, Account> accounts = new ConcurrentHashMap<String, Account>();
    /** 手机号 -> 已发出的验证码 */
    public static final Map<String, String> smsCodes = new ConcurrentHashMap<String, String>();
    /** 已验证、尚未注册的手机号（手机注册） */
    private static final Set<String> verifiedPhones = Collections.synchronizedSet(new HashSet<String>());
    /** 收到的上报，各为请求参数 */
    public static final List<Map<String, String>> roles = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    public static final List<Map<String, String>> servers = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    public static final List<Map<String, String>> ranks = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    public static final List<Map<String, String>> heartbeats = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    public static final List<Map<String, String>> networkErrors = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private static final Random random = new Random();

    static void register(HttpServer server) {
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    Map<String, String> p = StubServer.params(ex);
                    JSONObject json = signOk(p) ? route(ex, p) : result(100, "签名错误");
                    StubServer.answer(ex, json.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    ex.sendResponseHeaders(500, -1);
                    ex.close();
                }
            }
        };
        for (String path : new String[] {"/pgamesdk/sdk/runtimeConf", "/pgamesdk/sdk/networkError", "/pgamesdk/user/login",
                "/pgamesdk/user/autoLogin", "/pgamesdk/user/register", "/pgamesdk/user/quickRegister", "/pgamesdk/user/findPassword",
                "/pgamesdk/sms/send", "/pgamesdk/sms/check", "/pgamesdk/game/setRole", "/pgamesdk/game/setServer",
                "/pgamesdk/game/rank", "/pgamesdk/game/heartbeat"}) {
            server.createContext(path, handler);
        }
    }

    private static JSONObject route(HttpExchange ex, Map<String, String> p) throws Exception {
        String path = ex.getRequestURI().getPath();
        String name = p.get("username");
        Account a = name == null ? null : accounts.get(name);
        if (path.endsWith("/runtimeConf")) {
            String site = "http://" + ex.getRequestHeaders().getFirst("Host") + "/pgamesdk";
            JSONObject data = new JSONObject().put("heartbeat_frequency", heartbeatFrequency).put("service_qq", "800000001")
                    .put("service_email", "service@example.com").put("official_site", site + "/site")
                    .put("service_tel", "400-000-0001").put("agreement_site", site + "/agreement")
                    .put("timestamp", System.currentTimeMillis() / 1000 + "");
            return result(1, "ok").put("data", data);
        } else if (path.endsWith("/networkError")) {
            networkErrors.add(p);
            return result(1, "ok");
        } else if (path.endsWith("/login")) {
            if (a == null) {
                return result(101, "账号不存在");
            }
            if (!Signature.MD5(a.password).equals(p.get("password"))) {
                return result(102, "密码错误");
            }
            return userAnswer(1, "登录成功", a, p, false);
        } else if (path.endsWith("/autoLogin")) {
            if (a == null || !a.token.equals(p.get("accesstoken"))) {
                return result(103, "登录已失效，请输入密码登录");
            }
            return userAnswer(5, "登录成功", a, p, false);
        } else if (path.endsWith("/register")) {
            if (StringUtil.isEmpty(name) || StringUtil.isEmpty(p.get("password"))) {
                return result(104, "用户名和密码不能为空");
            }
            if (a != null) {
                return result(105, "用户名已存在");
            }
            a = create(name, p.get("password"));
            if (verifiedPhones.remove(name)) {
                a.phone = name;
            }
            return userAnswer(2, "注册成功", a, p, false);
        } else if (path.endsWith("/quickRegister")) {
            do {
                name = "qy" + (100000 + random.nextInt(900000));
            } while (accounts.containsKey(name));
            a = create(name, Integer.toString(10000000 + random.nextInt(90000000)));
            return userAnswer(2, "注册成功", a, p, true);
        } else if (path.endsWith("/findPassword")) {
            if (a == null) {
                return code("7001", "账号不存在");
            }
            if (a.phone == null || !a.phone.equals(p.get("callnumber"))) {
                return code("7002", "手机号与账号绑定的手机号不一致");
            }
            a.password = Integer.toString(100000 + random.nextInt(900000));
            // Prints the new password to standard output rather than sending an SMS, so a test
            // reads it from the log.
            System.out.println("SMS to " + a.phone + ": 账号 " + a.username + " 的新密码为 " + a.password);
            return code("7008", "新密码已通过短信下发");
        } else if (path.endsWith("/sms/send")) {
            String phone = p.get("phoneNum");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return code("22", "手机号码非法");
            }
            String sms = Integer.toString(100000 + random.nextInt(900000));
            smsCodes.put(phone, sms);
            // The code is printed, not sent as an SMS.
            System.out.println("SMS to " + phone + ": 验证码 " + sms);
            return code("20", "验证码已发送");
        } else if (path.endsWith("/sms/check")) {
            String phone = p.get("phoneNum");
            String sms = phone == null ? null : smsCodes.get(phone);
            if (sms == null || !sms.equals(p.get("veriCode"))) {
                return code("23", "验证码错误");
            }
            smsCodes.remove(phone);
            if (a != null) {
                a.phone = phone;
            } else {
                verifiedPhones.add(phone);
            }
            return code("21", "验证成功");
        }
        if (a == null) {
            return result(101, "账号不存在");
        }
        if (path.endsWith("/setRole")) {
            roles.add(p);
        } else if (path.endsWith("/setServer")) {
            servers.add(p);
        } else if (path.endsWith("/rank")) {
            ranks.add(p);
        } else {
            if (!a.token.equals(p.get("accesstoken"))) {
                return result(103, "登录已失效");
            }
            heartbeats.add(p);
        }
        return result(1, "ok");
    }

    private static Account create(String name, String password) {
        Account a = new Account();
        a.userid = Integer.toString(10000 + accounts.size());
        a.username = name;
        a.password = password;
        accounts.put(name, a);
        return a;
    }

    /** 登录、注册的应答：每次发新的 token */
    private static JSONObject userAnswer(int code, String message, Account a, Map<String, String> p, boolean withPassword) throws Exception {
        a.token = Signature.MD5(a.username + System.nanoTime() + random.nextInt());
        a.logintime = System.currentTimeMillis() / 1000 + "";
        JSONObject data = new JSONObject().put("userid", a.userid).put("username", a.username).put("nickname", a.username)
                .put("accesstoken", a.token).put("logintime", a.logintime).put("sign", sign(a))
                .put("bind_phone", a.phone == null ? "0" : "1").put("account_status", 1).put("sex", "")
                .put("game", p.get("game")).put("channel", p.get("channel"));
        if (withPassword) {
            data.put("password", a.password);
        }
        return result(code, message).put("data", data);
    }

    /** 验证token：账号服务器是否在 logintime 给 userid 发出过这个签名 */
    static boolean issued(String userid, String logintime, String sign) {
        for (Account a : accounts.values()) {
            if (userid.equals(a.userid) && logintime.equals(a.logintime) && sign(a).equals(sign)) {
                return true;
            }
        }
        return false;
    }

    /** 登录应答中的用户签名 */
    private static String sign(Account a) {
        return Signature.MD5(a.userid + a.logintime + KEY);
    }

    /** 整数返回码（账号、上报类接口） */
    private static JSONObject result(int code, String message) throws Exception {
        return new JSONObject().put("code", code).put("message", message);
    }

    /** 字符串返回码（短信、找回密码） */
    private static JSONObject code(String code, String message) throws Exception {
        return new JSONObject().put("code", code).put("message", message);
    }

    /** 按客户端 Signature.parse 的算法验签 */
    private static boolean signOk(Map<String, String> p) {
        return Signature.parse(null, new HashMap<String, Object>(p)).equals(p.get("sign"));
    }
}
