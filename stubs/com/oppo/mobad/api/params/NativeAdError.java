package com.oppo.mobad.api.params;

/** Stand-in for OPPO's ad SDK: why a native ad did not load. */
public class NativeAdError {

    private final String msg;

    public NativeAdError(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "NativeAdError{msg=" + msg + "}";
    }
}
