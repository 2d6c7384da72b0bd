/*
 * Checks the app's start when the ad-config server lists the app's channel. awaitAdConfig waits
 * for the server's answer before the test runs, so isShowAd has settled to true. A native ad for
 * the 320x210 interstitial id then loads through NativeAd with the offered title, which shows that
 * ad initialisation ran.
 */
package com.valnoto.yykcmnkcjs.nearme.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gamemeng.sdk.GGSdk;
import com.oppo.mobad.api.ad.NativeAd;
import com.oppo.mobad.api.listener.INativeAdListener;
import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.NativeAdError;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest extends AppTestSupport {

    /** The server's table is filled before the app starts. */
    @BeforeClass
    public static void serverShowsAdsOnTheChannel() {
        // Runs before any test's application starts, so the server's answer already includes the
        // channel.
        GGSdk.AD_CHANNELS.add(AdIDs.APK_CHANNEL);
    }

    @AfterClass
    public static void emptyServer() {
        // Cleared after the class so later test classes get a server answer without this channel.
        GGSdk.AD_CHANNELS.clear();
    }

    @Test
    public void startInitsAdsAndTakesShowAdFromTheServer() {
        assertTrue(AdIDs.isShowAd);

        offer(AdIDs.NATIVE_320X210_INTERSTITIAL_1, "原生插屏");
        List<String> loaded = new ArrayList<>();
        // Records the title on success or the error's text on failure, so a failed load shows up
        // in the assertion message instead of a timeout.
        new NativeAd(RuntimeEnvironment.getApplication(), AdIDs.NATIVE_320X210_INTERSTITIAL_1, new INativeAdListener() {
            @Override
            public void onAdSuccess(List<INativeAdData> list) {
                loaded.add(list.get(0).getTitle());
            }

            @Override
            public void onAdFailed(NativeAdError nativeAdError) {
                loaded.add(nativeAdError.toString());
            }

            @Override
            public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
            }
        }).loadAd();
        waitFor(() -> !loaded.isEmpty());
        assertEquals("原生插屏", loaded.get(0));
    }
}
