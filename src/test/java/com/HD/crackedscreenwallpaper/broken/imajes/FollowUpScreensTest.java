/*
 * Tests the screens reached after theaters: pankaj's texts, buttons and layout, the residual
 * other-apps list, and the postage countdown. Each test launches theaters first so its strings are
 * in the "bharat" preferences, then compares views and started intents against those strings. The
 * "bins" and "arvindaarabinda" counters change pankaj between openings, and "wilkins" records
 * screen state that pankaj checks on resume.
 */
package com.HD.crackedscreenwallpaper.broken.imajes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FollowUpScreensTest extends AppTestSupport {

    /** Sets the selected wallpaper on theaters and opens the pankaj it starts. */
    private static ActivityController<pankaj> openPankajBySetting(theaters screen) {
        // The controller is returned so tests can drive pankaj's pause and resume as well as its
        // views.
        screen.findViewById(R.id.tactical).performClick();
        return Robolectric.buildActivity(pankaj.class, shadowOf(screen).getNextStartedActivity()).setup();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Reads the next intent the screen started; that intent is gone after the first read, so each
     * click is checked once.
     */
    private static String opened(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getDataString();
    }

    @Test
    public void pankajShowsTheMessageAndTheRatingCaseHidesContinueOnceCounted() {
        theaters main = launch().get();
        pankaj first = openPankajBySetting(main).get();
        assertEquals(prefs().getString("receivers", null), text(first, R.id.dolly));
        assertEquals(prefs().getString("rizvan", null), text(first, R.id.pies));
        assertEquals(prefs().getString("lion", null), text(first, R.id.doubles));
        assertEquals(prefs().getString("improve", null), text(first, R.id.apparajito));
        assertEquals(prefs().getString("alter", null), text(first, R.id.soldier));
        // The first opening shows both prabal and continue.
        assertEquals(View.VISIBLE, first.findViewById(R.id.prabal).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.apparajito).getVisibility());

        // The second opening counts once in "bins", hides continue and centres doubles instead of
        // aligning it right.
        pankaj counted = openPankajBySetting(main).get();
        assertEquals(View.GONE, counted.findViewById(R.id.apparajito).getVisibility());
        RelativeLayout.LayoutParams doubles = (RelativeLayout.LayoutParams) counted.findViewById(R.id.doubles).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, doubles.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(0, doubles.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(1, prefs().getLong("bins", 0));

        // A nonzero "arvindaarabinda" swaps soldier's text for "paypal" and hides prabal.
        prefs().edit().putLong("arvindaarabinda", 1).commit();
        pankaj rated = openPankajBySetting(main).get();
        assertEquals(prefs().getString("paypal", null), text(rated, R.id.soldier));
        assertEquals(View.GONE, rated.findViewById(R.id.prabal).getVisibility());
    }

    @Test
    public void doublesOpensTheStorePageOnceThenTheOtherAppsList() {
        pankaj screen = openPankajBySetting(launch().get()).get();
        // The first click opens the store page built from "games" plus the package name and sets
        // "arvindaarabinda" to 1.
        screen.findViewById(R.id.doubles).performClick();
        assertEquals(prefs().getString("games", "") + screen.getPackageName(), opened(screen));
        assertEquals(1, prefs().getLong("arvindaarabinda", 0));

        // The second click opens residual and leaves the counter at 1.
        screen.findViewById(R.id.doubles).performClick();
        assertEquals(residual.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, prefs().getLong("arvindaarabinda", 0));
    }

    @Test
    public void theStorePageOpensInTheStoreAppWhenOneResolves() {
        theaters main = launch().get();
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        // The resolve info needs a package so that the intent can be aimed at the "refinement"
        // package.
        store.activityInfo.packageName = store.activityInfo.applicationInfo.packageName = prefs().getString("refinement", "");
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse(prefs().getString("bloomberg", "") + main.getPackageName())), store);
        pankaj screen = openPankajBySetting(main).get();
        screen.findViewById(R.id.doubles).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(prefs().getString("refinement", ""), intent.getComponent().getPackageName());
        assertEquals(prefs().getString("bloomberg", "") + screen.getPackageName(), intent.getDataString());
    }

    @Test
    public void doublesOpensTheLinkWhenTheConfigColoringAsksForIt() {
        theaters main = launch().get();
        cheaper config = new Gson().fromJson(prefs().getString("concept", ""), cheaper.class);
        // The config's coloring is the uppercased "hampshire" value, so the match must ignore
        // case.
        config.coloring = prefs().getString("hampshire", "").toUpperCase();
        prefs().edit().putString("concept", new Gson().toJson(config)).putLong("arvindaarabinda", 1).commit();
        pankaj screen = openPankajBySetting(main).get();
        screen.findViewById(R.id.doubles).performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(prefs().getString("fork", "") + prefs().getString("purity", ""), link.getDataString());
        // Only the bits of the parsed flags are compared, so extra flags on the intent do not fail
        // the check.
        int flags = Integer.parseInt(prefs().getString("dattatreya", ""));
        assertEquals(flags, link.getFlags() & flags);
        // Opening the link sets "wilkins" to "atkinson".
        assertEquals(prefs().getString("atkinson", null), prefs().getString("wilkins", ""));
    }

    @Test
    public void continueWithNoAdReadyAndSquareCloseThePage() {
        theaters main = launch().get();
        pankaj screen = openPankajBySetting(main).get();
        // With no ad ready, continue simply finishes pankaj.
        screen.findViewById(R.id.apparajito).performClick();
        assertTrue(screen.isFinishing());
        pankaj other = openPankajBySetting(main).get();
        other.findViewById(R.id.square).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void comingBackKeepsPankajOnlyFromAKnownState() {
        ActivityController<pankaj> page = openPankajBySetting(launch().get());
        Interstitials.shownTag = prefs().getString("courtney", "");
        // "hamlet" must come last: it is the one state that finishes the page when shownTag is
        // "courtney".
        for (String state : new String[]{"sums", "lakshan", "thirumal", "hamlet"}) {
            prefs().edit().putString("wilkins", prefs().getString(state, "")).commit();
            page.pause().resume();
            assertEquals(state, state.equals("hamlet"), page.get().isFinishing());
            // After each resume pankaj sets "wilkins" to "thirumal", whatever it held before.
            assertEquals(prefs().getString("thirumal", null), prefs().getString("wilkins", ""));
        }
        page = openPankajBySetting(launch().get());
        // With shownTag set to "adapters", the "lakshan" state also finishes pankaj.
        Interstitials.shownTag = prefs().getString("adapters", "");
        prefs().edit().putString("wilkins", prefs().getString("lakshan", "")).commit();
        page.pause().resume();
        assertTrue(page.get().isFinishing());
    }

    @Test
    public void residualListsEightAppsAndOpensTheOneClicked() {
        launch();
        residual list = Robolectric.buildActivity(residual.class).setup().get();
        int[] titles = {R.id.niche, R.id.ajaatshatru, R.id.ednit, R.id.dryer, R.id.making, R.id.sectional, R.id.andorra, R.id.envelope};
        String[] titleKeys = {"patents", "megapixels", "scientific", "reyes", "ramana", "utensils", "classroom", "campaign"};
        int[] labels = {R.id.powerpc, R.id.cancers, R.id.reputation, R.id.attributed, R.id.pope, R.id.manasyu, R.id.bulldog, R.id.joanna};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(prefs().getString(titleKeys[i], null), text(list, titles[i]));
            assertEquals(prefs().getString("sustain", null), text(list, labels[i]));
        }
        // The package is read when video is clicked, so changing it after setup still changes the
        // link.
        prefs().edit().putString("kaushal", "com.example.changed").commit();
        list.findViewById(R.id.video).performClick();
        assertEquals(prefs().getString("games", "") + "com.example.changed", opened(list));
        list.findViewById(R.id.toss).performClick();
        assertEquals(prefs().getString("games", "") + prefs().getString("bookmarks", ""), opened(list));
        assertFalse(list.isFinishing());
        // Only machines closes the list; the two store links leave it open.
        list.findViewById(R.id.machines).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void postageShowsItsLabelAndReturnsOkAfterTheCountdown() {
        launch();
        Intent countdown = new Intent().putExtra("vega", 3000L).putExtra("mahadev", "Wait");
        postage screen = Robolectric.buildActivity(postage.class, countdown).setup().get();
        assertEquals(prefs().getString("sums", null), prefs().getString("wilkins", ""));
        // The label is the first child of the content view's first child.
        assertEquals("Wait", ((TextView) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getText().toString());
        assertFalse(screen.isFinishing());
        // After 3000 ms postage finishes with RESULT_OK and an extra named by "heated".
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().hasExtra(prefs().getString("heated", "")));

        // Without the vega extra, postage is still open after five minutes.
        postage open = Robolectric.buildActivity(postage.class).setup().get();
        ShadowLooper.idleMainLooper(Duration.ofMinutes(5).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(open.isFinishing());
    }
}
