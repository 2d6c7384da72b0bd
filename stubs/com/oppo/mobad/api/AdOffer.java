/*
 * Every offer reports itself valid, and its show and click calls only log the title; each image
 * list holds at most one file whose URL is the given string.
 */
package com.oppo.mobad.api;

import android.util.Log;
import android.view.View;

import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.INativeAdFile;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for OPPO's ad SDK: one ad that the network has on offer. A null URL leaves that file
 * out.
 */
public class AdOffer implements INativeAdData {

    private final String title;
    private final String desc;
    private final String clickBnText;
    private final List<INativeAdFile> imgFiles;
    private final List<INativeAdFile> iconFiles;
    private final String logoUrl;

    public AdOffer(String title, String desc, String clickBnText, String imgUrl, String iconUrl, String logoUrl) {
        this.title = title;
        this.desc = desc;
        this.clickBnText = clickBnText;
        this.imgFiles = files(imgUrl);
        this.iconFiles = files(iconUrl);
        this.logoUrl = logoUrl;
    }

    private static List<INativeAdFile> files(String url) {
        return url == null ? Collections.<INativeAdFile>emptyList() : Collections.<INativeAdFile>singletonList(() -> url);
    }

    @Override
    public boolean isAdValid() {
        return true;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public String getClickBnText() {
        return clickBnText;
    }

    @Override
    public List<INativeAdFile> getImgFiles() {
        return imgFiles;
    }

    @Override
    public List<INativeAdFile> getIconFiles() {
        return iconFiles;
    }

    @Override
    public INativeAdFile getLogoFile() {
        return logoUrl == null ? null : () -> logoUrl;
    }

    @Override
    public void onAdShow(View view) {
        Log.i("AdOffer", "shown: " + title);
    }

    @Override
    public void onAdClick(View view) {
        Log.i("AdOffer", "clicked: " + title);
    }
}
