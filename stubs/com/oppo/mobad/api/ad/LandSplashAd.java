/*
 * Shows the served ad as soon as it arrives; a destroyAd before then stops both the dialog and all
 * listener calls.
 */
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.app.Dialog;

import com.oppo.mobad.api.MobAdManager;
import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;

/** Stand-in for OPPO's ad SDK: a landscape splash ad, which starts loading when constructed. */
public class LandSplashAd {

    private ISplashAdListener listener;
    private Dialog dialog;

    public LandSplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        MobAdManager.getInstance().serve(posId, offer -> {
            if (this.listener != null) {
                dialog = AdDialog.show(activity, offer.getTitle(), () -> {
                    if (this.listener != null) this.listener.onAdClick();
                }, () -> {
                    if (this.listener != null) this.listener.onAdDismissed();
                });
                this.listener.onAdShow();
            }
        }, reason -> {
            if (this.listener != null) this.listener.onAdFailed(reason);
        });
    }

    public void destroyAd() {
        listener = null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
