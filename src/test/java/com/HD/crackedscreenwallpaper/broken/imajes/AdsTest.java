/*
 * Tests how interstitial ads from the cached config's slots reach the screen under each network
 * type key, and what they leave in the "bharat" preferences. Each test launches theaters with
 * chosen slots, drives it, pankaj, residual or postage, and reads back the "shown " log lines of
 * each network tag and the day's counters. Static state and preferences start empty per test, and
 * newProcessAndData repeats that inside loops over NETWORKS, so each pass behaves like a first
 * install. Slot strings hold the type, the unit and six numbers, the last being the countdown in
 * milliseconds.
 */
package com.HD.crackedscreenwallpaper.broken.imajes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Gallery;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTestSupport {
    /** Each network's type key in the settings and the tag its stand-in logs under. */
    private static final String[][] NETWORKS = {{"poster", "AdMob"}, {"globe", "FacebookAds"}, {"wayne", "UnityAds"}};

    /**
     * Keeps log order and drops the six-character "shown " prefix, so "shown unit-jawahar21"
     * yields "unit-jawahar21"; entries with other prefixes, such as "loaded ", are skipped.
     */
    private static List<String> shown(String logTag) {
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(logTag)) {
            if (item.msg.startsWith("shown ")) {
                shown.add(item.msg.substring(6));
            }
        }
        return shown;
    }

    /**
     * Matches what slot() builds: a wayne slot "gamejawahar31#placejawahar31" is logged by its
     * part after '#', "placejawahar31", while other keys log the whole "unit-<id>".
     */
    private static String unit(String typeKey, String slot) {
        return typeKey.equals("wayne") ? "place" + slot : "unit-" + slot;
    }

    /** Today's counter ("phonephone" shows, "markup" clicks, "ishir" calls) for the tag the settings name under tagKey. */
    private static long today(String counter, String tagKey) {
        // The calls counter is keyed by tag alone; the others add today's yyyy-mm-dd with dashes
        // removed, so a missing key reads as 0 rather than failing.
        String date = counter.equals("ishir") ? "" : new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
        return prefs().getLong(counter + date + prefs().getString(tagKey, ""), 0);
    }

    /**
     * Clearing preferences also drops the cached config, so the following launchWithSlots rebuilds
     * it from a first launch.
     */
    private void newProcessAndData() throws Exception {
        freshProcess();
        prefs().edit().clear().commit();
    }

    /**
     * Needs a launch to have cached "concept" first; the field is written by reflection, so field
     * must name a public field of cheaper.
     */
    private static void setSlot(String field, String slot) throws Exception {
        cheaper config = new Gson().fromJson(prefs().getString("concept", ""), cheaper.class);
        cheaper.class.getField(field).set(config, slot);
        prefs().edit().putString("concept", new Gson().toJson(config)).commit();
    }

    /**
     * Robolectric records the intent theaters starts without running it, so the pankaj is built
     * from that recorded intent.
     */
    private static pankaj openPankaj(theaters main) {
        main.findViewById(R.id.tactical).performClick();
        return Robolectric.buildActivity(pankaj.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void launchShowsTheSlot21AdAtOnceOnEachNetwork() throws Exception {
        for (String[] network : NETWORKS) {
            newProcessAndData();
            // Countdown 0 means no postage screen comes first; the ad shows during launch.
            launchWithSlots(0, "jawahar21", network[0]);
            assertEquals(network[1], List.of(unit(network[0], "jawahar21")), shown(network[1]));
            // Only the AdMob pass counts a show under the "corruption" tag and leaves "wilkins"
            // equal to "lakshan".
            assertEquals(network[0].equals("poster") ? 1 : 0, today("phonephone", "corruption"));
            assertEquals(network[0].equals("poster"), prefs().getString("lakshan", "").equals(prefs().getString("wilkins", "")));
        }
        // Preferences are cleared at the start of each pass, so this clicks count reflects only
        // the last, UnityAds, pass.
        assertEquals(1, today("markup", "corruption"));
    }

    @Test
    public void withACountdownTheAdShowsOnlyAfterPostageReturnsOk() throws Exception {
        theaters main = launchWithSlots(2000, "jawahar21", "poster", "jawahar32", "poster").get();
        ShadowActivity.IntentForResult countdown = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(postage.class.getName(), countdown.intent.getComponent().getClassName());
        assertEquals(2000, countdown.intent.getLongExtra("vega", 0));
        assertEquals(prefs().getString("mahadev", null), countdown.intent.getStringExtra("mahadev"));
        assertEquals(prefs().getString("sums", null), prefs().getString("wilkins", ""));
        assertEquals(1, today("phonephone", "corruption"));
        // A cancelled countdown must not show the waiting ad; only RESULT_OK releases it.
        shadowOf(main).receiveResult(countdown.intent, Activity.RESULT_CANCELED, new Intent());
        assertTrue(shown("AdMob").isEmpty());
        shadowOf(main).receiveResult(countdown.intent, Activity.RESULT_OK, new Intent());
        assertEquals(List.of("unit-jawahar21"), shown("AdMob"));

        pankaj page = openPankaj(main);
        ShadowLooper.idleMainLooper();
        // The pankaj continue button with the jawahar32 slot also goes through postage before its
        // ad shows, adding to the log of the same AdMob tag.
        page.findViewById(R.id.apparajito).performClick();
        countdown = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(postage.class.getName(), countdown.intent.getComponent().getClassName());
        shadowOf(page).receiveResult(countdown.intent, Activity.RESULT_OK, new Intent());
        assertEquals(List.of("unit-jawahar21", "unit-jawahar32"), shown("AdMob"));
    }

    @Test
    public void continueShowsTheAdPreloadedByTheSamePageOnEachNetwork() throws Exception {
        for (String[] network : NETWORKS) {
            newProcessAndData();
            theaters main = launchWithSlots(0, "jawahar32", network[0]).get();
            pankaj page = openPankaj(main);
            ShadowLooper.idleMainLooper();
            // The preload belongs to the pankaj that made it, so theaters sees none and
            // showPreloaded on it shows nothing.
            assertFalse(Interstitials.isPreloaded(main));
            Interstitials.showPreloaded(main, 0, prefs().getString("adapters", ""));
            assertTrue(shown(network[1]).isEmpty());

            assertTrue(network[1], Interstitials.isPreloaded(page));
            page.findViewById(R.id.apparajito).performClick();
            assertEquals(List.of(unit(network[0], "jawahar32")), shown(network[1]));
            // Once an ad shows, continue leaves the page open, unlike the no-ad case, which
            // finishes it.
            assertFalse(page.isFinishing());
            assertEquals(1, today("phonephone", "adapters"));
            assertEquals(prefs().getString("lakshan", null), prefs().getString("wilkins", ""));
        }
    }

    /**
     * A UnityAds slot shows again on each opening of pankaj instead of being used up.
     */
    @Test
    public void aUnityAdShowsOnEveryOpeningOfPankajAndWhenItsPreloadIsCheckedWhileTheAdWaits() throws Exception {
        theaters main = launchWithSlots(0, "jawahar31", "wayne", "jawahar32", "wayne").get();
        openPankaj(main);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("placejawahar31"), shown("UnityAds"));
        pankaj page = openPankaj(main);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("placejawahar31", "placejawahar31"), shown("UnityAds"));

        // The game#place id is logged by its place part, and only after isPreloaded is called and
        // the looper runs.
        Interstitials.loadAndShow("gameLater#placeLater", page, 0L, prefs().getString("corruption", ""));
        Interstitials.isPreloaded(page);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("placejawahar31", "placejawahar31", "placeLater"), shown("UnityAds"));
    }

    @Test
    public void dailyCapsAndTheScheduleGateTheAdsOfTheOtherAppsList() throws Exception {
        launch();
        // Same layout as slot() but with numbers 2;5;2;3;1000;0, which gate the other-apps list
        // ads below.
        setSlot("jawahar41", prefs().getString("poster", "") + ";unit-41;2;5;2;3;1000;0");
        for (int open = 1; open <= 9; open++) {
            Robolectric.buildActivity(residual.class).setup();
            // Expected counts: none on opens 1 and 2, one ad by open 3 through 5, two from open 6
            // to 9.
            assertEquals("open " + open, open >= 6 ? 2 : open >= 3 ? 1 : 0, shown("AdMob").size());
        }
        // Nine openings leave the calls counter at 6.
        assertEquals(6, today("ishir", "maharth"));

        // Zeroing today's shows, setting calls to 5 and "ekadant" to 1000 still lets no further ad
        // through: the count stays 2.
        prefs().edit().putLong("phonephone" + new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "")
                + prefs().getString("maharth", ""), 0).putLong("ishir" + prefs().getString("maharth", ""), 5)
                .putLong("ekadant" + prefs().getString("maharth", ""), 1000).commit();
        Robolectric.buildActivity(residual.class).setup();
        assertEquals(2, shown("AdMob").size());

        // Switching the slot to UnityAds with "ekadant" at 0: two openings show p41 once and count
        // one click under "maharth".
        setSlot("jawahar41", prefs().getString("wayne", "") + ";g#p41;5;1;0;1;1000;0");
        prefs().edit().putLong("ekadant" + prefs().getString("maharth", ""), 0).commit();
        Robolectric.buildActivity(residual.class).setup();
        ShadowLooper.idleMainLooper();
        Robolectric.buildActivity(residual.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("p41"), shown("UnityAds"));
        assertEquals(1, today("markup", "maharth"));
    }

    @Test
    public void theGalleryShowsThePreloadedAdAfterItsRenderCountsAndResumePreloadsTheNext() throws Exception {
        ActivityController<theaters> launched = launchWithSlots(0, "jawahar22", "poster");
        theaters main = launched.get();
        cheaper config = new Gson().fromJson(prefs().getString("concept", ""), cheaper.class);
        Gallery gallery = main.findViewById(R.id.recover);
        ShadowLooper.idleMainLooper();
        // Resetting the count makes renders start from zero; the ad appears only on render
        // argentine + 6, e.g. the 10th when argentine is 4.
        main.viewCount = 0;
        for (int render = 1; render <= config.argentine + 6; render++) {
            assertEquals(0, shown("AdMob").size());
            gallery.getAdapter().getView(0, null, gallery);
        }
        assertEquals(List.of("unit-jawahar22"), shown("AdMob"));
        // Showing the ad consumes the preload.
        assertFalse(Interstitials.isPreloaded(main));

        // The first resume preloads again; the second does not, so "loaded " appears twice in all,
        // the launch's load and this one.
        launched.pause().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(Interstitials.isPreloaded(main));
        launched.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(2, ShadowLog.getLogsForTag("AdMob").stream().filter(item -> item.msg.startsWith("loaded ")).count());
        // The second ad needs drilling + 1 further renders, and no more than that.
        for (int render = 1; render <= config.drilling + 1; render++) {
            assertEquals(1, shown("AdMob").size());
            gallery.getAdapter().getView(0, null, gallery);
        }
        assertEquals(2, shown("AdMob").size());
    }

    @Test
    public void destroyingTheMainScreenDropsOrDestroysThePreloadedAd() throws Exception {
        // Only the first two networks are checked here.
        for (String[] network : new String[][]{NETWORKS[0], NETWORKS[1]}) {
            newProcessAndData();
            ActivityController<theaters> launched = launchWithSlots(0, "jawahar22", network[0]);
            ShadowLooper.idleMainLooper();
            assertTrue(Interstitials.isPreloaded(launched.get()));
            // Destroying theaters must leave it holding no preloaded ad.
            launched.pause().stop().destroy();
            assertFalse(network[1], Interstitials.isPreloaded(launched.get()));
        }
    }

    @Test
    public void anUnknownAdTypeOnlyToastsWaitingWhileDebugging() throws Exception {
        theaters main = launch().get();
        // An unknown type "other" maps to no network.
        setSlot("jawahar32", "other;unit-32;5;5;0;1;1000;0");
        // With "leveraging" true, opening pankaj toasts the "waiting" text; set false, the same
        // slot shows no toast and no ad on any tag.
        prefs().edit().putBoolean("leveraging", true).commit();
        openPankaj(main);
        ShadowLooper.idleMainLooper();
        assertEquals(prefs().getString("waiting", null), ShadowToast.getTextOfLatestToast());
        prefs().edit().putBoolean("leveraging", false).commit();
        ShadowToast.reset();
        openPankaj(main);
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(shown("AdMob").isEmpty() && shown("FacebookAds").isEmpty() && shown("UnityAds").isEmpty());
    }
}
