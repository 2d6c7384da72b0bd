package com.oppo.mobad.api.params;

/**
 * Stand-in for OPPO's ad SDK: the settings of a fetch of a splash ad. The stand-in fetches nothing over
 * the network, so the timeout has nothing to bound.
 */
public class SplashAdParams {

    public static class Builder {

        public Builder setFetchTimeout(long fetchTimeout) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams();
        }
    }
}
