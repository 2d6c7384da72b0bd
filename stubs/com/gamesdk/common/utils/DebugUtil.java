package com.gamesdk.common.utils;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

/** Stand-in for the game's common library: debug logging and toasts. */
public class DebugUtil {

    public static final boolean IS_DEBUG = false;

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void toast(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
