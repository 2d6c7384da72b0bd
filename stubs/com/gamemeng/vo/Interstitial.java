package com.gamemeng.vo;

/** Stand-in for the channel's ad-config client: asks for the interstitial id of a platform. */
public class Interstitial {

    private final String platform;

    public Interstitial(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }
}
