package com.oppo.mobad.api.params;

import android.view.View;

import java.util.List;

/** Stand-in for OPPO's ad SDK: a loaded native ad, and its show and click reports. */
public interface INativeAdData {

    boolean isAdValid();

    String getTitle();

    String getDesc();

    String getClickBnText();

    List<INativeAdFile> getImgFiles();

    List<INativeAdFile> getIconFiles();

    INativeAdFile getLogoFile();

    void onAdShow(View view);

    void onAdClick(View view);
}
