/*
 * Plain stand-in for the Audience Network ad type (see InterstitialAd in this folder).
 */
package com.facebook.ads;

public interface Ad {
}
