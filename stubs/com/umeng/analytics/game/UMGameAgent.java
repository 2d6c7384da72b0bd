package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng's game agent, which no registry serves: each call hands on to the served
 * MobclickAgent, a payment as a "pay" event.
 */
public class UMGameAgent {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
        MobclickAgent.setScenarioType(sContext, MobclickAgent.EScenarioType.E_UM_GAME);
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void setSessionContinueMillis(long millis) {
        MobclickAgent.setSessionContinueMillis(millis);
    }

    public static void pay(double money, double coin, int source) {
        Map<String, String> event = new HashMap<>();
        event.put("money", String.valueOf(money));
        event.put("coin", String.valueOf(coin));
        event.put("source", String.valueOf(source));
        MobclickAgent.onEvent(sContext, "pay", event);
    }
}
