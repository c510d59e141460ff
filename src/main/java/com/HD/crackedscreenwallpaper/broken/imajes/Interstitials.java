/*
 * Loads, shows and counts full-screen ads from one of three networks, picking the branch whose
 * stored type string equals adType. Callers run setAdType and init first, then loadAndShow or
 * preload; display goes through showLoaded or showPreloaded, which add to per-day "phonephone"
 * counters and then either call showAd at once or start the postage activity, whose result must be
 * passed to onCountdownResult before showAd runs. Ad callbacks add to per-day "markup" counters
 * keyed by tag and by the stored "contention" string. All methods share the static prefs, and
 * errors are printed and, when "leveraging" is true, also toasted.
 */
package com.HD.crackedscreenwallpaper.broken.imajes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Static helper that loads and shows interstitials from AdMob, Facebook or Unity, whichever the
 * stored type strings match adType. All state is static and shared by every caller. There are two
 * independent slots. loadAndShow loads an ad and shows it as soon as it is ready. preload only
 * preloads, and the ad is shown later through showPreloaded. fromShowing records which slot showAd
 * should show.
 */
public class Interstitials {
    /**
     * Removed from java.sql.Date.toString() text to build the day stamp in counter keys, so
     * yyyy-mm-dd becomes eight digits; the counters therefore start again at zero each calendar
     * day.
     */
    private static String dateSeparator;

    /**
     * Assigned only in showPreloaded; the toasts in isPreloaded, showPreloaded and showAd use it.
     */
    private static Context appContext;
    /**
     * Activity of the latest loadAndShow or preload call. isPreloaded and showPreloaded compare
     * its class with the caller's, and showLoaded, showAd and the Unity calls run against it.
     */
    private static Activity currentActivity;
    /**
     * Activity passed to showPreloaded; the postage result for that path is delivered to it.
     */
    private static Activity launchActivity;
    /**
     * Context for most toasts, set by loadAndShow and preload.
     */
    private static Context toastContext;
    /**
     * Reassigned to the "bharat" preferences by nearly every method, so callbacks read and write
     * through whichever instance was stored last.
     */
    private static SharedPreferences prefs;
    /**
     * Preload slot for AdMob, filled by preload and shown by showAd when fromShowing is false.
     */
    public static com.google.android.gms.ads.InterstitialAd admobPreloadInterstitial;
    /**
     * loadAndShow slot for AdMob, shown by showAd when fromShowing is true.
     */
    private static com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Preload slot for Facebook; isPreloaded checks it with isAdLoaded.
     */
    @SuppressWarnings("deprecation")
    private static InterstitialAd fbInterstitial;
    /**
     * loadAndShow slot for Facebook, shown straight from its own onAdLoaded.
     */
    @SuppressWarnings("deprecation")
    private static InterstitialAd fbInterstitialAlt;
    /**
     * Rebuilt on every AdMob load and shared by both slots.
     */
    private static AdRequest adRequest;
    /**
     * Read from "edinburgh" and appended after error codes and messages in logs and toasts.
     */
    private static String errorPrefix;
    /**
     * Default for every preference string lookup and the replacement for dateSeparator in day
     * stamps.
     */
    private static String emptyString;
    /**
     * Fallback string for "nitrate" when requestCode is parsed.
     */
    private static String nitrateDefault;
    /**
     * Matched against admobType, facebookType and unityType in that order, so if two type strings
     * are equal, the earlier branch always wins.
     */
    private static String adType;
    /**
     * The three type strings are read once in init.
     */
    private static String admobType;
    private static String facebookType;
    private static String unityType;
    /**
     * Counts loadAndShow and preload calls in this process. isPreloaded reports nothing ready while it is
     * zero. This is not the per-tag counter that isLoadDue keeps in preferences.
     */
    private static int loadCount;
    /**
     * Written by showLoaded (true) and showPreloaded (false) before any display, so the slot
     * showAd uses follows the last of those two calls.
     */
    private static boolean fromShowing;
    /**
     * Parsed in init; both startActivityForResult calls use it, and onCountdownResult ignores any
     * other code.
     */
    private static int requestCode;
    /**
     * Tag under which loadAndShow callbacks count clicks.
     */
    public static String loadAndShowTag;
    /**
     * Tag under which preload callbacks count clicks.
     */
    public static String preloadTag;
    /**
     * Written by both loadAndShow and preload.
     */
    public static String lastTag;
    /**
     * Written by showLoaded and showPreloaded.
     */
    public static String shownTag;
    /**
     * Both Unity pairs come from an adUnitId of the form gameId#placementId; "" means no valid id
     * was parsed.
     */
    public static String unityGameId = "";
    public static String unityPlacementId = "";
    public static String preloadUnityGameId = "";
    public static String preloadUnityPlacementId = "";

