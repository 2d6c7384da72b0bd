package com.valnoto.yykcmnkcjs.nearme.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start on its host here, Robolectric (see README): launches the splash as Android
 * would, then plays Unity's part through MainActivity. The ad network only puts ads on offer.
 * Not part of the test run; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestSupport {

    @Test
    public void start() {
        offer(AdIDs.LAND_SPLASH_POS_ID, "开屏广告");
        offer(AdIDs.INTERSTITIAL_1, "插屏广告");
        offer(AdIDs.REWARD_VIDEO_1, "激励视频");

        LandSplashActivity splash = Robolectric.buildActivity(LandSplashActivity.class).setup().get();
        answerPermissions(splash, null);
        closeShownAd();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.showInteractionAD(1, "结算");
        closeShownAd();
        main.showRewardVideo(1, "金币奖励");
        closeShownAd();
        main.doBuy(1, "充值100金币");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        System.out.println("Toast shown: " + ShadowToast.getTextOfLatestToast());
        main.logout();
        System.out.println("MainActivity finishing after logout: " + main.isFinishing());
        System.out.println("Unity received:");
        unityMessages().forEach(System.out::println);
    }
}
