package com.gamesdk.common.constant;

/**
 * Stand-in for the game's common library: the calls that the Unity side makes on the activity for
 * ads, purchases and exit.
 */
public interface AdInterface {

    void closeBannerAD();

    void doBuy(int goodsId, String goodsDesc);

    boolean isShowAdButton();

    boolean isShowShopButton();

    void logout();

    void preloadedBannerAD();

    void preloadedInteractionAD(int adPosId, String posDesc);

    void preloadedLogoutAD();

    void preloadedRewardVideo(int adPosId, String posDesc);

    void showBannerAD();

    void showBannerAD(String strAdIndex);

    void showInteractionAD(int adPosId, String posDesc);

    void showRewardVideo(int adPosId, String posDesc);
}
