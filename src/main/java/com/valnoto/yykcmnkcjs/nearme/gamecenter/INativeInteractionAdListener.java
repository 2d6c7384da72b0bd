/*
 * Close callback that NativeInterstitialAd calls just before dismissing itself.
 */
package com.valnoto.yykcmnkcjs.nearme.gamecenter;

/**
 * 原生插屏广告回调
 */

public interface INativeInteractionAdListener {

    void onAdClose();
}
