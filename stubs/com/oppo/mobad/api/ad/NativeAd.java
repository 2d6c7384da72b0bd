/*
 * A successful load passes a one-element list; the overload with params ignores its argument.
 */
package com.oppo.mobad.api.ad;

import android.content.Context;

import com.oppo.mobad.api.MobAdManager;
import com.oppo.mobad.api.listener.INativeAdListener;
import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.NativeAdError;
import com.oppo.mobad.api.params.NativeAdParams;

import java.util.Collections;

/** Stand-in for OPPO's ad SDK: a native ad, whose data the app draws itself. */
public class NativeAd {

    private final String posId;
    private INativeAdListener listener;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        MobAdManager.getInstance().serve(posId, offer -> {
            if (listener != null) listener.onAdSuccess(Collections.<INativeAdData>singletonList(offer));
        }, reason -> {
            if (listener != null) listener.onAdFailed(new NativeAdError(reason));
        });
    }

    public void loadAd(NativeAdParams params) {
        loadAd();
    }

    public void destroyAd() {
        listener = null;
    }
}
