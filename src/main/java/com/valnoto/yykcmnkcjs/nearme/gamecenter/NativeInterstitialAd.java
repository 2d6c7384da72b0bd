/*
 * Dialog that shows one OPPO native ad as an interstitial: title, description, action button and
 * the ad's first image scaled to 320×210. The caller constructs it with the ad data, shows the
 * dialog so onCreate inflates the layout and binds the views, then calls showAd. showAd fills
 * those views and reports the impression, so calling it first would meet unbound views. Clicks on
 * the image or button go to the ad data's onAdClick. The close icon hides the ad, notifies the
 * optional listener and dismisses the dialog.
 */
package com.valnoto.yykcmnkcjs.nearme.gamecenter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gamesdk.common.utils.DebugUtil;
import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.INativeAdFile;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class NativeInterstitialAd extends Dialog implements View.OnClickListener {

    private static final String LOG_TAG = NativeInterstitialAd.class.getSimpleName();


    /**
     * May be null or invalid, in which case showAd leaves the dialog empty.
     */
    private INativeAdData mINativeAdData;

    private TextView mTitleTextView;
    private TextView mDescTextView;
    private Button mClickButton;
    private ImageView mAdImageView;
    private ImageView mCloseImageView;
    /**
     * Optional; when it is null, the close icon only dismisses the dialog.
     */
    private INativeInteractionAdListener mINativeInteractionAdListener;
    private Context mContext;

    public void setListener(INativeInteractionAdListener listener) {
        mINativeInteractionAdListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background removes the default dialog frame so only the inflated
        // layout is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.activity_native_interstitial_ad);

        mDescTextView = findViewById(R.id.native_interstitial_ad_desc);
        mTitleTextView = findViewById(R.id.native_interstitial_ad_title_tv);
        mClickButton = findViewById(R.id.native_interstitial_ad_click_bn);
        mAdImageView = findViewById(R.id.native_interstitial_ad_img);
        mCloseImageView = findViewById(R.id.native_interstitial_ad_close);
        // Only the close icon routes to this dialog's onClick; the image and button get their own
        // listeners in showAd.
        mCloseImageView.setOnClickListener(this);
    }

    public NativeInterstitialAd(Context context, INativeAdData nativeAdData) {
        super(context);
        this.mContext = context;
        this.mINativeAdData = nativeAdData;
    }

    /**
     * Everything, including the onAdShow registration, is skipped unless the ad data exists and is
     * still valid.
     */
    public void showAd() {
        if (mINativeAdData != null && mINativeAdData.isAdValid()) {
            findViewById(R.id.native_interstitial_ad_container).setVisibility(View.VISIBLE);
            // Only the first image file is used.
            if (mINativeAdData.getImgFiles() != null && mINativeAdData.getImgFiles().size() > 0) {
                final INativeAdFile nativeAdFile = mINativeAdData.getImgFiles().get(0);
                // Downloads on a worker thread, as Android allows no network on the main thread,
                // and sets the image on the main thread; getImageBitmap gives null on any failure.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = getImageBitmap(nativeAdFile.getUrl());
                        // 图片下载失败时不缩放
                        if (bitmap != null) {
                            // For example, a 640×320 image is scaled by 0.5 and 0.65625 to reach
                            // 320×210.
                            bitmap = zoomBitmap(bitmap, 320, 210);
                        }
                        // A final copy is needed because the posted Runnable captures it.
                        final Bitmap shown = bitmap;
                        // post runs the update on the main thread, where views may be changed.
                        mAdImageView.post(new Runnable() {
                            @Override
                            public void run() {
                                mAdImageView.setImageBitmap(shown);
                            }
                        });
                    }
                }).start();
                // FIT_XY stretches the image to fill the view's bounds.
                mAdImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                mAdImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mINativeAdData.onAdClick(v);
                    }
                });
                DebugUtil.e(LOG_TAG, "展示原生广告: native_interstitial_ad_img=" + nativeAdFile.getUrl());
            }
            if (mINativeAdData.getLogoFile() != null) {
                DebugUtil.e(LOG_TAG, "展示原生广告: logo_iv=" + mINativeAdData.getLogoFile().getUrl());
            }
            // A null title, description or button text is replaced by an empty string before being
            // set.
            mTitleTextView.setText(mINativeAdData.getTitle() != null ? mINativeAdData.getTitle() : "");
            mDescTextView.setText(mINativeAdData.getDesc() != null ? mINativeAdData.getDesc() : "");
            DebugUtil.e(LOG_TAG, "展示原生广告: native_interstitial_ad_desc="
                    + (mINativeAdData.getDesc() != null ? mINativeAdData.getDesc() : ""));
            DebugUtil.e(LOG_TAG, "展示原生广告: native_interstitial_ad_click_bn="
                    + (mINativeAdData.getClickBnText() != null ? mINativeAdData.getClickBnText() : ""));

            mClickButton.setText(mINativeAdData.getClickBnText() != null ? mINativeAdData.getClickBnText() : "");
            mClickButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mINativeAdData.onAdClick(v);
                }
            });
            // 要注册View和动作
            mINativeAdData.onAdShow(findViewById(R.id.native_interstitial_ad_container));
        }
    }


    @Override
    public void onClick(View v) {
        // Only the close icon id is handled, and the listener hears onAdClose before dismiss runs.
        int id = v.getId();
        if (id == R.id.native_interstitial_ad_close) {
            findViewById(R.id.native_interstitial_ad_container).setVisibility(View.GONE);
            if (mINativeInteractionAdListener != null) {
                mINativeInteractionAdListener.onAdClose();
            }
            dismiss();
        }
    }


    /**
     * Opens an HTTP connection and decodes the body with BitmapFactory. Returns null for a
     * malformed URL, an I/O error, or data BitmapFactory cannot decode; errors are only logged.
     */
    private Bitmap getImageBitmap(String url) {
        URL imgUrl = null;
        Bitmap bitmap = null;
        try {
            imgUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) imgUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (MalformedURLException e) {
            DebugUtil.e(LOG_TAG, e.getMessage());
        } catch (IOException e) {
            DebugUtil.e(LOG_TAG, e.getMessage());
        }
        return bitmap;
    }


    /**
     * Scales width and height independently, so the aspect ratio is not kept. A 640×420 image
     * gives 0.5 on both axes and a 320×210 result, while 160×210 gives 2.0 and 1.0. The filter
     * flag asks for smoothing while scaling.
     */
    private Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) w / width);
        float scaleHeight = ((float) h / height);
        DebugUtil.e(LOG_TAG, "广告尺寸处理：" + "width=" + width + "," + "scaleWidth=" + scaleWidth + "," + "height=" + height + "," + "scaleHeight=" + scaleHeight);
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width,
                height, matrix, true);
    }

}
