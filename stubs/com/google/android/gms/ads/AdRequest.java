package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest, which Maven Central does not serve: it only lets the
 * banner code build a request. No ad is ever fetched.
 */
public final class AdRequest {

    public static final class Builder {

        /**
         * Ignores the ID; Google's builder records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
