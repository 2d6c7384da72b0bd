package com.nearme.instant.router.a;

/**
 * A request that can't be routed: 102 no origin, 103 no secret, 104 the instant platform is not
 * available.
 */
public class a extends Exception {

    public a(int code, String url) {
        super("code=" + code + ", url=" + url);
    }
}
