/*
 * Calls MainActivity's entry points as Unity would and reads the results from Unity's log. Each
 * result is a JSON-like string with type, the number passed as return_str, the event and a code:
 * 200 for show or reward and 500 for failed. Which ads exist is set by putting offers on
 * MobAdManager before launch. AdIDs.isShowAd selects the native interstitial path. Purchases
 * depend on whether PayingGameCenter is installed.
 */
package com.valnoto.yykcmnkcjs.nearme.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.nearme.game.sdk.PayingGameCenter;
import com.oppo.mobad.api.AdOffer;
import com.oppo.mobad.api.MobAdManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** Unity's calls on MainActivity: interstitials, reward video, purchase and exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    /**
     * setup runs create, start and resume, so ad loading begun at creation is already under way.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void interstitialOnOfferTellsUnityItShowed() {
        offer(AdIDs.INTERSTITIAL_1, "插屏广告");
        // The 1 passed here comes back as return_str "1" in the message.
        launch().showInteractionAD(1, "结算");
        awaitUnity("{\"type\":\"INTERSTITIAL\",\"return_str\":\"1\",\"event\":\"show\",\"code\":200");
    }

    @Test
    public void interstitialWithNoneTellsUnityItFailed() {
        launch().showInteractionAD(1, "结算");
        // No offer is made, so the same call ends as failed with 500.
        awaitUnity("{\"type\":\"INTERSTITIAL\",\"return_str\":\"1\",\"event\":\"failed\",\"code\":500");
    }

    @Test
    public void nativeInterstitialShowsItsAdAndItsCloseLoadsTheNext() {
        // Set before launch because the native ad is loaded while the activity starts.
        AdIDs.isShowAd = true;
        offer(AdIDs.NATIVE_320X210_INTERSTITIAL_1, "原生插屏");
        MainActivity main = launch();
        // Showing before the native load succeeds would not use the native dialog, so the test
        // waits for the log first.
        awaitLog("MainActivity", "加载原生广告成功");
        main.showInteractionAD(1, "结算");

        // The cast fails unless the dialog shown is the native interstitial.
        NativeInterstitialAd dialog = (NativeInterstitialAd) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("原生插屏", ((TextView) dialog.findViewById(R.id.native_interstitial_ad_title_tv)).getText().toString());
        assertEquals("原生插屏的介绍", ((TextView) dialog.findViewById(R.id.native_interstitial_ad_desc)).getText().toString());
        assertEquals("立即下载", ((TextView) dialog.findViewById(R.id.native_interstitial_ad_click_bn)).getText().toString());

        // Preloads are counted before closing, so the next check proves that closing triggers
        // exactly one new preload of id 1.
        long loads = logged("MainActivity", "预加载原生插屏广告位ID：1");
        dialog.findViewById(R.id.native_interstitial_ad_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(loads + 1, logged("MainActivity", "预加载原生插屏广告位ID：1"));
    }

    @Test
    public void nativeInterstitialFetchesItsImageOffTheMainThread() throws Exception {
        // The handler keeps its answer back until release. If showInteractionAD fetched the image
        // on the main thread, it would block for up to 2 s and return with served already true.
        CountDownLatch release = new CountDownLatch(1);
        AtomicBoolean served = new AtomicBoolean();
        // Port 0 lets the system pick a free loopback port; the url is built from it below.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ad.png", exchange -> {
            try {
                release.await(2, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            served.set(true);
            // A real PNG is served so the image decodes into a drawable. The relative path assumes
            // the test runs from the project root.
            byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_launcher.png"));
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            AdIDs.isShowAd = true;
            String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/ad.png";
            // Only the image url is set; the other offer fields are null.
            MobAdManager.OFFERS.put(AdIDs.NATIVE_320X210_INTERSTITIAL_1, new AdOffer("原生插屏", null, null, url, null, null));
            MainActivity main = launch();
            awaitLog("MainActivity", "加载原生广告成功");
            main.showInteractionAD(1, "结算");
            assertFalse("the image was fetched on the main thread", served.get());

            release.countDown();
            ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.native_interstitial_ad_img);
            // Once release lets the server answer, the drawable must show up within waitFor's five
            // seconds.
            waitFor(() -> image.getDrawable() != null);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void nativeFailureFallsBackToThePlainInterstitial() {
        // Native ads are on, but with no native offer the native load fails. The plain
        // interstitial offer is the only way the show can still report 200.
        AdIDs.isShowAd = true;
        offer(AdIDs.INTERSTITIAL_1, "插屏广告");
        MainActivity main = launch();
        awaitLog("MainActivity", "加载原生广告失败");
        main.showInteractionAD(1, "结算");
        awaitUnity("{\"type\":\"INTERSTITIAL\",\"return_str\":\"1\",\"event\":\"show\",\"code\":200");
    }

    @Test
    public void rewardVideoWatchedToTheEndRewards() {
        offer(AdIDs.REWARD_VIDEO_1, "激励视频");
        launch().showRewardVideo(1, "金币奖励");
        // The reward is reported only after the ad's dialog has been closed.
        closeShownAd();
        awaitUnity("{\"type\":\"REWARD_VIDEO\",\"return_str\":\"1\",\"event\":\"reward\",\"code\":200");
    }

    @Test
    public void rewardVideoWithNoneTellsUnityItFailed() {
        launch().showRewardVideo(1, "金币奖励");
        awaitUnity("{\"type\":\"REWARD_VIDEO\",\"return_str\":\"1\",\"event\":\"failed\",\"code\":500");
    }

    @Test
    public void unpaidPurchaseShowsTheFailure() {
        launch().doBuy(1, "充值100金币");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // Without PayingGameCenter the pay call does not succeed, so the failure toast is
        // expected.
        assertEquals("支付失败，请稍候重试！", ShadowToast.getTextOfLatestToast());
        // The pay request built for goods 1 is logged exactly once with amount, name and
        // description.
        assertEquals(1, logged("GameCenterSDK", "amount=100 name=充值100金币 desc=1元充值100金币"));
    }

    @Test
    public void paidPurchaseTellsUnityTheGoods() {
        // Makes doSinglePay call onSuccess; AppTestSupport uninstalls it after each test.
        PayingGameCenter.install();
        launch().doBuy(1, "充值100金币");
        awaitUnity("UnityCallback.BuySuccess: 1");
    }

    @Test
    public void buyingNoGoodsDoesNothing() {
        // Goods 0 with an empty name must not reach doSinglePay or show either toast.
        launch().doBuy(0, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, logged("GameCenterSDK", "doSinglePay"));
        assertFalse(ShadowToast.showedToast("支付失败，请稍候重试！") || ShadowToast.showedToast("支付成功"));
    }

    @Test
    public void logoutFinishesTheGameAndShowToastShows() {
        MainActivity main = launch();
        main.showToast("存档完成");
        // The looper is idled before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("存档完成", ShadowToast.getTextOfLatestToast());
        main.logout();
        assertTrue(main.isFinishing());
    }
}
