package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

/**
 * Stand-in for OPPO's game center SDK; billing is not rebuilt. A payment is always answered
 * unpaid, and exit goes straight to the game's exit.
 */
public class GameCenterSDK {

    private static final String TAG = "GameCenterSDK";

    static GameCenterSDK sInstance = new GameCenterSDK();

    public static void init(String appSecret, Context context) {
        Log.i(TAG, "init for " + context.getPackageName());
    }

    public static GameCenterSDK getInstance() {
        return sInstance;
    }

    public void doSinglePay(Context context, PayInfo payInfo, SinglePayCallback callback) {
        Log.i(TAG, "doSinglePay " + payInfo);
        callback.onFailure("payment is not available", 1010);
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }
}