    /**
     * Must run before loadAndShow, preload, isPreloaded and showAd, because they call adType.equals.
     * Lowercasing means the stored type strings must be lowercase for any branch to match.
     */
    public static void setAdType(String type)
    {
        // A null type throws NullPointerException here.
        adType = type.toLowerCase();
            }

    /**
     * One-time setup, skipped once facebookType is non-null. dateSeparator is set only here, so
     * showsToday, clicksToday and the click counters depend on this having run first.
     */
    public static void init(Activity activity) {
        // facebookType doubles as the "already ran" flag, so the preference values read below stay
        // fixed for the life of the process.
        if(facebookType == null) {
            prefs = activity.getSharedPreferences("bharat", Context.MODE_PRIVATE);
            loadCount = 0;
            // A new String object, but equal to "" for every lookup and replace that uses it.
            emptyString = new String();
            errorPrefix = prefs.getString("edinburgh", emptyString);
            nitrateDefault = prefs.getString("reporters", emptyString);
            facebookType = prefs.getString("globe", emptyString);
            admobType = prefs.getString("poster", emptyString);
            unityType = prefs.getString("wayne", emptyString);
            // If neither "nitrate" nor "reporters" holds an integer, parseInt throws out of init
            // after facebookType is set, so later init calls skip the block and dateSeparator
            // stays unset.
            requestCode = Integer.parseInt(prefs.getString("nitrate", nitrateDefault));
            dateSeparator = "-";
        }
        }

