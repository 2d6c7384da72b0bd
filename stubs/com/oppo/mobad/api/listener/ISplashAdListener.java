package com.oppo.mobad.api.listener;

/** Stand-in for OPPO's ad SDK: the events of a splash ad. */
public interface ISplashAdListener {

    void onAdShow();

    void onAdFailed(String errMsg);

    void onAdClick();

    void onAdDismissed();
}
