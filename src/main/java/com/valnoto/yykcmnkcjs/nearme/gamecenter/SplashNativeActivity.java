/*
 * Shows a splash screen with one native ad, then opens MainActivity. onCreate hides the ad area
 * and starts loading an ad, with results coming back through this activity's listener methods. On
 * success, showAd binds the first ad's image, icon, logo, texts and click handlers through AQuery
 * and starts a countdown of one tick per second. Every way out goes through toNextActivity: no
 * valid ad, a failed load, the close button or the countdown reaching zero. mCanJump, set in
 * onResume and cleared in onPause, delays the jump until the activity is in the foreground.
 */
package com.valnoto.yykcmnkcjs.nearme.gamecenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.valnoto.yykcmnkcjs.nearme.gamecenter.resources.R;
import com.oppo.mobad.api.ad.NativeAd;
import com.oppo.mobad.api.listener.INativeAdListener;
import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.INativeAdFile;
import com.oppo.mobad.api.params.NativeAdError;
import com.oppo.mobad.api.params.NativeAdParams;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SplashNativeActivity extends Activity implements INativeAdListener{

    private static final String LOG_TAG = SplashNativeActivity.class.getSimpleName();
    private NativeAd mNativeAd;
    private AQuery mAQuery;
    private INativeAdData mINativeAdData;
    private NativeAdParams mNativeAdParams = new NativeAdParams.Builder().setFetchTimeout(2000).build();

    /**
     * The flag is true only while resumed, or once a jump request arrived while paused. In that
     * case the next onResume performs the jump.
     */
    private boolean mCanJump = false;
    private TextView mTimeCount;
    private FrameLayout mImageContainer;
    private Timer mTimer;
    /**
     * Holds the most recently created activity. The timer thread uses it to reach the UI thread.
     */
    private static SplashNativeActivity instance = null;
    /**
     * The countdown state is static and shared by every instance. Each countdown starts again from
     * maxTimeDown, so setMaxTimeDown only takes effect if it runs before timeDown.
     */
    private static int maxTimeDown = 7;
    private static int current_time = maxTimeDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_splash);
        mImageContainer = findViewById(R.id.adImagViewContainer);
        mTimeCount = findViewById(R.id.timeTv);
        // This is assigned before the ad load begins, because a successful load starts the
        // countdown, which depends on it.
        instance = this;
        initView();
        initData();
    }

    private void initView() {
        mAQuery = new AQuery(this);
        // The ad area stays hidden until showAd confirms the ad is valid.
        findViewById(R.id.adImagViewContainer).setVisibility(View.GONE);
    }

    public void loadAd(){
        if (mNativeAd != null){
            mNativeAd.loadAd(mNativeAdParams);
        }
    }

    public void showAd(){
        if(mINativeAdData != null && mINativeAdData.isAdValid()){
            findViewById(R.id.adImagViewContainer).setVisibility(View.VISIBLE);
            // 使用开眼AQuery注册图片、图标view
            ImageView largeImage = new ImageView(this);
            largeImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            largeImage.setBackgroundResource(R.drawable.native_bg_splash_feed_ad_container);
            largeImage.setScaleType(ImageView.ScaleType.FIT_XY);
            // A new image view is added on each call, so calling showAd twice stacks two images.
            mImageContainer.addView(largeImage);
            // 使用aquery注册图片view
            if (mINativeAdData.getImgFiles() != null && mINativeAdData.getImgFiles().size() > 0) {
                INativeAdFile imageFile = mINativeAdData.getImgFiles().get(0);
                // AQuery's image(url, false, true) skips the memory cache but uses the file cache.
                mAQuery.id(largeImage).image(imageFile.getUrl(), false, true);
                // The countdown starts as soon as loading is requested, not when the image has
                // arrived.
                timeDown(mTimeCount);
            }else{
                timeDown(mTimeCount);
            }
            // 使用aquery注册图标view
            if (mINativeAdData.getIconFiles() != null && mINativeAdData.getIconFiles().size() > 0) {
                INativeAdFile iconFile = mINativeAdData.getIconFiles().get(0);
                mAQuery.id(R.id.adIcon).image(iconFile.getUrl(), false, true);
            }else{
                // Without icon files, the app's launcher icon is shown instead.
                mAQuery.id(R.id.adIcon).image(R.drawable.ic_launcher);
            }
            // 使用aquery注册logo view
            if (mINativeAdData.getLogoFile() != null) {
                mAQuery.id(R.id.logo_iv).image(mINativeAdData.getLogoFile().getUrl(), false, true);
            }
            // 使用aquery render文本view
            mAQuery.id(R.id.title_tv).text(mINativeAdData.getTitle() != null ? mINativeAdData.getTitle() : "");
            mAQuery.id(R.id.desc_tv).text(mINativeAdData.getDesc() != null ? mINativeAdData.getDesc() : "");
            mAQuery.id(R.id.close_iv).clicked(new View.OnClickListener() {

                public void onClick(View v) {
                    // 手动模拟点击关闭处理
                    findViewById(R.id.native_ad_container).setVisibility(View.GONE);
                    // If the activity is paused, this only sets mCanJump, and the jump happens on
                    // the next onResume.
                    toNextActivity();
                }

            });
            mAQuery.id(R.id.click_bn).text(mINativeAdData.getClickBnText() != null ? mINativeAdData.getClickBnText() : "").clicked(new View.OnClickListener() {

                public void onClick(View v) {
                    // 手动模拟点击，按钮区域响应
                    mINativeAdData.onAdClick(v);
                }

            });

            mAQuery.id(R.id.native_ad_container).text(mINativeAdData.getClickBnText() != null ? mINativeAdData.getClickBnText() : "").clicked(new View.OnClickListener() {

                public void onClick(View v) {
                    // 手动模拟点击，非按钮区域响应
                    mINativeAdData.onAdClick(v);
                }

            });
            // This is reported only after every view and click handler on the container is bound.
            mINativeAdData.onAdShow(findViewById(R.id.native_ad_container));
        }else{
            toNextActivity();
        }
    }

    private void initData() {
        // loadAd does nothing until mNativeAd is assigned here.
        mNativeAd = new NativeAd(SplashNativeActivity.this, "YOUR_NATIVE_POS_ID", this);
        loadAd();
    }

    public void onAdSuccess(List<INativeAdData> adDataList) {
        if (adDataList != null && adDataList.size() > 0) {
            // Only the first ad is used. A null or empty list goes on, as a failed load does.
            mINativeAdData = adDataList.get(0);
            // 展示
            showAd();
        }else{
            toNextActivity();
        }

    }

    public void onAdError(NativeAdError nativeAdError, INativeAdData nativeAdData) {

    }

    public static void setMaxTimeDown(int seconds){
        maxTimeDown = seconds;
        current_time = maxTimeDown;
    }

    private void timeDown(final TextView textView) {
        final Timer timer = new Timer();
        mTimer = timer;
        // Starting from maxTimeDown = 7, the display shows 7s down to 1s once a second. At the
        // next tick the value is 0 and navigation is posted, about seven seconds after start.
        current_time = maxTimeDown;
        TimerTask task = new TimerTask(){
            @Override
            public void run() {
                // The check runs on the timer thread, but the decrement runs later on the UI
                // thread.
                if(current_time <= 0){
                    instance.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            instance.toNextActivity();
                        }
                    });

                    // Cancelling after the navigation is posted stops any further ticks from this
                    // timer.
                    timer.cancel();
                }else{
                    instance.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            textView.setText(current_time + "s");
                            current_time--;
                        }
                    });
                }
            }
        };
        // The first tick runs immediately, then one runs every 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    protected void onResume() {
        super.onResume();
        // A jump requested while paused, or before the first resume, is carried out here.
        if (mCanJump) {
            toNextActivity();
        }
        // The first onResume only arms the flag, so the splash is not skipped on launch.
        mCanJump = true;
    }

    protected void onPause() {
        super.onPause();
        mCanJump = false;
    }

    protected void onDestroy() {
        // The ad and the countdown are released before the activity is torn down.
        if (mNativeAd != null){
            mNativeAd.destroyAd();
        }
        if (mTimer != null){
            // mTimer refers only to the most recent countdown timer.
            mTimer.cancel();
        }
        super.onDestroy();
    }

    public void onAdFailed(NativeAdError nativeAdError) {
        toNextActivity();
    }

    private void toNextActivity() {
        // Example: an ad failure arriving before the first onResume only sets the flag. onResume
        // then sees true and opens MainActivity.
        if (mCanJump) {
            Intent intent = new Intent(SplashNativeActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            mCanJump = true;
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true consumes these key events, so the back key does not leave the splash.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