    /**
     * Returns today's "phonephone" count for tag, which showPreloaded and showLoaded increment once per show
     * attempt. It is 0 when nothing was recorded today.
     */
    public static long showsToday(Activity activity,String tag) {
        // Key is "phonephone", the eight-digit day stamp, then tag, matching what the show methods
        // write.
        String dateStamp = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString);
        String KEY_PREF = "phonephone"+dateStamp+tag;
        prefs = activity.getSharedPreferences("bharat", Context.MODE_PRIVATE);
        return prefs.getLong(KEY_PREF,0);
    }

    /**
     * Returns today's "markup" count for tag, which the click callbacks and the Unity COMPLETED
     * and ERROR finishes increment. It is 0 when nothing was recorded today.
     */
    public static long clicksToday(Activity activity,String tag) {
        String dateStamp = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString);
        String KEY_PREF = "markup"+dateStamp+tag;
        prefs = activity.getSharedPreferences("bharat", Context.MODE_PRIVATE);
        return prefs.getLong(KEY_PREF,0);
    }

    // true once the call count passes initialDelay, then on every loadModulo-th call,
    // while the stored "ekadant" counter stays below maxLoads
    public static Boolean isLoadDue(Activity activity,String tag,Long initialDelay, Long loadModulo, Long maxLoads) {
        prefs = activity.getSharedPreferences("bharat", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String KEY_CALL = "ishir"+tag;
        // The "ishir" call counter is stored per tag and goes up on every call, including calls
        // that return false.
        Long loadCount = prefs.getLong(KEY_CALL,0)+1;
        editor.putLong(KEY_CALL,loadCount);
        editor.apply();

        prefs = activity.getSharedPreferences("bharat", Context.MODE_PRIVATE);
        // The "ekadant" total is only read here and caps results at maxLoads.
        Long totalLoads  = prefs.getLong("ekadant"+tag,0);
        // Example with initialDelay 2 and loadModulo 3: call 3 gives 0 and true, calls 4 and 5
        // give 1 and 2, and call 6 gives 3 and true again. A loadModulo of 0 throws
        // ArithmeticException, and a null argument throws on unboxing.
        Long delayFromStart = loadCount-initialDelay-1;
        if (loadCount > initialDelay && delayFromStart%loadModulo == 0 && totalLoads < maxLoads) {
            return  true;
        }
        return false;
    }

    /**
     * Loads an ad for immediate display, using the admobInterstitial, fbInterstitialAlt and
     * unityGameId/unityPlacementId slot. waitMillis is passed to showLoaded as vega, so a non-zero
     * value goes through the postage screen first. Any exception is printed and swallowed.
     */
    public static void loadAndShow(String adUnitId,Activity activity,Long waitMillis, String tag) {
        // Set before the try so the catch block can read "leveraging" from it.
        prefs = activity.getSharedPreferences("bharat", Context.MODE_PRIVATE);
        try {
                        currentActivity = activity;
                        toastContext = activity;
                // loadAndShowTag is the tag that later click and finish callbacks of this slot count
                // under. A newer loadAndShow call replaces it before older callbacks fire.
                loadAndShowTag = tag;
                lastTag = tag;
                        // SWITCH AD TYPE
                        loadCount++;
                        // Each branch builds a new ad object and replaces the slot, so a second
                        // call before the first ad loads sends both listeners to the newer object.
                        if (adType.equals(admobType)) {
                            // Any earlier admobInterstitial is dropped here without being shown.
                            admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
                            admobInterstitial.setAdUnitId(adUnitId);
                            adRequest = new AdRequest.Builder().build();
                            admobInterstitial.setAdListener(
                                    new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // destroyAds may have cleared the slot before the load finished.
                            if (admobInterstitial != null) {
                                // Showing from onAdLoaded sets fromShowing, so showAd picks
                                // admobInterstitial rather than admobPreloadInterstitial.
                                showLoaded(currentActivity,waitMillis, tag);
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // Error codes are printed with errorPrefix appended.
                            System.out.println(errorCode+errorPrefix);
                            if (prefs.getBoolean("leveraging",false)) {
                                Toast.makeText(toastContext, errorCode+errorPrefix, Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onAdOpened() {

                        }

                        @Override
                        public void onAdLeftApplication() {
                            // Each click adds 1 to the tag's key and 1 to the "contention" key. If
                            // "contention" equals the tag, both reads see the old value, for
                            // example 5, and both puts write 6, so the net gain is 1, not 2.
                            SharedPreferences.Editor editor = prefs.edit();
                            String dateStamp = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString);
                            String KEY_PREF = "markup"+dateStamp+loadAndShowTag;
                            Long clickCount = prefs.getLong(KEY_PREF,0);
                            editor.putLong(KEY_PREF,clickCount+1);
                            // "contention" is read at click time, so clicks are credited to its
                            // current value.
                            KEY_PREF = "markup"+dateStamp+prefs.getString("contention",emptyString);
                            clickCount = prefs.getLong(KEY_PREF,0);
                            editor.putLong(KEY_PREF,clickCount+1);
                            editor.apply();
                            // Resets the shared prefs to the preferences of the activity that made
                            // the last load call.
                            prefs = currentActivity.getSharedPreferences("bharat", Context.MODE_PRIVATE);
                        }

                        @Override
                        public void onAdClosed() {
                        }

                    });
                            admobInterstitial.loadAd(adRequest);


                        } else if (adType.equals(facebookType)) {
                            // Facebook shows straight from onAdLoaded without showLoaded, so this
                            // path skips the "phonephone" count, postage and fromShowing.
                            fbInterstitialAlt = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                            fbInterstitialAlt.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    System.out.println(adError.getErrorMessage());
                                    if (prefs.getBoolean("leveraging",false)) {
                                        Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    if (fbInterstitialAlt != null) {
                                        fbInterstitialAlt.show();
                                    }
                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dateStamp = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString);
                                    String KEY_PREF = "markup"+dateStamp+loadAndShowTag;
                                    Long clickCount = prefs.getLong(KEY_PREF,0);
                                    editor.putLong(KEY_PREF,clickCount+1);
                                    KEY_PREF = "markup"+dateStamp+prefs.getString("contention",emptyString);
                                    clickCount = prefs.getLong(KEY_PREF,0);
                                    editor.putLong(KEY_PREF,clickCount+1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("bharat", Context.MODE_PRIVATE);
                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                }
                            });

                            fbInterstitialAlt.loadAd();


                        } else if (adType.equals(unityType)) {
                            // Example: "game#place" gives game and place. "game" or "a#b#c" gives
                            // a length other than 2 and only the "waiting" toast.
                            String[] adIds = adUnitId.split("#");
                            unityGameId = "";
                            unityPlacementId = "";
                            if (adIds.length == 2) {
                                unityGameId  = adIds[0];
                                unityPlacementId  =adIds[1];
                                // A ready placement is shown at once. Otherwise the SDK is
                                // initialized and the show happens in onUnityAdsReady. Neither
                                // path goes through showLoaded.
                                if (!UnityAds.isReady(unityPlacementId)) {
                                    UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                                        @Override
                                        public void onUnityAdsReady(final String zoneId) {
                                            // The ready callback can name other placements; only
                                            // the one parsed here is shown.
                                            if (zoneId.equals(unityPlacementId)) {
                                                UnityAds.show(currentActivity, unityPlacementId);
                                            }
                                        }

                                        @Override
                                        public void onUnityAdsStart(String s) {
                                        }

                                        @Override
                                        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                            // COMPLETED and ERROR both add to the "markup"
                                            // counters in the same way; SKIPPED changes nothing.
                                            if (finishState == UnityAds.FinishState.COMPLETED) {
                                                SharedPreferences.Editor editor = prefs.edit();
                                                String dateStamp = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString);
                                                String KEY_PREF = "markup"+dateStamp+loadAndShowTag;
                                                Long clickCount = prefs.getLong(KEY_PREF,0);
                                                editor.putLong(KEY_PREF,clickCount+1);
                                                KEY_PREF = "markup"+dateStamp+prefs.getString("contention",emptyString);
                                                clickCount = prefs.getLong(KEY_PREF,0);
                                                editor.putLong(KEY_PREF,clickCount+1);
                                                editor.apply();
                                                prefs = currentActivity.getSharedPreferences("bharat", Context.MODE_PRIVATE);
                                            } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                            } else if (finishState == UnityAds.FinishState.ERROR) {
                                                SharedPreferences.Editor editor = prefs.edit();
                                                String dateStamp = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString);
                                                String KEY_PREF = "markup"+dateStamp+loadAndShowTag;
                                                Long clickCount = prefs.getLong(KEY_PREF,0);
                                                editor.putLong(KEY_PREF,clickCount+1);
                                                KEY_PREF = "markup"+dateStamp+prefs.getString("contention",emptyString);
                                                clickCount = prefs.getLong(KEY_PREF,0);
                                                editor.putLong(KEY_PREF,clickCount+1);
                                                editor.apply();
                                                prefs = currentActivity.getSharedPreferences("bharat", Context.MODE_PRIVATE);
                                            }
                                        }

                                        @Override
                                        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                            System.out.println(s);
                                            if (prefs.getBoolean("leveraging",false)) {
                                                Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }, prefs.getBoolean("leveraging",false));
                                } else {
                                    UnityAds.show(currentActivity, unityPlacementId);
                                }
                            } else {
                                if (prefs.getBoolean("leveraging",false)) {
                                    Toast.makeText(toastContext, prefs.getString("waiting", emptyString), Toast.LENGTH_LONG).show();
                                }
                            }

                        }


            } catch (Exception e) {
            // Any failure in the branches above, such as a null adType before setAdType, ends up
            // here and is not rethrown.
            System.out.println(e.getMessage());
            if (prefs.getBoolean("leveraging",false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            }

            }

            /**
             * Preloads an ad without showing it, into the admobPreloadInterstitial, fbInterstitial and
             * preloadUnityGameId/preloadUnityPlacementId slot. isPreloaded then reports readiness,
             * and showPreloaded triggers display.
             */
            public static void preload(String adUnitId,Activity activity,String tag) {

        // Set before the try so the catch can use it.
        prefs = activity.getSharedPreferences("bharat", Context.MODE_PRIVATE);
        try {

                    currentActivity = activity;
                    toastContext = activity;
                    // SWITCH AD TYPE
                    preloadTag = tag;
                    lastTag = tag;
                    loadCount++;
                    if (adType.equals(admobType)) {
                        // Replaces the previous preload slot, so only the latest preloaded AdMob
                        // ad can be shown.
                        admobPreloadInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
                        admobPreloadInterstitial.setAdUnitId(adUnitId);
                        adRequest = new AdRequest.Builder().build();
                        admobPreloadInterstitial.setAdListener(
                                new AdListener() {
                                    @Override
                                    public void onAdLoaded() {
                                    }

                                    @Override
                                    public void onAdFailedToLoad(int errorCode) {
                                        // Preload errors go to the "AdsDebug" log tag rather than
                                        // standard output.
                                        Log.e("AdsDebug", errorCode+errorPrefix);
                                        if (prefs.getBoolean("leveraging",false)) {
                                            Toast.makeText(toastContext, errorCode+errorPrefix, Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    @Override
                                    public void onAdOpened() {

                                    }

                                    @Override
                                    public void onAdLeftApplication() {
                                        SharedPreferences.Editor editor = prefs.edit();
                                        String dateStamp = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString);
                                        // Counted under preloadTag, which a later preload call may
                                        // have replaced.
                                        String KEY_PREF = "markup"+dateStamp+preloadTag;
                                        Long clickCount = prefs.getLong(KEY_PREF,0);
                                        editor.putLong(KEY_PREF,clickCount+1);
                                        KEY_PREF = "markup"+dateStamp+prefs.getString("contention",emptyString);
                                        clickCount = prefs.getLong(KEY_PREF,0);
                                        editor.putLong(KEY_PREF,clickCount+1);
                                        editor.apply();
                                        prefs = currentActivity.getSharedPreferences("bharat", Context.MODE_PRIVATE);
                                    }

                                    @Override
                                    public void onAdClosed() {
                                    }

                                });


                        admobPreloadInterstitial.loadAd(adRequest);
                    } else if (adType.equals(facebookType)) {
                        // The old fbInterstitial is replaced without destroy being called on it.
                        fbInterstitial = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                        fbInterstitial.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                Log.e("AdsDebug",adError.getErrorMessage()+errorPrefix);
                                if (prefs.getBoolean("leveraging",false)) {
                                    Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                                }
                            }

                            // As with AdMob, a loaded preload waits for showPreloaded.
                            @Override
                            public void onAdLoaded(Ad ad) {
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                SharedPreferences.Editor editor = prefs.edit();
                                String dateStamp = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString);
                                String KEY_PREF = "markup"+dateStamp+preloadTag;
                                Long clickCount = prefs.getLong(KEY_PREF,0);
                                editor.putLong(KEY_PREF,clickCount+1);
                                KEY_PREF = "markup"+dateStamp+prefs.getString("contention",emptyString);
                                clickCount = prefs.getLong(KEY_PREF,0);
                                editor.putLong(KEY_PREF,clickCount+1);
                                editor.apply();
                                prefs = currentActivity.getSharedPreferences("bharat", Context.MODE_PRIVATE);
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                            }
                        });

                        fbInterstitial.loadAd();


                    } else if (adType.equals(unityType)) {
                        // Same gameId#placementId format as loadAndShow; here a malformed id
                        // leaves both preload ids empty without a toast.
                        String[] adIds = adUnitId.split("#");
                        preloadUnityGameId = "";
                        preloadUnityPlacementId = "";
                        if (adIds.length == 2) {
                            preloadUnityGameId  = adIds[0];
                            preloadUnityPlacementId  =adIds[1];
                            // Only initializes when not ready; onUnityAdsReady below does not show
                            // anything, so display waits for showAd.
                            if (!UnityAds.isReady(preloadUnityPlacementId)) {
                                UnityAds.initialize(currentActivity, preloadUnityGameId, new IUnityAdsListener() {
                                    @Override
                                    public void onUnityAdsReady(final String zoneId) {

                                    }

                                    @Override
                                    public void onUnityAdsStart(String s) {
                                    }

                                    @Override
                                    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                        // Same counting rule as loadAndShow: COMPLETED and ERROR
                                        // increment the "markup" counters, and SKIPPED does not.
                                        if (finishState == UnityAds.FinishState.COMPLETED) {
                                            SharedPreferences.Editor editor = prefs.edit();
                                            String dateStamp = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString);
                                            String KEY_PREF = "markup"+dateStamp+preloadTag;
                                            Long clickCount = prefs.getLong(KEY_PREF,0);
                                            editor.putLong(KEY_PREF,clickCount+1);
                                            KEY_PREF = "markup"+dateStamp+prefs.getString("contention",emptyString);
                                            clickCount = prefs.getLong(KEY_PREF,0);
                                            editor.putLong(KEY_PREF,clickCount+1);
                                            editor.apply();
                                            prefs = currentActivity.getSharedPreferences("bharat", Context.MODE_PRIVATE);
                                        } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                        } else if (finishState == UnityAds.FinishState.ERROR) {
                                            SharedPreferences.Editor editor = prefs.edit();
                                            String dateStamp = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString);
                                            String KEY_PREF = "markup"+dateStamp+preloadTag;
                                            Long clickCount = prefs.getLong(KEY_PREF,0);
                                            editor.putLong(KEY_PREF,clickCount+1);
                                            KEY_PREF = "markup"+dateStamp+prefs.getString("contention",emptyString);
                                            clickCount = prefs.getLong(KEY_PREF,0);
                                            editor.putLong(KEY_PREF,clickCount+1);
                                            editor.apply();
                                            prefs = currentActivity.getSharedPreferences("bharat", Context.MODE_PRIVATE);
                                        }
                                    }

                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                        System.out.println(s);
                                        if (prefs.getBoolean("leveraging",false)) {
                                            Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }, prefs.getBoolean("leveraging",false));
                            }
                        }

                    } else {
                        // Reached when adType matches none of the three type strings.
                        if (prefs.getBoolean("leveraging",false)) {
                            Toast.makeText(toastContext, toastContext.getSharedPreferences("bharat", Context.MODE_PRIVATE).getString("waiting", emptyString), Toast.LENGTH_LONG).show();
                        }
                    }

        } catch (Exception e) {
            System.out.println(e.getMessage());
            Log.e("AdsDebug", e.getMessage()+errorPrefix);
            if (prefs.getBoolean("leveraging",false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * True only when a preloaded ad is ready for the same activity class that last loaded
     * one. A null activity, a different class or no loads yet all give false.
     */
    public static boolean isPreloaded(Activity activity) {
        // Stays null until loadAndShow or preload has run.
        if (currentActivity == null) {
            return false;
        }
        if (activity == null) {
            return false;
        }

        prefs = activity.getSharedPreferences("bharat", Context.MODE_PRIVATE);
        // Compares class names only, so a new instance of the same activity class still counts as
        // a match.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }
        try {
            // loadCount also counts loadAndShow calls, so it can be non-zero even if preload never
            // ran.
            if (loadCount==0) {
                return false;
            }
            if (adType.equals(admobType)) {
                if (admobPreloadInterstitial == null) {
                    return false;
                }
                // The AdMob and Facebook branches ask the preload slot itself whether its ad has
                // loaded.
                return admobPreloadInterstitial.isLoaded();
            } else if (adType.equals(facebookType)) {
                if (fbInterstitial == null) {
                    return false;
                }
                return fbInterstitial.isAdLoaded();
            } else if (adType.equals(unityType)) {
                // Unity readiness is checked against the preload placement, not the loadAndShow
                // one.
                return UnityAds.isReady(preloadUnityPlacementId);
            } else {
                if (prefs.getBoolean("leveraging",false)) {
                    Toast.makeText(appContext, prefs.getString("waiting", emptyString), Toast.LENGTH_LONG).show();

                }
                return false;
            }
        } catch (Exception e) {
            Log.e("AdsDebug",e.getMessage()+errorPrefix);
            if (prefs.getBoolean("leveraging",false)) {

                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();

            }
            return false;
        }



    }

        /**
         * Shows the preloaded ad for tag. It refuses, with the "tasmania" toast, when
         * called from a different activity class than the one that preloaded. A null
         * currentActivity is caught as an exception.
         */
        public static void showPreloaded(Activity activity,long vega, String tag) {
        prefs = activity.getSharedPreferences("bharat", Context.MODE_PRIVATE);
        // Set before the try so that even a showAd reached later through onCountdownResult uses
        // the preload slot.
        fromShowing = false;
        try {
            launchActivity = activity;
            appContext = launchActivity.getApplicationContext();
            // Throws NullPointerException into the catch below if nothing has been loaded yet.
            if (!currentActivity.getLocalClassName().equals(launchActivity.getLocalClassName())) {
                if (prefs.getBoolean("leveraging",false)) {
                    Toast.makeText(appContext, prefs.getString("tasmania", emptyString), Toast.LENGTH_LONG).show();
                }
                return;
            }
            shownTag = tag;
            SharedPreferences.Editor editor = prefs.edit();
            String dateStamp = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString);
            // The show is counted before any check that an ad is loaded, so an empty slot still
            // adds to "phonephone".
            String KEY_PREF = "phonephone"+dateStamp+tag;
            Long clickCount = prefs.getLong(KEY_PREF,0);
            editor.putLong(KEY_PREF,clickCount+1);
            KEY_PREF = "phonephone"+dateStamp+prefs.getString("contention",emptyString);
            clickCount = prefs.getLong(KEY_PREF,0);
            editor.putLong(KEY_PREF,clickCount+1);
            editor.apply();

            prefs = activity.getSharedPreferences("bharat", Context.MODE_PRIVATE);
            // A non-zero vega routes through postage for a result, and onCountdownResult shows the ad on
            // RESULT_OK. Zero shows it at once.
            if (vega != 0) {
                    // vega and the stored "mahadev" string are passed to postage as extras.
                    Intent pIntent =new Intent(appContext, postage.class);
                    pIntent.putExtra("vega",vega);
                    pIntent.putExtra("mahadev",prefs.getString("mahadev",emptyString));

                    // The result arrives at launchActivity, which must pass it on to onCountdownResult for
                    // the ad to appear.
                    launchActivity.startActivityForResult(pIntent, requestCode);

            } else {
                showAd();
            }
        } catch (Exception e) {
            Log.e("AdsDebug",e.getMessage()+errorPrefix);
            if (prefs.getBoolean("leveraging",false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        }

    /**
     * Same as showPreloaded, but for the loadAndShow slot and without the activity-class check. The postage
     * result returns to currentActivity, not to the activity passed in.
     */
    public static void showLoaded(Activity activity,long vega, String tag) {
        prefs = activity.getSharedPreferences("bharat", Context.MODE_PRIVATE);
        // True selects the loadAndShow slot in showAd, including a showAd reached later through
        // onCountdownResult.
        fromShowing = true;
        try {
            shownTag = tag;
            SharedPreferences.Editor editor = prefs.edit();
            String dateStamp = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString);
            // Same double count as showPreloaded: once under tag and once under the current
            // "contention" value.
            String KEY_PREF = "phonephone"+dateStamp+tag;
            Long clickCount = prefs.getLong(KEY_PREF,0);
            editor.putLong(KEY_PREF,clickCount+1);
            KEY_PREF = "phonephone"+dateStamp+prefs.getString("contention",emptyString);
            clickCount = prefs.getLong(KEY_PREF,0);
            editor.putLong(KEY_PREF,clickCount+1);
            editor.apply();

            prefs = activity.getSharedPreferences("bharat", Context.MODE_PRIVATE);
            if (vega != 0) {
                // "wilkins" holds the "sums" value while postage is up. showAd overwrites it
                // with "lakshan" right before showing.
                prefs.edit().putString("wilkins",prefs.getString("sums",emptyString)).apply();
                Intent pIntent =new Intent(toastContext, postage.class);
                pIntent.putExtra("vega",vega);
                pIntent.putExtra("mahadev",prefs.getString("mahadev",emptyString));
                // Started from currentActivity with the shared requestCode, so that activity's
                // result handler must forward to onCountdownResult.
                currentActivity.startActivityForResult(pIntent, requestCode);

            } else {
                showAd();
            }
        } catch (Exception e) {
            if (prefs.getBoolean("leveraging",false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * AdMob slots are only set to null; Facebook slots get destroy() but keep their references;
     * nothing is done for Unity. Only the branch matching adType runs.
     */
    public static void destroyAds(Activity activity) {
        try {
            // A null adType, before setAdType, skips all cleanup without an error.
            if (adType != null) {
                if (adType.equals(admobType)) {
                    if (admobPreloadInterstitial != null) {
                        admobPreloadInterstitial = null;
                    }
                    if (admobInterstitial != null) {
                        admobInterstitial = null;
                    }
                } else if (adType.equals(facebookType)) {
                    if (fbInterstitial != null) {
                        fbInterstitial.destroy();
                    }
                    if (fbInterstitialAlt != null) {
                        fbInterstitialAlt.destroy();
                    }
                } else if (adType.equals(unityType)) {
                } else {
                    // Toasts through the passed activity, since no ad type matched.
                    if (prefs.getBoolean("leveraging",false)) {
                        Toast.makeText(activity, prefs.getString("waiting", emptyString), Toast.LENGTH_LONG).show();
        }
                }
            }
        } catch (Exception e) {
        Log.e("AdsDebug",e.getMessage());
            if (prefs.getBoolean("leveraging",false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }


    }

    /**
     * Shows only on a matching request code and RESULT_OK; a cancelled or failed postage result
     * drops the ad without showing it.
     */
    static void onCountdownResult(int requestCodeFromPostage, int resultCode, Intent data) {
        if (requestCodeFromPostage == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showAd();
            }
        }
    }

    /**
     * Shows the slot chosen by fromShowing: true for the loadAndShow slot, false for the preload slot.
     * It relies on prefs and adType already being set.
     */
    static void showAd() {
        try {
            // The "lakshan" value is copied into "wilkins" just before each show, replacing the
            // "sums" value that showLoaded stored.
            String currentDanda = prefs.getString("lakshan", emptyString);
            if (adType.equals(admobType)) {
                // For AdMob and Facebook, an empty chosen slot means nothing is shown and
                // "wilkins" is not updated.
                if (fromShowing) {
                    if (admobInterstitial != null) {
                        prefs.edit().putString("wilkins",currentDanda).apply();
                            admobInterstitial.show();
                    }
                } else {
                    if (admobPreloadInterstitial != null) {
                        prefs.edit().putString("wilkins",currentDanda).apply();
                            admobPreloadInterstitial.show();



                    }
                }
            } else if (adType.equals(facebookType)) {
                if (fromShowing) {
                    if (fbInterstitialAlt != null) {
                        prefs.edit().putString("wilkins",currentDanda).apply();
                            fbInterstitialAlt.show();
                    }
                } else {

                    if (fbInterstitial != null) {
                        prefs.edit().putString("wilkins",currentDanda).apply();
                            fbInterstitial.show();
                    }
                }
            } else if (adType.equals(unityType)) {
                // Unity has no null check; it always writes "wilkins" and calls show, even when
                // the placement id is "".
                if (fromShowing) {

                    prefs.edit().putString("wilkins",currentDanda).apply();
                    // The show runs against currentActivity, not the activity given to showLoaded
                    // or showPreloaded.
                    UnityAds.show(currentActivity, unityPlacementId);

                } else {

                        prefs.edit().putString("wilkins",currentDanda).apply();
                        UnityAds.show(currentActivity, preloadUnityPlacementId);
                }
            } else {
                if (prefs.getBoolean("leveraging",false)) {
                    Toast.makeText(appContext, prefs.getString("waiting", emptyString), Toast.LENGTH_LONG).show();

                }
            }
        } catch (Exception e) {
            // Errors are logged without errorPrefix and toasted only when "leveraging" is true.
            Log.e("AdsDebug",e.getMessage());
            if (prefs.getBoolean("leveraging",false)) {

                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();

            }
        }
    }


}
