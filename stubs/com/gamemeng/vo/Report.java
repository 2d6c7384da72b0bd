package com.gamemeng.vo;

/** Stand-in for the channel's ad-config client: one show or click of an ad, sent to the server. */
public class Report {

    private final String platform;
    private final String adId;
    private final boolean shown;
    private final boolean clicked;

    public Report(String platform, String adId, boolean shown, boolean clicked) {
        this.platform = platform;
        this.adId = adId;
        this.shown = shown;
        this.clicked = clicked;
    }

    @Override
    public String toString() {
        return platform + " " + adId + (shown ? " shown" : "") + (clicked ? " clicked" : "");
    }
}
