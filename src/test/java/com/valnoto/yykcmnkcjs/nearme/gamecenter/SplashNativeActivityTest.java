package com.valnoto.yykcmnkcjs.nearme.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashNativeActivityTest extends AppTestSupport {

    private static void awaitGame(SplashNativeActivity splash) {
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offeredAdShowsThenCountdownGoesToTheGame() {
        offer("YOUR_NATIVE_POS_ID", "原生开屏");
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
}
