package com.oppo.mobad.api.listener;

/** Stand-in for OPPO's ad SDK: the events of a reward video. */
public interface IRewardVideoAdListener {

    void onAdSuccess();

    void onAdFailed(String msg);

    void onVideoPlayStart();

    void onVideoPlayError(String msg);

    void onVideoPlayComplete();

    void onVideoPlayClose(long currentPosition);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onAdClick(long currentPosition);

    void onReward(Object... args);
}
