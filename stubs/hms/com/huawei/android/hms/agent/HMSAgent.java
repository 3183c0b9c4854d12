// Stand-in for Huawei HMS (sign-in and billing), written for this project.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.pay.handler.GetOrderHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.OrderResult;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.util.HashMap;
import java.util.Map;

public class HMSAgent {

    public static void connect(Activity activity, ConnectHandler handler) {
        // Answers success at once without connecting; HMS answers only after trying to connect to
        // its service.
        handler.onConnect(0);
    }

    public static void init(Activity activity) {
    }

    public static void checkUpdate(Activity activity, CheckUpdateHandler handler) {
        // Answers 0 at once; HMS checks for an update and may show its update dialog first.
        handler.onResult(0);
    }

    public static class Game {
        // the signed-in player; null: not signed in
        public static GameUserData player;
        public static boolean floatShown;
        public static GamePlayerInfo savedPlayer;
        private static LoginHandler loginHandler;

        public static void login(LoginHandler handler, int forceLogin) {
            loginHandler = handler;
            // forceLogin is ignored and no sign-in screen appears; the answer comes at once from
            // player, unlike HMS.
            if (player != null) {
                handler.onResult(0, player);
            } else {
                handler.onResult(7001, null); // not signed in
            }
        }

        // HMS's account-change event
        public static void change() {
            loginHandler.onChange();
        }

        public static void showFloatWindow(Activity activity) {
            // Only sets a flag; HMS shows a floating button.
            floatShown = true;
        }

        public static void hideFloatWindow(Activity activity) {
            floatShown = false;
        }

        public static void savePlayerInfo(GamePlayerInfo info, SaveInfoHandler handler) {
            savedPlayer = info;
            handler.onResult(0);
        }
    }

    public static class Pay {
        // 30000: unpaid (cancelled); only a test sets another answer
        public static int answer = 30000;
        public static Map<String, OrderResult> orders = new HashMap<String, OrderResult>();

        // as with the real pay screen, the answer comes later, on the main thread
        public static void pay(final PayReq payReq, final PayHandler handler) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (answer == 0) {
                        orders.put(payReq.getRequestId(), new OrderResult(payReq.requestId, payReq.amount));
                        handler.onResult(0, new PayResultInfo(payReq.requestId, payReq.amount));
                    } else {
                        handler.onResult(answer, null);
                    }
                }
            });
        }

        public static void getOrderDetail(final OrderRequest request, final GetOrderHandler handler) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    OrderResult result = orders.get(request.getRequestId());
                    if (result != null) {
                        handler.onResult(0, result);
                    } else {
                        handler.onResult(30006, null); // order not found
                    }
                }
            });
        }
    }
}
