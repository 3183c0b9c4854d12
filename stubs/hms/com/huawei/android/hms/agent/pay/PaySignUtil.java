// Stand-in for Huawei HMS (sign-in and billing), written for this project.
package com.huawei.android.hms.agent.pay;

import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

public class PaySignUtil {

    public static String calculateSignString(PayReq request, String key) {
        return sign(request, key);
    }

    public static String calculateSignString(OrderRequest request, String key) {
        return sign(request, key);
    }

    // non-empty fields sorted by name as k=v joined by &, plus the key, SHA-256 in hex
    private static String sign(Object request, String key) {
        try {
            Map<String, String> params = new TreeMap<String, String>();
            for (Field f : request.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || f.getName().equals("sign")) {
                    continue;
                }
                f.setAccessible(true);
                Object v = f.get(request);
                if (v != null && !v.toString().isEmpty()) {
                    params.put(f.getName(), v.toString());
                }
            }
            StringBuilder content = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
            // HMS signs this content with an RSA private key and gives Base64; this stub instead
            // hashes it with the key appended, so its output is no HMS signature.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((content + key).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
