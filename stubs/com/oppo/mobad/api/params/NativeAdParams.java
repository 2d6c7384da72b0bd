package com.oppo.mobad.api.params;

/**
 * Stand-in for OPPO's ad SDK: the settings of a fetch of a native ad. The stand-in fetches nothing over
 * the network, so the timeout has nothing to bound.
 */
public class NativeAdParams {

    public static class Builder {

        public Builder setFetchTimeout(long fetchTimeout) {
            return this;
        }

        public NativeAdParams build() {
            return new NativeAdParams();
        }
    }
}
