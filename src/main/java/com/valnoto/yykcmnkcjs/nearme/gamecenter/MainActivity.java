/*
 * Hosts the Unity game and bridges its AdInterface calls to the ad, payment and analytics SDKs.
 * onCreate fills static slot-to-ad-ID maps and preloads interstitial slots 1 to 5 and reward video
 * slot 1. Later show calls look up the preloaded object by slot number, and the SDK callbacks
 * report back to the Unity object AndroidCallUnity as a JSON string. When AdIDs.isShowAd is set,
 * interstitials take a native path and fall back to the default interstitial when native loading
 * fails or no native item is held. A background GGSdk fetch can supply a server interstitial ID,
 * which then replaces the local ID for later default interstitials.
 */
package com.valnoto.yykcmnkcjs.nearme.gamecenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.gamemeng.sdk.AppInfo;
import com.gamemeng.sdk.GGSdk;
import com.gamemeng.sdk.GGSdkException;
import com.gamemeng.vo.Interstitial;
import com.gamemeng.vo.Report;
import com.gamesdk.common.constant.AdInterface;
import com.gamesdk.common.utils.DebugUtil;
import com.gamesdk.common.utils.StringUtils;
import com.gamesdk.common.utils.Utils;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.util.AppUtil;
import com.oppo.mobad.api.ad.InterstitialAd;
import com.oppo.mobad.api.ad.NativeAd;
import com.oppo.mobad.api.ad.RewardVideoAd;
import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.oppo.mobad.api.listener.INativeAdListener;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.NativeAdError;
import com.oppo.mobad.api.params.RewardVideoAdParams;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All ad state is static and shared. mActivity is set in onCreate and the listeners cast it back
 * to MainActivity, so onCreate must run before any AdInterface method.
 */
public class MainActivity extends UnityPlayerActivity implements AdInterface {

	private static final String LOG_TAG = MainActivity.class.getSimpleName();
	public static Activity mActivity = null;
	public static Context mContext = null;
	/**
	 * Maps slot numbers 1 to 6 to local default interstitial IDs, filled by initAdPosId.
	 */
	private static Map<Integer, String> mInterstitialAdPosMaps;
	/**
	 * Maps slot numbers 1 to 5 to native interstitial IDs. Slot 6 has no entry here.
	 */
	private static Map<Integer, String> mNativeInterstitialAdPosMaps;
	/**
	 * Holds the current default interstitial for each slot. Each default preload destroys the
	 * previous one and replaces it.
	 */
	private static Map<Integer, InterstitialAd> mInterstitialAdMaps;
	private static Map<Integer, RewardVideoAd> mRewardVideoAdMaps;
	/**
	 * Holds the first native ad item loaded for each slot. Whether an item is present decides if
	 * showInteractionAD takes the native path.
	 */
	private static Map<Integer, INativeAdData> mINativeAdDataMaps;
	private static Map<Integer, NativeAd> mNativeAdMaps;
	/**
	 * Counts consecutive default interstitial failures per slot. onAdReady resets the count to 0,
	 * and automatic retries stop once it reaches retryCount.
	 */
	private static Map<Integer, Integer> preloadedInteractionErrorCountMaps;
	/**
	 * Holds the slot from the last showInteractionAD call. Interstitial listener callbacks act on
	 * this slot, whichever ad actually fired.
	 */
	private static int interstitialAdShowIndex = 1;//插屏广告标识
	/**
	 * Holds the slot from the last showRewardVideo call, used by every reward video callback.
	 */
	private static int rewardVideoAdShowIndex = 1;//视频广告标识

	public static int getCoinTimes = 0;
	/**
	 * Holds the goods ID of the latest doBuy. It is a 1-based index into the PayConfig arrays,
	 * read by doPay and by its success callback.
	 */
	public static int mPayId = 1;

	/**
	 * With 3, a slot's first and second failures trigger a new default preload and the third does
	 * not.
	 */
	private static int retryCount = 3;

