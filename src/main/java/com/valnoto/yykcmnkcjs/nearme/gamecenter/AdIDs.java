/*
 * Constants for the OPPO ad and analytics setup: ad position ids grouped by ad type, the ad app
 * id, a channel code and one mutable flag. MyApplication sends APK_CHANNEL to GGSdk and writes the
 * server's answer into isShowAd from a background thread, so isShowAd reads false until then.
 * LandSplashActivity requests its ad with LAND_SPLASH_POS_ID.
 */
package com.valnoto.yykcmnkcjs.nearme.gamecenter;

public final class AdIDs {

    //开屏视频广告位
    public final static String LAND_SPLASH_POS_ID = "52760";

    //banner开屏
    public final static String SPLASH_POS_ID = "50325";

    //cpu原生广告
    //640_320
    public final static String NATIVE_640X320_INTERSTITIAL_1 = "54533";
    public final static String NATIVE_640X320_INTERSTITIAL_2 = "54535";
    public final static String NATIVE_640X320_INTERSTITIAL_3 = "50325";

    //320_210
    public final static String NATIVE_320X210_INTERSTITIAL_1 = "54563";
    public final static String NATIVE_320X210_INTERSTITIAL_2 = "54561";
    public final static String NATIVE_320X210_INTERSTITIAL_3 = "54562";
    public final static String NATIVE_320X210_INTERSTITIAL_4 = "55373";
    public final static String NATIVE_320X210_INTERSTITIAL_5 = "55372";

    //普通插屏广告位
    public final static String INTERSTITIAL_1 = "50331";
    public final static String INTERSTITIAL_2 = "50330";
    public final static String INTERSTITIAL_3 = "50329";
    public final static String INTERSTITIAL_4 = "50328";
    public final static String INTERSTITIAL_5 = "50327";
    public final static String INTERSTITIAL_6 = "50326";


    //激励视频广告位
    public final static String REWARD_VIDEO_1 = "54512";

    /**
     * Passed as the app id when MyApplication initialises MobAdManager.
     */
    public final static String APP_ID = "YOUR_APP_ID";

    //默认是否展示广告_渠道指定广告开关
    public static boolean isShowAd = false;

    //统计
    //渠道号
    public final static String APK_CHANNEL = "cq10000204";


}
