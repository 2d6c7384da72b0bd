/*
 * Drives LandSplashActivity from its permission request to what it launches. With every permission
 * granted, the next activity is MainActivity whether or not an ad is offered, and the splash
 * finishes. Refusing READ_PHONE_STATE leads instead to the app's details settings and never to the
 * game.
 */
package com.valnoto.yykcmnkcjs.nearme.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LandSplashActivityTest extends AppTestSupport {

    /**
     * Consumes the next started activity, so each test can call this only once.
     */
    private static void assertGoesToGame(LandSplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adShownAndClosedGoesToTheGame() {
        offer(AdIDs.LAND_SPLASH_POS_ID, "开屏广告");
        LandSplashActivity splash = Robolectric.buildActivity(LandSplashActivity.class).setup().get();
        answerPermissions(splash, null);
        closeShownAd();
        assertGoesToGame(splash);
    }

    @Test
    public void noAdGoesToTheGame() {
        LandSplashActivity splash = Robolectric.buildActivity(LandSplashActivity.class).setup().get();
        answerPermissions(splash, null);
        // With no ad offered no dialog appears, so the looper is only idled instead of closing an
        // ad.
        shadowOf(Looper.getMainLooper()).idle();
        assertGoesToGame(splash);
    }

    @Test
    public void refusedPhoneStateOpensSettingsInsteadOfTheGame() {
        offer(AdIDs.LAND_SPLASH_POS_ID, "开屏广告");
        LandSplashActivity splash = Robolectric.buildActivity(LandSplashActivity.class).setup().get();
        answerPermissions(splash, Manifest.permission.READ_PHONE_STATE);
        shadowOf(Looper.getMainLooper()).idle();
        // answerPermissions has already dropped one activity started earlier, so this is the first
        // activity started after the answer.
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + splash.getPackageName(), settings.getDataString());
        // The settings screen must be the only activity started, so the game was not opened as
        // well.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
