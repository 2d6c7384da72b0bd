/*
 * Full-screen landscape splash that shows an OPPO LandSplashAd, then opens MainActivity and
 * finishes. On API 23 and later it first checks four runtime permissions and requests any that are
 * missing. It fetches the ad only if READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE end up granted;
 * otherwise it sends the user to the app's settings screen. The ad SDK reports back through the
 * ISplashAdListener methods. A failure jumps straight to MainActivity, while a dismissal goes
 * through next(), which works with onResume and onPause through mCanJump so the jump happens only
 * while the activity is in the foreground.
 */
package com.valnoto.yykcmnkcjs.nearme.gamecenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.gamesdk.common.utils.DebugUtil;
import com.oppo.mobad.api.ad.LandSplashAd;
import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;

import java.util.ArrayList;
import java.util.List;

public class LandSplashActivity extends Activity implements ISplashAdListener {

    private static final String LOG_TAG = LandSplashActivity.class.getSimpleName();
    /**
     * Passed to SplashAdParams.setFetchTimeout when the landscape splash ad is built.
     */
    private static final int FETCH_TIME_OUT = 5000;
    /**
     * Tags the runtime permission request so onRequestPermissionsResult can recognise its reply.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 100;

    private static final String APP_TITLE = "模拟卡车驾驶";
    private static final String APP_DESC = "越野卡车：模拟卡车驾驶";
    /**
     * Stays null until fetchSplashAd builds the ad, and onDestroy releases it only if it was set.
     */
    private LandSplashAd mLandSplashAd;

    /**
     * Filled only by checkAndRequestPermissions, which runs once from onCreate, so it holds each
     * missing permission at most once.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<>();
    /**
     * True when the activity is in the foreground, or when the ad ended while it was paused; see
     * next().
     */
    private boolean mCanJump = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_splash);

        //全屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {// 需要API 16及以上，Build.VERSION_CODES.JELLY_BEAN
            Window window = this.getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        // Above LOLLIPOP_MR1 means API 23 (Android 6.0) and later, where permissions must be
        // granted at runtime before the ad is fetched.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {// 此处为android 6.0以上动态授权的判断与申请
            checkAndRequestPermissions();
        } else {// android 6.0以下无需动态授权
            fetchSplashAd();
        }
    }

    /**
     * Builds the ad with this activity as its ISplashAdListener, so outcomes arrive through
     * onAdFailed and onAdDismissed. If construction throws, the splash is skipped and MainActivity
     * opens so the user is not left on an empty screen.
     */
    private void fetchSplashAd() {
        try {
            SplashAdParams splashAdParams = new SplashAdParams.Builder().setFetchTimeout(FETCH_TIME_OUT).build();
            mLandSplashAd = new LandSplashAd(this, AdIDs.LAND_SPLASH_POS_ID, this,
                    splashAdParams);
        } catch (Exception e) {
            DebugUtil.e(LOG_TAG, e.getMessage());
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Jumps only on the second of two events. If the ad is dismissed while the activity is
     * resumed, onResume has already set the flag, so the jump is immediate. If it is dismissed
     * while paused (say a click opened another screen), onPause has cleared the flag, next() only
     * sets it, and the jump happens when onResume calls next() on return.
     */
    private void next() {
        if (mCanJump) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            mCanJump = true;
        }
    }

    @Override
    public void onAdShow() {
        DebugUtil.e(LOG_TAG, "onAdShow");
    }

    @Override
    public void onAdFailed(String errMsg) {
        DebugUtil.e(LOG_TAG, "onAdFailed errMsg=" + (errMsg == null ? "null" : errMsg));
        // A failed fetch goes straight on to MainActivity without waiting for mCanJump.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onAdClick() {
        DebugUtil.e(LOG_TAG, "onAdClick");
    }

    @Override
    public void onAdDismissed() {
        DebugUtil.e(LOG_TAG, "onAdDismissed");
        next();
    }

    @Override
    protected void onResume() {
        DebugUtil.e(LOG_TAG, "onResume");
        super.onResume();
        // The first resume finds the flag still at its initial false, so it only arms it.
        if (mCanJump) {
            next();
        }
        mCanJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        DebugUtil.e(LOG_TAG, "onPause");
        // Clearing the flag here stops a dismissal that arrives in the background from launching
        // MainActivity before the user returns.
        mCanJump = false;
    }

    @Override
    protected void onDestroy() {
        if (mLandSplashAd != null) {
            mLandSplashAd.destroyAd();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // These key events are consumed so the splash cannot be left before the ad ends.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Checks four permissions, but only READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE later decide
     * whether the ad is fetched.
     */
    private void checkAndRequestPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_CALENDAR);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // With nothing missing, no request dialog appears and no result callback follows, so the
        // ad is fetched here directly.
        if (mNeedRequestPMSList.size() == 0) {//无需请求权限
            fetchSplashAd();
        } else {
            //有权限没有通过，需要申请
            String[] permissionsToRequest = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(permissionsToRequest);
            ActivityCompat.requestPermissions(this, permissionsToRequest, REQUEST_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONS_CODE: {
                // grantResults is not read; the two required permissions are checked again, so a
                // denied calendar or location permission does not block the ad.
                if (hasNecessaryPMSGranted()) {
                    fetchSplashAd();
                } else {
                    Toast.makeText(LandSplashActivity.this,
                            "应用缺少SDK运行必须的READ_PHONE_STATE、WRITE_EXTERNAL_STORAGE两个权限！请点击\"应用权限\"，打开所需要的权限。",
                            Toast.LENGTH_LONG).show();
                    // On refusal the app details settings screen opens and this activity finishes
                    // without launching MainActivity.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                    finish();
                }
                break;
            }
        }
    }

    private boolean hasNecessaryPMSGranted() {
        // True only when both permissions are granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

}
