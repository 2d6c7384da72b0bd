package com.gamemeng.sdk;

/** Stand-in for the channel's ad-config client: a request the server could not answer. */
public class GGSdkException extends Exception {

    public GGSdkException(String message) {
        super(message);
    }
}
