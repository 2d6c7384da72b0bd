package com.nearme.game.sdk;

import android.content.Context;

import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

/** Tests only: a game center that pays, put in place of the unpaid stand-in and taken out again. */
public class PayingGameCenter extends GameCenterSDK {

    public static void install() {
        sInstance = new PayingGameCenter();
    }

    public static void uninstall() {
        sInstance = new GameCenterSDK();
    }

    @Override
    public void doSinglePay(Context context, PayInfo payInfo, SinglePayCallback callback) {
        callback.onSuccess("paid");
    }
}
