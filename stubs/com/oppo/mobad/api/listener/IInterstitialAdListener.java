package com.oppo.mobad.api.listener;

/** Stand-in for OPPO's ad SDK: the events of an interstitial ad. */
public interface IInterstitialAdListener {

    void onAdReady();

    void onAdClose();

    void onAdFailed(String errMsg);

    void onAdClick();

    void onAdShow();
}
