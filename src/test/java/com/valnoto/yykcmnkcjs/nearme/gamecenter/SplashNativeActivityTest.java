/*
 * Drives SplashNativeActivity through the cases in which it ends at MainActivity. A valid offer
 * fills the title and description and leaves after the countdown. No offer, an invalid offer, or
 * an empty success list each lead straight to the game. Offers are keyed by the position id the
 * activity requests.
 */
package com.valnoto.yykcmnkcjs.nearme.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.oppo.mobad.api.AdOffer;
import com.oppo.mobad.api.MobAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SplashNativeActivityTest extends AppTestSupport {

    /**
     * The jump to the game follows asynchronous ad events, so peek waits without consuming; get
     * then takes the activity to check its class.
     */
    private static void awaitGame(SplashNativeActivity splash) {
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offeredAdShowsThenCountdownGoesToTheGame() {
        offer("YOUR_NATIVE_POS_ID", "原生开屏");
        // A countdown of 1 means the later jump to the game comes from the countdown running out,
        // within waitFor's limit.
        SplashNativeActivity.setMaxTimeDown(1);
        SplashNativeActivity splash = Robolectric.buildActivity(SplashNativeActivity.class).setup().get();
        TextView title = splash.findViewById(R.id.title_tv);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("原生开屏", title.getText().toString());
        assertEquals("原生开屏的介绍", ((TextView) splash.findViewById(R.id.desc_tv)).getText().toString());
        awaitGame(splash);
    }

    @Test
    public void noAdGoesToTheGame() {
        awaitGame(Robolectric.buildActivity(SplashNativeActivity.class).setup().get());
    }

    @Test
    public void adThatCannotShowGoesToTheGame() {
        // An offer whose isAdValid is false is delivered but cannot be shown.
        MobAdManager.OFFERS.put("YOUR_NATIVE_POS_ID", new AdOffer("过期", null, null, null, null, null) {
            @Override
            public boolean isAdValid() {
                return false;
            }
        });
        awaitGame(Robolectric.buildActivity(SplashNativeActivity.class).setup().get());

        // An empty answer, before the stand-in's own answer has run.
        SplashNativeActivity splash = Robolectric.buildActivity(SplashNativeActivity.class).create().start().resume().get();
        // Before the looper runs, no activity has started yet, so the one seen next comes from the
        // empty answer.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        splash.onAdSuccess(Collections.emptyList());
        assertNotNull(shadowOf(splash).peekNextStartedActivity());
    }
}
