/*
 * Checks what each launch does with the settings store and the config: the counters and draws it
 * writes, the config it caches on first launch, and how it settles that cache against the remote
 * copy held in the in-process FirebaseDatabase tree. Each test drives launches through launch and
 * reads the outcome back through prefs, where every key and most expected values are themselves
 * looked up by name. perpetual gives the version number that the cache, the pipes entry and the
 * remote copy are compared against. Remote reads go through readRemote, whose answer only arrives
 * once the main looper is idled.
 */
package com.HD.crackedscreenwallpaper.broken.imajes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchConfigTest extends AppTestSupport {

    /**
     * Parses the buddies entry as a long; an absent entry parses the empty default and throws
     * NumberFormatException, so callers need a launch first.
     */
    private static long perpetual() {
        return Long.parseLong(prefs().getString("buddies", ""));
    }

    /**
     * Gson returns null for the empty default, so before a first launch this gives null.
     */
    private static cheaper cached() {
        return new Gson().fromJson(prefs().getString("concept", ""), cheaper.class);
    }

    private static DatabaseReference remote() {
        // The path is the secondary and entities entries joined with no separator; the database
        // splits it on slashes and drops empty parts.
        return FirebaseDatabase.getInstance().getReference(prefs().getString("secondary", "") + prefs().getString("entities", ""));
    }

    private static rhino readRemote() {
        // One-slot array because the anonymous listener can only write through a final reference;
        // null afterwards means nothing was stored at the path.
        final rhino[] read = new rhino[1];
        remote().addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                read[0] = dataSnapshot.getValue(rhino.class);
            }

            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // The answer is posted to the main looper, so without this idle read[0] would still be
        // null.
        ShadowLooper.idleMainLooper();
        return read[0];
    }

    /** After a first launch, caches a config whose excalibur turns the debug toasts on, at perpetual + above. */
    private static void cacheDebugConfigAbovePerpetual(long above) {
        // A full first lifecycle, so the default config is cached and pipes set before it is
        // edited.
        launch().pause().stop().destroy();
        cheaper config = cached();
        config.excalibur = prefs().getString("sexually", "");
        // commit, not apply, so the next launch sees these values at once; with above 0 the cache
        // sits at perpetual, with 1 it is one version newer.
        prefs().edit().putString("concept", new Gson().toJson(config)).putLong("pipes", perpetual() + above).commit();
    }

    @Test
    public void eachLaunchLoadsTheSettingsAndResetsItsCounters() {
        launch();
        // parseLong throws on any entry that is missing or not a number, which is the check here.
        for (String number : new String[]{"reporters", "buddies", "innovative", "camino", "glass", "sensory", "divyanga", "boasts"}) {
            Long.parseLong(prefs().getString(number, ""));
        }
        // Counters set to 3 and faith cleared, so the second launch has something to reset.
        prefs().edit().putLong("cheers", 3).putLong("sonoma", 3).putLong("bins", 3).putBoolean("faith", false).commit();
        launch();
        // Two launches in this test, so the launch count reads 2.
        assertEquals(2, prefs().getLong("myriad", 0));
        // A missing key would add its default of minus one and one counter left at 3 would add 3,
        // so a sum of 0 needs all three stored as 0.
        assertEquals(0, prefs().getLong("cheers", -1) + prefs().getLong("sonoma", -1) + prefs().getLong("bins", -1));
        for (String tag : new String[]{"mike", "valium", "corruption", "abby", "courtney", "adapters", "maharth", "officials"}) {
            // Each tag names a draw key, and every draw must land in 1 through perpetual.
            long draw = prefs().getLong("ekadant" + prefs().getString(tag, ""), 0);
            assertTrue(draw >= 1 && draw <= perpetual());
        }
        assertTrue(prefs().getBoolean("faith", false));
        // Default true, so an absent entry also fails: leveraging must be written as false.
        assertFalse(prefs().getBoolean("leveraging", true));
        // Null default on the left, so an absent saatvik cannot match the empty default on the
        // right.
        assertEquals(prefs().getString("saatvik", null), prefs().getString("mahadev", ""));
        assertEquals(prefs().getString("expression", null), prefs().getString("wilkins", ""));
    }

    @Test
    public void theFirstLaunchCachesTheDefaultConfigAtVersionPerpetual() {
        launch();
        cheaper config = cached();
        assertEquals(perpetual(), prefs().getLong("pipes", 0));
        assertEquals(Long.parseLong(prefs().getString("glass", "")), config.applause);
        assertEquals(Long.parseLong(prefs().getString("sensory", "")), config.argentine);
        assertEquals(Long.parseLong(prefs().getString("divyanga", "")), config.drilling);
        assertEquals(Long.parseLong(prefs().getString("boasts", "")), config.chaitanya);
        assertEquals(prefs().getString("amen", null), config.lillian);
        assertEquals(prefs().getString("displayed", null), config.coloring);
        assertEquals(prefs().getString("purity", null), config.ornament);
        assertEquals(prefs().getString("lecture", null), config.excalibur);
        // Concatenation gives the empty string only if all five are empty strings; a null one
        // would add the text null.
        assertEquals("", config.jawahar21 + config.jawahar22 + config.jawahar31 + config.jawahar32 + config.jawahar41);
    }

    @Test
    @Config(shadows = PlayServicesPresent.class)
    public void withNothingRemoteTheDefaultIsUploadedAndTheCacheApplied() {
        cacheDebugConfigAbovePerpetual(0);
        // Removes whatever the remote path holds, so the launch finds nothing there.
        remote().setValue(null);
        launch();
        rhino uploaded = readRemote();
        // The uploaded copy is the default config, with lecture's excalibur rather than the cached
        // debug value, at version perpetual, while the cached debug config still leaves leveraging
        // true.
        assertEquals(perpetual(), uploaded.spreading);
        assertEquals(prefs().getString("lecture", null), uploaded.ride.excalibur);
        assertEquals(Long.parseLong(prefs().getString("glass", "")), uploaded.ride.applause);
        assertTrue(prefs().getBoolean("leveraging", false));
    }

    @Test
    @Config(shadows = PlayServicesPresent.class)
    public void theSameVersionOr999KeepTheCacheAndAnyOtherIsFetched() {
        cacheDebugConfigAbovePerpetual(1);
        rhino published = new rhino();
        published.ride = new cheaper();
        published.ride.excalibur = "published";
        // The cache sits at perpetual + 1, so the first pass publishes the same version and the
        // second 999; in both the published excalibur must not reach the cache.
        for (long version : new long[]{perpetual() + 1, 999}) {
            published.spreading = version;
            remote().setValue(published);
            launch();
            assertEquals(prefs().getString("sexually", null), cached().excalibur);
            assertTrue(prefs().getBoolean("leveraging", false));
        }

        // Any other version, here perpetual + 2, is fetched: applause 7 and the version reach the
        // cache, and excalibur stays the debug value, so leveraging stays true.
        published.spreading = perpetual() + 2;
        published.ride.excalibur = prefs().getString("sexually", "");
        published.ride.applause = 7;
        remote().setValue(published);
        launch();
        assertEquals(7, cached().applause);
        assertEquals(perpetual() + 2, prefs().getLong("pipes", 0));
        assertTrue(prefs().getBoolean("leveraging", false));
    }

    @Test
    public void withoutNetworkOrPlayServicesOnlyACacheAtVersionPerpetualOrLaterIsApplied() {
        // No PlayServicesPresent shadow here; a cache at perpetual is applied, and still is after
        // the active network is removed.
        cacheDebugConfigAbovePerpetual(0);
        launch();
        assertTrue(prefs().getBoolean("leveraging", false));

        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        launch();
        assertTrue(prefs().getBoolean("leveraging", false));
        // One version below perpetual: the cache is no longer applied, leveraging falls to false
        // and no load-and-show tag is set.
        prefs().edit().putLong("pipes", perpetual() - 1).commit();
        launch();
        assertFalse(prefs().getBoolean("leveraging", true));
        assertNull(Interstitials.loadAndShowTag);
    }

    @Test
    public void applyLimitsClearsFaithWhenTheDrawExceedsApplauseAndDebugSkipsTheSlots() throws Exception {
        // The load-and-show tag comes out as corruption's value, the preload tag as abby's, and
        // faith stays true.
        launchWithSlots(0, "jawahar21", "poster", "jawahar22", "poster");
        assertEquals(prefs().getString("corruption", null), Interstitials.loadAndShowTag);
        assertEquals(prefs().getString("abby", null), Interstitials.preloadTag);
        assertTrue(prefs().getBoolean("faith", false));

        freshProcess();
        // The cache written by the first phase is read back after freshProcess and edited for the
        // next launch.
        cheaper config = cached();
        // Draws are at least 1, so with applause 0 every draw exceeds it: faith is cleared and no
        // load-and-show tag is set.
        config.applause = 0;
        prefs().edit().putString("concept", new Gson().toJson(config)).commit();
        launch();
        assertFalse(prefs().getBoolean("faith", true));
        assertNull(Interstitials.loadAndShowTag);

        freshProcess();
        // Draws are at most perpetual, so applause perpetual is never exceeded and faith stays
        // true; the debug excalibur then leaves both tags null.
        config.applause = perpetual();
        config.excalibur = prefs().getString("sexually", "");
        prefs().edit().putString("concept", new Gson().toJson(config)).commit();
        launch();
        assertTrue(prefs().getBoolean("faith", false));
        assertTrue(prefs().getBoolean("leveraging", false));
        assertNull(Interstitials.loadAndShowTag);
        assertNull(Interstitials.preloadTag);
    }
}
