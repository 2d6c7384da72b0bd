/*
 * Start-up for the whole process. On the main thread it initialises Umeng analytics, the OPPO game
 * center SDK and the OPPO ad SDK, in that order. It then starts a background thread that asks
 * GGSdk whether this channel should show ads and stores the answer in AdIDs.isShowAd, which reads
 * false until that thread finishes.
 */
package com.valnoto.yykcmnkcjs.nearme.gamecenter;

import android.app.Application;

import com.gamemeng.sdk.AppInfo;
import com.gamemeng.sdk.GGSdk;
import com.gamesdk.common.utils.DebugUtil;
import com.gamesdk.common.utils.Utils;
import com.nearme.game.sdk.GameCenterSDK;
import com.oppo.mobad.api.InitParams;
import com.oppo.mobad.api.MobAdManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {

    private final static String TAG = MyApplication.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();

        //友盟统计
        initUmengSDK();
        //oppo游戏平台相关
        initOppoPaySdk();
        //广告相关
        initOppoAdSdk();

        //从服务器拉取该渠道是否刷广告
        configShowAd();

    }

    /**
     * 初始化友盟SDK
     * 游戏场景
     */
    private void initUmengSDK() {
        //初始化友盟组件化基础库
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);

        // Umeng logging follows the DebugUtil debug switch.
        UMConfigure.setLogEnabled(DebugUtil.IS_DEBUG);
        //传递信息时加密
        UMConfigure.setEncryptEnabled(true);

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_GAME);
        // 1000 * 30 gives 30,000 milliseconds for the session continuation setting.
        UMGameAgent.setSessionContinueMillis(1000 * 30);
    }

    /**
     * 初始化OPPO统一支付SDK
     */
    private void initOppoPaySdk() {
        GameCenterSDK.init(PayConfig.APP_SECRET, this);

    }

    /**
     * 初始化OPPO广告SDK
     */
    private void initOppoAdSdk() {

        InitParams initParams = new InitParams.Builder().setDebug(false).build();
        MobAdManager.getInstance().init(this, AdIDs.APP_ID, initParams);
    }

    /**
     * 动态配置是否展示广告
     */
    private void configShowAd() {
        // The query runs off the main thread, where Android forbids network access, and onCreate
        // returns without waiting for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AdIDs.isShowAd = getShowAdToServer();
                DebugUtil.e(TAG, "初始化广告控制：" + AdIDs.isShowAd);
            }
        }).start();

    }


    /**
     * 判断该渠道是否拉广告
     */
    private boolean getShowAdToServer() {
        // The request carries the device IMEI, the channel code, the package name, the brand, the
        // OS version and the app version code; adShow's result is returned as is.
        AppInfo appInfo = new AppInfo();
        appInfo.setImei(Utils.getIMEI(this));
        appInfo.setChannel(AdIDs.APK_CHANNEL);
        appInfo.setApkName(this.getApplicationInfo().packageName);
        appInfo.setPhoneType(Utils.getDeviceBrand());
        appInfo.setOsVersion(Utils.getSystemVersion());
        appInfo.setVersionCode(Utils.getVersionCode(this));
        return GGSdk.adShow(appInfo);
    }

}
