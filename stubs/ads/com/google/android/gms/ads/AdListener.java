/*
 * Stand-in for the Google Mobile Ads SDK's AdListener (an ad service, not served here): only the
 * callback that the app overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