	/**
	 * One listener is shared by every default interstitial. loadAd is only called from
	 * showDefaultInteractionAD, so onAdReady shows the ad at once instead of caching it.
	 */
	private IInterstitialAdListener mInterstitialAdListener = new IInterstitialAdListener() {
		@Override
		public void onAdReady() {
			DebugUtil.e(LOG_TAG, "插屏广告加载成功");
			// The count is reset only if the slot already has an entry, so a slot that never
			// failed keeps no entry.
			if (preloadedInteractionErrorCountMaps.containsKey(interstitialAdShowIndex)){
				preloadedInteractionErrorCountMaps.put(interstitialAdShowIndex, 0);
			}

			if (mInterstitialAdMaps.containsKey(interstitialAdShowIndex) && mInterstitialAdMaps.get(interstitialAdShowIndex) != null) {
				mInterstitialAdMaps.get(interstitialAdShowIndex).showAd();
			}
		}

		@Override
		public void onAdClose() {
			DebugUtil.e(LOG_TAG, "插屏广告被关闭");
			// The closed slot is preloaded again so the next show has an ad ready, choosing native
			// or default the same way preloadedInteractionAD does.
			if (AdIDs.isShowAd) {
				((MainActivity)mActivity).preloadedNativeInteractionAD(interstitialAdShowIndex, "预加载原生插屏_"+interstitialAdShowIndex);
			} else {
				((MainActivity)mActivity).preloadedDefaultInteractionAD(interstitialAdShowIndex, "预加载默认插屏_"+interstitialAdShowIndex);
			}
		}

		@Override
		public void onAdFailed(String errMsg) {
			DebugUtil.e(LOG_TAG, "插屏广告出错:errMsg="+(errMsg!=null?errMsg:""));
			// Increments the slot's count, starting it at 1 on the slot's first failure.
			if (preloadedInteractionErrorCountMaps.containsKey(interstitialAdShowIndex)){
				preloadedInteractionErrorCountMaps.put(interstitialAdShowIndex, preloadedInteractionErrorCountMaps.get(interstitialAdShowIndex) + 1);
			}else{
				preloadedInteractionErrorCountMaps.put(interstitialAdShowIndex, 1);
			}

			// Below the limit, a fresh default interstitial is built for the slot. The failure is
			// reported to Unity either way.
			if (preloadedInteractionErrorCountMaps.get(interstitialAdShowIndex) < retryCount){
				((MainActivity)mActivity).preloadedDefaultInteractionAD(interstitialAdShowIndex, "");
			}
			androidCallUnity(500, "INTERSTITIAL", String.valueOf(interstitialAdShowIndex), "failed", errMsg);
		}

		@Override
		public void onAdClick() {
			DebugUtil.e(LOG_TAG, "插屏广告被点击");
			// Click and exposure reports are sent only once a server interstitial ID has been
			// fetched.
			if( StringUtils.isNotBlank(sInterstitialId)){
				report(new Report("OPPO",sInterstitialId,false,true));
			}
		}

		@Override
		public void onAdShow() {
			DebugUtil.e(LOG_TAG, "插屏广告被曝光");
			androidCallUnity(200, "INTERSTITIAL", String.valueOf(interstitialAdShowIndex), "show", "success");
			if( StringUtils.isNotBlank(sInterstitialId)){
				report(new Report("OPPO",sInterstitialId,true,false));
			}
		}
	};

	@Override
	@SuppressLint("UseSparseArrays")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		mContext = this;
		mInterstitialAdMaps = new HashMap<Integer, InterstitialAd>();
		mRewardVideoAdMaps = new HashMap<Integer, RewardVideoAd>();
		preloadedInteractionErrorCountMaps = new HashMap<Integer, Integer>();
		mNativeInterstitialAdPosMaps = new HashMap<Integer, String>();
		mNativeAdMaps = new HashMap<Integer, NativeAd>();
		mINativeAdDataMaps = new HashMap<Integer, INativeAdData>();

		// Must run before the preloads below, which look up IDs by slot.
		initAdPosId();
		UMConfigure.setLogEnabled(false);
		UMGameAgent.init(mContext);

