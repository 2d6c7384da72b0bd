package com.oppo.mobad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * Stand-in for OPPO's ad SDK; the ad network is not rebuilt. Ads load only after init and for a
 * non-empty position id, and serve what is on offer for that position id in OFFERS: empty at
 * first, a run or test puts ads there.
 */
public class MobAdManager {

    private static final String TAG = "MobAdManager";
    private static final MobAdManager INSTANCE = new MobAdManager();

    public static final Map<String, AdOffer> OFFERS = new ConcurrentHashMap<>();

    private volatile boolean initialised;

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams initParams) {
        Log.i(TAG, "init appId=" + appId + " for " + context.getPackageName());
        initialised = true;
    }

    /** Hands the ad on offer for posId, or the reason there is none, to the main thread. */
    public void serve(String posId, Consumer<AdOffer> onOffer, Consumer<String> onFailure) {
        AdOffer offer = posId == null ? null : OFFERS.get(posId);
        String reason = !initialised ? "MobAdManager not initialised"
                : posId == null || posId.isEmpty() ? "empty position id"
                : offer == null ? "no ad on offer for position " + posId : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (reason == null) {
                onOffer.accept(offer);
            } else {
                onFailure.accept(reason);
            }
        });
    }
}
