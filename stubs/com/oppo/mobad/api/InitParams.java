package com.oppo.mobad.api;

/**
 * Stand-in for OPPO's ad SDK: the settings of init. The stand-in has no debug output, so the
 * debug switch has nothing to turn on.
 */
public class InitParams {

    public static class Builder {

        public Builder setDebug(boolean debug) {
            return this;
        }

        public InitParams build() {
            return new InitParams();
        }
    }
}