		//预加载广告
		preloadedInteractionAD(1, "原生插屏_结算");
		// Slots 1 to 5 match the native ID entries. Slot 6 has a default ID but is not preloaded
		// here.
		preloadedInteractionAD(2, "原生插屏_设置");
		preloadedInteractionAD(3, "原生插屏_暂停");
		preloadedInteractionAD(4, "原生插屏_自由2分钟");
		preloadedInteractionAD(5, "原生插屏_自由切换视角");

		// Only slot 1 is mapped to a reward video ID in preloadedRewardVideo.
		preloadedRewardVideo(1, "激励视频_金币奖励");
	}

	@SuppressLint("UseSparseArrays")
	public void initAdPosId() {
		mInterstitialAdPosMaps = new HashMap<Integer, String>();
		mInterstitialAdPosMaps.put(1, AdIDs.INTERSTITIAL_1);//插屏1广告位
		mInterstitialAdPosMaps.put(2, AdIDs.INTERSTITIAL_2);//插屏2广告位
		mInterstitialAdPosMaps.put(3, AdIDs.INTERSTITIAL_3);//插屏3广告位
		mInterstitialAdPosMaps.put(4, AdIDs.INTERSTITIAL_4);//插屏4广告位
		mInterstitialAdPosMaps.put(5, AdIDs.INTERSTITIAL_5);//插屏5广告位
		mInterstitialAdPosMaps.put(6, AdIDs.INTERSTITIAL_6);//插屏6广告位

		mNativeInterstitialAdPosMaps = new HashMap<Integer, String>();
		mNativeInterstitialAdPosMaps.put(1, AdIDs.NATIVE_320X210_INTERSTITIAL_1);//结算页
		mNativeInterstitialAdPosMaps.put(2, AdIDs.NATIVE_320X210_INTERSTITIAL_2);//设置按钮
		mNativeInterstitialAdPosMaps.put(3, AdIDs.NATIVE_320X210_INTERSTITIAL_3);//暂停按钮
		mNativeInterstitialAdPosMaps.put(4, AdIDs.NATIVE_320X210_INTERSTITIAL_4);//自由2分钟
		mNativeInterstitialAdPosMaps.put(5, AdIDs.NATIVE_320X210_INTERSTITIAL_5);//自由切换视角
	}

	@Override
	public void onResume() {
		super.onResume();
		UMGameAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);
	}

	@Override
	public void closeBannerAD() {

	}

	/**
	 * Non-positive goods IDs are ignored. A positive ID is stored in mPayId first because doPay
	 * prices the order from that field.
	 */
	@Override
	public void doBuy(int goodsId, String goodsDesc) {
		if(goodsId > 0){
			mPayId = goodsId;
			doPay(goodsId);
		}
	}

	/**
	 * Both button checks return false, so the caller is told to hide the ad and shop buttons.
	 */
	@Override
	public boolean isShowAdButton() {
		return false;
	}

	@Override
	public boolean isShowShopButton() {
		return false;
	}

	/**
	 * The game center SDK handles the exit. The process ends only from its exitGame callback.
	 */
	@Override
	public void logout() {
		GameCenterSDK.getInstance().onExit(mActivity, new GameExitCallback() {
			@Override
			public void exitGame() {
				AppUtil.exitGameProcess(mActivity);
			}
		});
	}

	@Override
	public void preloadedBannerAD() {
	}

	/**
	 * With AdIDs.isShowAd set, the native path is tried, and its failure callbacks fall back to a
	 * default preload for the same slot.
	 */
	@Override
	public void preloadedInteractionAD(int adPosId, String posDesc) {
		if (AdIDs.isShowAd) {
			preloadedNativeInteractionAD(adPosId, posDesc);
		} else {
			preloadedDefaultInteractionAD(adPosId, posDesc);
		}
	}

	/**
	 * This also starts a concurrent fetch of the server ID, so this preload may still use the
	 * local ID. A fetched ID applies from then on.
	 */
	private void preloadedDefaultInteractionAD(final int adPosId, final String posDesc) {
		DebugUtil.e(LOG_TAG, "预加载插屏广告位adPosId=" + adPosId + ", posDesc=" + posDesc);

		getServerInterstitialId();

		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// The slot's old ad is destroyed before its replacement is stored.
					if (mInterstitialAdMaps.get(adPosId) != null) {
						mInterstitialAdMaps.get(adPosId).destroyAd();
					}
					// This only builds the ad and attaches the listener. Loading waits until
					// showDefaultInteractionAD calls loadAd.
					mInterstitialAdMaps.put(adPosId, new InterstitialAd(mActivity, switchInterstitialPosID(mInterstitialAdPosMaps.get(adPosId))));
					mInterstitialAdMaps.get(adPosId).setAdListener(mInterstitialAdListener);
				} catch (Exception e) {
					DebugUtil.e(LOG_TAG, e.getMessage());
				}
			}
		});
	}

	/**
	 * On success, only the first non-null item of the list is stored. On failure or error, the
	 * slot's item is removed so showInteractionAD takes the default path, and a default
	 * interstitial is preloaded for the slot.
	 */
	private void preloadedNativeInteractionAD(final int adPosId, final String posDesc) {
		DebugUtil.e(LOG_TAG, "预加载原生插屏广告位ID：" + adPosId);
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					mNativeAdMaps.put(adPosId, new NativeAd(mActivity, mNativeInterstitialAdPosMaps.get(adPosId), new INativeAdListener() {
						@Override
						public void onAdSuccess(List<INativeAdData> list) {
							// An empty or null list leaves any earlier item for the slot in place.
							if (list != null && list.size() > 0 && list.get(0) != null) {
								DebugUtil.e(LOG_TAG, "加载原生广告成功");
								mINativeAdDataMaps.put(adPosId, list.get(0));
							}
						}

						@Override
						public void onAdFailed(NativeAdError nativeAdError) {
							DebugUtil.e(LOG_TAG, "加载原生广告失败,错误码：" + nativeAdError.toString());
							if (mINativeAdDataMaps.containsKey(adPosId)) {
								mINativeAdDataMaps.remove(adPosId);
							}
							preloadedDefaultInteractionAD(adPosId, posDesc);
						}

						@Override
						public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
							DebugUtil.e(LOG_TAG, "调用原生广告统计方法出错,错误码：" + nativeAdError.toString());
							if (mINativeAdDataMaps.containsKey(adPosId)) {
								mINativeAdDataMaps.remove(adPosId);
							}
							preloadedDefaultInteractionAD(adPosId, posDesc);
						}
					}));
					if (mNativeAdMaps.get(adPosId) != null) {
						mNativeAdMaps.get(adPosId).loadAd();
					}
				} catch (Exception e) {
					DebugUtil.e(LOG_TAG, e.getMessage());
				}
			}
		});
	}

	@Override
	public void preloadedLogoutAD() {

	}

	/**
	 * Runs on the UI thread. Slot 1 is the only slot with a case, so any other slot does nothing.
	 */
	@Override
	public void preloadedRewardVideo(final int adPosId, String posDesc) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					switch (adPosId) {
						case 1:
							initRewardVideoAdByIndex(adPosId, AdIDs.REWARD_VIDEO_1);
							break;
						default:
							break;
					}
				} catch (Exception e) {
					DebugUtil.e(LOG_TAG, e.getMessage());
				}
			}
		});
	}

	@Override
	public void showBannerAD() {

	}

	/**
	 * The slot is recorded before branching so listener callbacks report it. The native path is
	 * used only when a loaded item is held for this slot.
	 */
	@Override
	public void showInteractionAD(int adPosId, String posDesc) {
		interstitialAdShowIndex = adPosId;
		if (AdIDs.isShowAd && mINativeAdDataMaps.containsKey(adPosId) && mINativeAdDataMaps.get(adPosId) != null) {
			showNativeInteractionAD(adPosId, posDesc);
		} else {
			showDefaultInteractionAD(adPosId, posDesc);
		}
	}

	/**
	 * Waits 300 ms on a Timer thread, then calls loadAd on the UI thread, and the listener's
	 * onAdReady displays the ad. If the slot has no ad, nothing loads and nothing reaches Unity.
	 */
	private void showDefaultInteractionAD(final int adPosId, String posDesc) {
		DebugUtil.e(LOG_TAG, "展示插屏广告位adPosId=" + adPosId + ", posDesc=" + posDesc);
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (mInterstitialAdMaps.containsKey(adPosId) && mInterstitialAdMaps.get(adPosId) != null) {
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								mInterstitialAdMaps.get(adPosId).loadAd();
							} catch (Exception e) {
								DebugUtil.e(LOG_TAG, e.getMessage());
							}
						}
					}
					);
				}
				// Cancelling after the single run ends the timer's thread.
				timer.cancel();
			}
		}, 300L);
	}

	/**
	 * Shows the stored native item in a non-cancelable NativeInterstitialAd. On close, the slot is
	 * preloaded again through preloadedInteractionAD.
	 */
	private void showNativeInteractionAD(final int adPosId, final String posDesc) {
		DebugUtil.e(LOG_TAG, "展示原生插屏广告位：" + adPosId);
		if (mNativeAdMaps.containsKey(adPosId) && mNativeAdMaps.get(adPosId) != null) {
			NativeInterstitialAd nativeInterstitialAd = new NativeInterstitialAd(mContext, mINativeAdDataMaps.get(adPosId));
			nativeInterstitialAd.setListener(new INativeInteractionAdListener() {
				@Override
				public void onAdClose() {
					DebugUtil.e(LOG_TAG, "原生广告位被关闭");
					preloadedInteractionAD(adPosId, posDesc);
				}
			});
			nativeInterstitialAd.show();
			nativeInterstitialAd.setCancelable(false);
			nativeInterstitialAd.showAd();
		}
	}

	/**
	 * The reward video only starts loading here, with a 3000 ms fetch timeout, and the listener
	 * shows it once ready. A slot without a preloaded video does nothing.
	 */
	@Override
	public void showRewardVideo(int adPosId, String posDesc) {
		rewardVideoAdShowIndex = adPosId;
		DebugUtil.e(LOG_TAG, "展示激励视频广告位：" + adPosId + ", 广告位说明：" + posDesc);
		if (mRewardVideoAdMaps.containsKey(adPosId) && mRewardVideoAdMaps.get(adPosId) != null) {
			RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder().setFetchTimeout(3000L).build();
			mRewardVideoAdMaps.get(adPosId).loadAd(rewardVideoAdParams);
		}
	}

	/**
	 * One listener is shared by all reward videos. Every report to Unity uses
	 * rewardVideoAdShowIndex.
	 */
	private IRewardVideoAdListener mIRewardVideoAdListener = new IRewardVideoAdListener() {
		@Override
		public void onAdSuccess() {
			DebugUtil.e(LOG_TAG, "请求视频广告成功.");
			if (mRewardVideoAdMaps.containsKey(rewardVideoAdShowIndex) && mRewardVideoAdMaps.get(rewardVideoAdShowIndex) != null) {
				// The video is shown only if isReady is true. Otherwise nothing is sent to Unity
				// for this request.
				if (mRewardVideoAdMaps.get(rewardVideoAdShowIndex).isReady()) {
					mRewardVideoAdMaps.get(rewardVideoAdShowIndex).showAd();
				}
			}
		}

		@Override
		public void onAdFailed(String msg) {
			DebugUtil.e(LOG_TAG, "请求视频广告失败. msg=" + msg);
			androidCallUnity(500, "REWARD_VIDEO", String.valueOf(rewardVideoAdShowIndex), "failed", "请求视频广告失败. msg=" + msg);
		}

		@Override
		public void onVideoPlayStart() {
			DebugUtil.e(LOG_TAG, "视频开始播放.");
		}

		@Override
		public void onVideoPlayError(String msg) {
			DebugUtil.e(LOG_TAG, "视频播放错误，错误信息=" + msg);
		}

		@Override
		public void onVideoPlayComplete() {
			DebugUtil.e(LOG_TAG, "视频广告播放完成.");
		}

		@Override
		public void onVideoPlayClose(long currentPosition) {
			DebugUtil.e(LOG_TAG, "视频广告被关闭，当前播放进度 = " + currentPosition + " 秒");
		}

		@Override
		public void onLandingPageOpen() {
			DebugUtil.e(LOG_TAG, "视频广告落地页打开.");
		}

		@Override
		public void onLandingPageClose() {
			DebugUtil.e(LOG_TAG, "视频广告落地页关闭.");
		}

		@Override
		public void onAdClick(long currentPosition) {
			DebugUtil.e(LOG_TAG, "视频广告被点击，当前播放进度 = " + currentPosition + " 秒");
		}

		@Override
		public void onReward(Object... args) {
			DebugUtil.e(LOG_TAG, "给用户发放奖励.");
			// Only the reward grant and the request failure reach Unity. Play errors, closes and
			// clicks are only logged.
			androidCallUnity(200, "REWARD_VIDEO", String.valueOf(rewardVideoAdShowIndex), "reward", "给予用户奖励");
		}
	};

	/**
	 * Reads mPayId rather than goodsId. The price entry at index mPayId-1 is multiplied by 100 for
	 * the order amount, so a price of 6 becomes 600.
	 */
	private void doPay(int goodsId) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				int amount = PayConfig.GOODS_PRICE[ (mPayId-1)] *100;
				// The random 0 to 999 is added to the millisecond time as a number before the
				// string conversion, so 1000 plus 37 gives "1037".
				PayInfo payInfo = new PayInfo(System.currentTimeMillis() + new Random().nextInt(1000) + "", "自定义字段", amount);
				payInfo.setProductDesc(PayConfig.GOODS_PRICE[(mPayId-1)] + "元充值" + PayConfig.GOODS_COIN_NUM[(mPayId-1)] + "金币");
				payInfo.setProductName(PayConfig.GOODS_INFO[ (mPayId-1)]);

				GameCenterSDK.getInstance().doSinglePay(mContext, payInfo, new SinglePayCallback() {
					@Override
					public void onSuccess(String resultMsg) {
						DebugUtil.toast(mActivity, "支付成功");
						String SdkObject = "UnityCallback";
						String SdkMethod = "BuySuccess";
						// Unity receives the goods ID as text. The analytics pay event uses the
						// price and coin count at the same index.
						UnityPlayer.UnitySendMessage(SdkObject, SdkMethod, String.valueOf(mPayId));
						UMGameAgent.pay(PayConfig.GOODS_PRICE[(mPayId-1)], PayConfig.GOODS_COIN_NUM[(mPayId-1)], 9);
					}

					@Override
					public void onFailure(String resultMsg, int resultCode) {
						// 1004: 用户取消支付
						if (1004 != resultCode) {
							Toast.makeText(mActivity, "支付失败，请稍候重试！", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(mActivity, "取消支付", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onCallCarrierPay(PayInfo payInfo, boolean bySelectSMSPay) {
						DebugUtil.e(LOG_TAG, "运营商支付");
					}
				});
			}
		});

	}

	/**
	 * A blank ID is skipped, which leaves the slot without a video, so showRewardVideo then does
	 * nothing for it.
	 */
	private void initRewardVideoAdByIndex(int rewardVideoAdIndex, String rewardVideoAdId) {
		if (StringUtils.isNotBlank(rewardVideoAdId)) {
			DebugUtil.e(LOG_TAG, "预加载激励视频广告位ID：" + rewardVideoAdId);
			mRewardVideoAdMaps.put(rewardVideoAdIndex, new RewardVideoAd(mActivity, rewardVideoAdId, mIRewardVideoAdListener));
		}
	}

	/**
	 * Destroys every non-null interstitial, reward video and native ad object held in the maps
	 * before the Unity activity is destroyed.
	 */
	@Override
	protected void onDestroy() {
		if (mInterstitialAdMaps != null && mInterstitialAdMaps.size() > 0) {
			for (Map.Entry<Integer, InterstitialAd> entry : mInterstitialAdMaps.entrySet()) {
				if (entry.getValue() != null) {
					entry.getValue().destroyAd();
				}
			}
		}
		if (mRewardVideoAdMaps != null && mRewardVideoAdMaps.size() > 0) {
			for (Map.Entry<Integer, RewardVideoAd> entry : mRewardVideoAdMaps.entrySet()) {
				if (entry.getValue() != null) {
					entry.getValue().destroyAd();
				}
			}
		}
		if (mNativeAdMaps != null && mNativeAdMaps.size() > 0) {
			for (Map.Entry<Integer, NativeAd> entry : mNativeAdMaps.entrySet()) {
				if (entry.getValue() != null) {
					entry.getValue().destroyAd();
				}
			}
		}
		super.onDestroy();
	}

	@Override
	public void showBannerAD(String strAdIndex) {

	}

	/**
	 * Builds the JSON that AndroidCallUnity.AndroidSdkResult receives: type, return_str holding
	 * the slot as text, event, code (200 for success and 500 for failure in this class) and msg.
	 */
	private void androidCallUnity(int code, String adType, String adIndex, String state, String errmsg) {
		String SdkObject = "AndroidCallUnity";
		String SdkMethod = "AndroidSdkResult";
		JSONObject json = new JSONObject();
		try {
			json.put("type", adType);
			json.put("return_str", adIndex);
			json.put("event", state);
			json.put("code", code);
			json.put("msg", errmsg);
		} catch (JSONException e) {
			DebugUtil.e(LOG_TAG, e.getMessage());
		}

		// Sent even if a put threw, in which case Unity gets only the fields added before the
		// error.
		UnityPlayer.UnitySendMessage(SdkObject, SdkMethod, json.toString());
	}
	/**------------------------------------GGSdk 广告 start-------------------------------**/
	private String sInterstitialId;

	/**
	 * Runs on a new thread so the network call stays off the UI thread. A failed fetch leaves the
	 * previous value in place.
	 */
	private void getServerInterstitialId(){

		new Thread( new Runnable() {
			@Override
			public void run() {
				try {
					sInterstitialId = GGSdk.getInterstitialId(createAppInfo(),new Interstitial("OPPO"));
				} catch (GGSdkException e) {
					DebugUtil.e(LOG_TAG, e.getMessage());
				}

			}
		}).start();

	}

	/**
	 * Each report runs on its own new thread. The catch only covers starting that thread, not
	 * errors inside GGSdk.report.
	 */
	private void report(final Report report){
		try {
			new Thread( new Runnable() {
				@Override
				public void run() {
					GGSdk.report(createAppInfo(),report);
				}
			}).start();
		} catch (Exception e) {
			DebugUtil.e(LOG_TAG, e.getMessage());
		}

	}

	/**
	 * Builds a new AppInfo with device and app details for each GGSdk call.
	 */
	private AppInfo createAppInfo(){
		AppInfo appInfo = new AppInfo();
		appInfo.setImei(Utils.getIMEI(mContext));
		appInfo.setChannel(AdIDs.APK_CHANNEL);
		appInfo.setApkName(mActivity.getApplicationInfo().packageName);
		appInfo.setPhoneType(Utils.getDeviceBrand());
		appInfo.setOsVersion(Utils.getSystemVersion());
		appInfo.setVersionCode(Utils.getVersionCode(mContext));
		return appInfo;
	}

	/**
	 * A non-blank server ID overrides the slot's local ID, so once fetched, every slot gets the
	 * same server ID.
	 */
	private String switchInterstitialPosID(String localInterstitialId){
		String InterstitialId = localInterstitialId;
		if(StringUtils.isNotBlank(sInterstitialId)){
			InterstitialId = sInterstitialId;
		}
		return InterstitialId;
	}
	/**------------------------------------GGSdk 广告 end-------------------------------**/

	public void showToast(final String message){
		// Posts to the UI thread so callers on other threads can use it.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mActivity,message,Toast.LENGTH_SHORT).show();
			}
		});
	}

}
