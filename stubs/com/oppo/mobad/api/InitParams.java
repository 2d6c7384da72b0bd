package com.oppo.mobad.api;

/** Stand-in for OPPO's ad SDK: the settings of init. */
public class InitParams {

    final boolean debug;

    InitParams(boolean debug) {
        this.debug = debug;
    }

    public static class Builder {
        private boolean debug;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public InitParams build() {
            return new InitParams(debug);
        }
    }
}
