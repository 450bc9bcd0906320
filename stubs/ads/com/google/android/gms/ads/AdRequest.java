/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest (an ad service, not served here): a request
 * that carries nothing, since the stand-in fetches no ad.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
