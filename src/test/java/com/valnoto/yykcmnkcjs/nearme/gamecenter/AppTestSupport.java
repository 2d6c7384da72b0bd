package com.valnoto.yykcmnkcjs.nearme.gamecenter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;

import com.gamemeng.sdk.GGSdk;
import com.nearme.game.sdk.PayingGameCenter;
import com.oppo.mobad.api.AdOffer;
import com.oppo.mobad.api.MobAdManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** What the app's tests share: waiting on the main thread, reading what Unity got, clean stand-ins. */
public abstract class AppTestSupport {

    /** Waits until the app has its answer from the ad-config server, so AdIDs.isShowAd stays put. */
    @Before
    public void awaitAdConfig() {
        awaitLog("MyApplication", "初始化广告控制");
    }

    @After
    public void resetStandIns() {
        MobAdManager.OFFERS.clear();
        GGSdk.INTERSTITIAL_IDS.clear();
        PayingGameCenter.uninstall();
        AdIDs.isShowAd = false;
    }

    static AdOffer offer(String posId, String title) {
        AdOffer offer = new AdOffer(title, title + "的介绍", "立即下载",
                "http://localhost:9/ad.png", "http://localhost:9/icon.png", "http://localhost:9/logo.png");
        MobAdManager.OFFERS.put(posId, offer);
        return offer;
    }

    /** Runs the main thread until the condition holds, for five seconds at most. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static long logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
    }

    static void awaitLog(String tag, String text) {
        waitFor(() -> logged(tag, text) > 0);
    }

    static List<String> unityMessages() {
        return ShadowLog.getLogsForTag("Unity").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    static void awaitUnity(String text) {
        waitFor(() -> unityMessages().stream().anyMatch(m -> m.contains(text)));
    }

    /** Waits for an ad's dialog to show and closes it, as the player does. */
    static void closeShownAd() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Grants what the splash asks for, or all but refused, and answers its request. */
    static void answerPermissions(LandSplashActivity splash, String refused) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String permission = request.requestedPermissions[i];
            if (permission.equals(refused)) {
                results[i] = PackageManager.PERMISSION_DENIED;
            } else {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
            }
        }
        shadowOf(splash).getNextStartedActivity();
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }
}
