/*
 * Closing the dialog fires complete, reward and close in that order; positions are whole seconds
 * since showAd, and showing consumes the offer, so each load allows one show.
 */
package com.oppo.mobad.api.ad;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;

import com.oppo.mobad.api.AdOffer;
import com.oppo.mobad.api.MobAdManager;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.params.RewardVideoAdParams;

/**
 * Stand-in for OPPO's ad SDK: a reward video. Shown, it plays until closed; closing it completes
 * the video and gives the reward.
 */
public class RewardVideoAd {

    private final Context context;
    private final String posId;
    private IRewardVideoAdListener listener;
    private AdOffer offer;
    private Dialog dialog;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        MobAdManager.getInstance().serve(posId, loaded -> {
            offer = loaded;
            if (listener != null) listener.onAdSuccess();
        }, reason -> {
            if (listener != null) listener.onAdFailed(reason);
        });
    }

    public boolean isReady() {
        return offer != null;
    }

    public void showAd() {
        if (offer == null || listener == null) {
            return;
        }
        long start = SystemClock.elapsedRealtime();
        dialog = AdDialog.show(context, offer.getTitle(), () -> {
            if (listener != null) listener.onAdClick((SystemClock.elapsedRealtime() - start) / 1000);
        }, () -> {
            if (listener != null) {
                listener.onVideoPlayComplete();
                listener.onReward();
                listener.onVideoPlayClose((SystemClock.elapsedRealtime() - start) / 1000);
            }
        });
        offer = null;
        listener.onVideoPlayStart();
    }

    public void destroyAd() {
        listener = null;
        offer = null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
