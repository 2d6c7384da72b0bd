package com.gamemeng.sdk;

import android.util.Log;

import com.gamemeng.vo.Interstitial;
import com.gamemeng.vo.Report;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the channel's ad-config client; its server can't be had here. It answers from what
 * such a server holds: the channels that show ads and the interstitial id that serves each
 * platform. Both are empty at first; a run or test fills them before the app starts.
 */
public class GGSdk {

    private static final String TAG = "GGSdk";

    public static final Set<String> AD_CHANNELS = ConcurrentHashMap.newKeySet();
    public static final Map<String, String> INTERSTITIAL_IDS = new ConcurrentHashMap<>();

    public static boolean adShow(AppInfo appInfo) {
        return AD_CHANNELS.contains(appInfo.channel);
    }

    public static String getInterstitialId(AppInfo appInfo, Interstitial interstitial) throws GGSdkException {
        String id = INTERSTITIAL_IDS.get(interstitial.getPlatform());
        if (id == null) {
            throw new GGSdkException("no interstitial id for " + interstitial.getPlatform() + " on channel " + appInfo.channel);
        }
        return id;
    }

    public static void report(AppInfo appInfo, Report report) {
        Log.i(TAG, "report " + report + " from " + appInfo);
    }
}
