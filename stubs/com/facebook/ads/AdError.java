/*
 * Plain stand-in for the Audience Network error (see InterstitialAd in this folder). The stand-in
 * never fails, so none is made.
 */
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
