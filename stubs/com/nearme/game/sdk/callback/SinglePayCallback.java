package com.nearme.game.sdk.callback;

import com.nearme.game.sdk.common.model.biz.PayInfo;

/** Stand-in for OPPO's game center SDK: the answer to a payment. */
public interface SinglePayCallback {

    void onSuccess(String resultMsg);

    void onFailure(String resultMsg, int resultCode);

    void onCallCarrierPay(PayInfo payInfo, boolean bySelectSMSPay);
}
