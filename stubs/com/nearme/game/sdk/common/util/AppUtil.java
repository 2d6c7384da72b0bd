package com.nearme.game.sdk.common.util;

import android.app.Activity;

/** Stand-in for OPPO's game center SDK: leaving the game. */
public class AppUtil {

    public static void exitGameProcess(Activity activity) {
        activity.finish();
    }
}
