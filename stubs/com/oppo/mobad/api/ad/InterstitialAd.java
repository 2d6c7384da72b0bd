/*
 * showAd does nothing unless a load succeeded and a listener is set; it consumes the loaded offer,
 * so each load allows one show.
 */
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.app.Dialog;

import com.oppo.mobad.api.AdOffer;
import com.oppo.mobad.api.MobAdManager;
import com.oppo.mobad.api.listener.IInterstitialAdListener;

/** Stand-in for OPPO's ad SDK: an interstitial ad, loaded by loadAd and shown by showAd. */
public class InterstitialAd {

    private final Activity activity;
    private final String posId;
    private IInterstitialAdListener listener;
    private AdOffer offer;
    private Dialog dialog;

    public InterstitialAd(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MobAdManager.getInstance().serve(posId, loaded -> {
            offer = loaded;
            if (listener != null) listener.onAdReady();
        }, reason -> {
            if (listener != null) listener.onAdFailed(reason);
        });
    }

    public void showAd() {
        if (offer == null || listener == null) {
            return;
        }
        dialog = AdDialog.show(activity, offer.getTitle(), () -> {
            if (listener != null) listener.onAdClick();
        }, () -> {
            if (listener != null) listener.onAdClose();
        });
        offer = null;
        listener.onAdShow();
    }

    public void destroyAd() {
        listener = null;
        offer = null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
