package com.oppo.a.b.c.a.a.b;

import android.content.Context;
import android.content.pm.PackageManager;

/** Tells whether the instant platform, the app that serves instant-app requests, is installed. */
public final class a {

    static final String PLATFORM_PACKAGE = "com.nearme.instant.platform";

    public static boolean a(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PLATFORM_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
