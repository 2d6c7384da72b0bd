package com.oppo.mobad.api.params;

/** Stand-in for OPPO's ad SDK: an image of a native ad. */
public interface INativeAdFile {

    String getUrl();
}
