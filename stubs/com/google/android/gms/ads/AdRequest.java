/*
 * Plain stand-in for the Google Mobile Ads request (see InterstitialAd in this folder).
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
