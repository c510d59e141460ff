/*
 * Loads strings, counters and a JSON config from the "bharat" preferences, then lays out two
 * choice buttons and a close button. Stored counters decide which message to show, whether the
 * rating bar appears, and whether an interstitial is loaded and shown now or preloaded for later.
 * The "wilkins" key is shared state across screens: each screen writes its own value there, and
 * onResume compares the stored value with known values to decide whether to stay open or finish.
 * OpenListener opens a store page, opens a link or starts residual. ContinueListener shows the
 * preload or finishes. Activity results go to Interstitials.onCountdownResult.
 */
package com.HD.crackedscreenwallpaper.broken.imajes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class pankaj extends Activity {
    SharedPreferences prefs;
    private InterstitialAd interstitialAd;

    /**
     * onCreate resets this to 0 and onResume adds 1 on each call. A value of 1 therefore means the
     * first display, and anything higher means the user returned to this screen.
     */
    long counter;
    /**
     * Mirrors the "bins" preference. onCreate raises both together, and OpenListener takes the
     * store path only while this is below 5.
     */
    long binsCount;
    Button doublesButton;
    Button improveButton;

    /**
     * These are loaded once in onCreate from the long keys of the same names ("arvindaarabinda"
     * for arvindaCount). Their sums drive the message choice, the rating layout and OpenListener's
     * link branch.
     */
    long cheersCount;
    long smithCount;
    long sonomaCount;
    long muradCount;
    long myriadCount;
    long arvindaCount;

    /**
     * onCreate assigns a fresh cheaper here. The listeners and the ad checks read their own copies
     * parsed from "concept" instead.
     */
    cheaper defaults;
    SharedPreferences.Editor editor;

    /**
     * Parsed in onCreate and added as intent flags on the link intent that OpenListener starts.
     */
    int flagValue;
    /**
     * Each of these is read from a "bharat" key in onCreate. homeState comes from "thirumal" and
     * is the value this screen writes into "wilkins". The *Package fields are passed as tags to
     * the Interstitials count and load calls.
     */
    String homeState,
            expectedId,
            lakshanValue,
            hampshireValue, todaysValue,
            defaultCount,
            faucetsValue,
            sumsValue,
            returnState,
            validValue,
            twinValue,
            pictureValue,
            installedPackage,
            secondaryPackage,
            primaryPackage,
            targetPackage, marketUrl, webUrl, linkPrefix, blank, marginValue, learnersValue, cattleValue, edinburghValue;

    /**
     * The order of steps matters here: preferences are read first, then the layout is set, the
     * views are found, and finally the Interstitials calls run.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        counter = 0;
        defaults = new cheaper();
        prefs = getSharedPreferences("bharat", MODE_PRIVATE);

        homeState = prefs.getString("thirumal", "");
        installedPackage = prefs.getString("courtney", "");
        secondaryPackage = prefs.getString("adapters", "");
        sumsValue = prefs.getString("sums", "");
        lakshanValue = prefs.getString("lakshan", "");
        returnState = prefs.getString("atkinson", "");
        primaryPackage = prefs.getString("contention", "");
        todaysValue = prefs.getString("todays", "");
        hampshireValue = prefs.getString("hampshire", "");
        targetPackage = prefs.getString("refinement", "");
        blank = "";
        edinburghValue = prefs.getString("edinburgh",  blank);
        validValue = prefs.getString("valued", blank);
        marginValue = prefs.getString("margin", blank);
        learnersValue = prefs.getString("learners", blank);
        cattleValue = prefs.getString("cattle", blank);
        twinValue = prefs.getString("twin", blank);
        faucetsValue = prefs.getString("faucets", blank);
        marketUrl = prefs.getString("bloomberg", blank);
        webUrl = prefs.getString("games", blank);
        linkPrefix = prefs.getString("fork", blank);
        pictureValue = prefs.getString("pictured", blank);
        defaultCount = prefs.getString("camino", blank);
        expectedId = prefs.getString("vishesh", blank);
        // "dattatreya" falls back to the text already read from "camino", so the flag can come
        // from either key. Integer.parseInt needs that text to be a decimal int.
        String flagString = prefs.getString("dattatreya", defaultCount);

        flagValue = Integer.parseInt(flagString);




        // Writing homeState to "wilkins" marks this screen as the current one. If nothing else
        // overwrites the key before onResume runs again, the homeState comparison there keeps the
        // screen open.
        SharedPreferences.Editor temp_editor = getSharedPreferences("bharat", MODE_PRIVATE).edit();
        temp_editor.putString("wilkins",homeState );
        temp_editor.apply();

        String b = prefs.getString("concept", "");
        // Only the jawahar31 slot is used from this parse by the first ad check. Later code reads
        // jawahar32 from whichever parse is current.
        cheaper config = new Gson().fromJson(b, cheaper.class);




        // These values are snapshots for this call. Later increments of "bins" re-read the
        // preference instead of relying on them.
        cheersCount = prefs.getLong("cheers",0);
        sonomaCount = prefs.getLong("sonoma",0);
        smithCount = prefs.getLong("smith",0);
        muradCount = prefs.getLong("murad",0);

        myriadCount = prefs.getLong("myriad",0);
        arvindaCount = prefs.getLong("arvindaarabinda",0);
        binsCount = prefs.getLong("bins",0);



        // The layout must be set before any findViewById call below, or those calls find no views.
        setContentView(R.layout.guitars);

        doublesButton = (Button) findViewById(R.id.doubles);
        // Both button labels come from preferences ("lion" and "improve"), not from the layout.
        doublesButton.setText(prefs.getString("lion", ""));
        improveButton = (Button) findViewById(R.id.apparajito);

        improveButton.setText(prefs.getString("improve", ""));
        doublesButton.setOnClickListener(new OpenListener(this));
        improveButton.setOnClickListener(new ContinueListener(this));

        Button squareButton = (Button) findViewById(R.id.square);
        RatingBar ratingBar = (RatingBar) findViewById(R.id.prabal);
        // The rating bar starts hidden, and only the "alter" branch below makes it visible.
        ratingBar.setVisibility(View.GONE);


        squareButton.setOnClickListener(new CloseListener(this));




        // A null field is replaced by "", so AdSlot always gets a string.
        if (config.jawahar31==null) {config.jawahar31 = "";}
        // init runs before every other Interstitials call in this method.
        Interstitials.init(pankaj.this);
        // The AdSlot supplies showCap, clickCap, initialDelay, loadModulo, maxLoads, type,
        // adUnitId and countdownMillis to the checks and calls that follow.
        AdSlot tempParams = new AdSlot(config.jawahar31);


        // All five conditions must hold, including "arvindaarabinda" still below 1 and "faith"
        // set. Because && short-circuits, isLoadDue runs only when the first four pass.
        boolean isInterstitial = false;
        if(Interstitials.showsToday(this, installedPackage)<tempParams.showCap && Interstitials.clicksToday(this, installedPackage)<tempParams.clickCap && prefs.getLong("arvindaarabinda",0)<1 && prefs.getBoolean("faith", false) && Interstitials.isLoadDue(this, installedPackage, tempParams.initialDelay, tempParams.loadModulo, tempParams.maxLoads)){
            isInterstitial = true;
        }

        // The "paypal" text wins if any one of four things holds: primaryPackage was shown today,
        // an interstitial is due, the store page was opened, or bins is over 4. For example,
        // binsCount 5 alone selects "paypal" and leaves the rating bar hidden.
        if (Interstitials.showsToday(pankaj.this, primaryPackage) != 0 || isInterstitial || arvindaCount >=1 || binsCount >4) {
            ((TextView)findViewById(R.id.soldier)).setText(prefs.getString("paypal", ""));
        }else {

            ((TextView) findViewById(R.id.soldier)).setText(prefs.getString("alter", ""));
            ratingBar.setVisibility(View.VISIBLE);

            // The JSON is parsed again, so the config used below comes from this parse when this
            // branch runs. The AdSlot built here is not kept.
            b = prefs.getString("concept", "");
            config = new Gson().fromJson(b, cheaper.class);
            if (config.jawahar32==null) {config.jawahar32 = "";}
            new AdSlot(config.jawahar32);
            // && binds tighter than ||, so this reads as (gate && cheers+sonoma > chaitanya &&
            // lillian matches) || (smith+murad > 15 && cheers+sonoma > 1). For example,
            // smith+murad = 16 with cheers+sonoma = 2 passes no matter what "faith" or lillian
            // hold.
            if((!prefs.getBoolean("faith",false) || Interstitials.showsToday(pankaj.this, primaryPackage)==0) && (cheersCount+ sonomaCount)> config.chaitanya && config.lillian.equals(expectedId) || (smithCount + muradCount)> 15 && (cheersCount+sonomaCount)>1) {
                Button butt;

                ((Button) findViewById(R.id.apparajito)).setVisibility(View.GONE);

                butt = (Button) findViewById(R.id.doubles);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) butt.getLayoutParams();
                // Passing 0 removes the ALIGN_PARENT_RIGHT rule, and CENTER_IN_PARENT then puts
                // the remaining button in the middle. setLayoutParams applies the change.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                butt.setLayoutParams(layoutParams);

                editor = prefs.edit();
                // The stored value is incremented rather than the field; binsCount is then brought
                // in line just below. At 5 counted showings, OpenListener skips the store path.
                editor.putLong("bins", prefs.getLong("bins",0)+1);
                editor.apply();
                // This reloads the same "bharat" file, so later reads see the incremented "bins".
                prefs = getSharedPreferences("bharat", MODE_PRIVATE);
                binsCount = binsCount+1;
            }

        }
        ((TextView)findViewById(R.id.dolly)).setText(prefs.getString("receivers",""));
        ((TextView)findViewById(R.id.pies)).setText(prefs.getString("vijendravijanyendra",""));


        // Runs only when every gate above passed.
        if(isInterstitial){
            // setAdType is called before each load or preload call in this file.
            Interstitials.setAdType(tempParams.type);
            Interstitials.loadAndShow(tempParams.adUnitId, this, tempParams.countdownMillis, installedPackage);
        }



        // jawahar32 is guarded again here because this line also runs when the else branch above
        // did not reparse the config.
        if (config.jawahar32==null) {config.jawahar32 = "";}
        AdSlot tempParams2 = new AdSlot(config.jawahar32);
        // This preload uses the first four gates of the earlier check but not isLoadDue.
        // ContinueListener and onResume rely on whatever it leaves preloaded.
        if(Interstitials.showsToday(this, secondaryPackage)<tempParams2.showCap && Interstitials.clicksToday(this, secondaryPackage)<tempParams2.clickCap && prefs.getLong("arvindaarabinda",0)<1 && prefs.getBoolean("faith", false)){
            Interstitials.setAdType(tempParams2.type);
            Interstitials.preload(tempParams2.adUnitId, this, secondaryPackage);
        }




    }

/**
 * onDestroy resets "wilkins" to this screen's value before the activity is torn down.
 */
protected void onDestroy() {
    SharedPreferences.Editor editor = getSharedPreferences("bharat", MODE_PRIVATE).edit();
    editor.putString("wilkins",homeState );
    editor.apply();



    super.onDestroy();
}

protected void onResume() {

    counter = counter + 1;
    super.onResume();


    // Only on a return to this screen: stay open if the stored state is a known one, otherwise finish.
    if(counter>1){

        boolean isInterstitial = false;

        if(counter>1){
            // postage writes the "sums" value into "wilkins", so returning from that screen
            // matches here and keeps this one open.
            if(getSharedPreferences("bharat", MODE_PRIVATE).getString("wilkins", "").equals(sumsValue)) {
                isInterstitial = true;
            }else if (getSharedPreferences("bharat", MODE_PRIVATE).getString("wilkins", "").equals(lakshanValue)){
                // A "lakshan" match keeps the screen only when Interstitials.shownTag equals
                // installedPackage.
                if (Interstitials.shownTag.equals(installedPackage)){
                    isInterstitial = true;
                }else{
                    isInterstitial = false;

                }


            }else if (getSharedPreferences("bharat", MODE_PRIVATE).getString("wilkins", "").equals(homeState)){
                isInterstitial = true;
            }else {
                isInterstitial = false;
            }

        }






        if(isInterstitial){
            // The config is reparsed on every qualifying resume, so the current "concept" value
            // applies.
            cheaper config = new Gson().fromJson(prefs.getString("concept", ""), cheaper.class);
            if (config.jawahar32==null) {config.jawahar32 = "";}
            AdSlot tempParams = new AdSlot(config.jawahar32);

            if(Interstitials.showsToday(this, secondaryPackage)<tempParams.showCap && Interstitials.clicksToday(this, secondaryPackage)<tempParams.clickCap && prefs.getLong("arvindaarabinda",0)<1 && prefs.getBoolean("faith", false)){
                if (Interstitials.isPreloaded(pankaj.this)) {


                    // When isPreloaded is true, nothing is shown if secondaryPackage equals
                    // Interstitials.preloadTag.
                    if (!Interstitials.preloadTag.equals(secondaryPackage)) {
                        // The preload is destroyed before preloading again under the
                        // secondaryPackage tag.
                        Interstitials.destroyAds(pankaj.this);
                        Interstitials.setAdType(tempParams.type);
                        Interstitials.preload(tempParams.adUnitId, this, secondaryPackage);

                    }


                } else {
                    // When nothing is preloaded, a new preload starts whenever the gates pass.
                    Interstitials.setAdType(tempParams.type);
                    Interstitials.preload(tempParams.adUnitId, this, secondaryPackage);

                }



            }
        }

        // Both branches reset "wilkins" to homeState, so the next resume compares against it again
        // unless another screen writes first.
        if (!isInterstitial) {
            SharedPreferences.Editor editor = getSharedPreferences("bharat", MODE_PRIVATE).edit();
            editor.putString("wilkins", homeState);
            editor.apply();
            finish();
        }
        else
        {
            SharedPreferences.Editor editor = getSharedPreferences("bharat", MODE_PRIVATE).edit();
            editor.putString("wilkins", homeState);
            editor.apply();

        }






    }



}


@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Every result is handed unchanged to Interstitials.onCountdownResult, with no handling in
        // this activity.
        Interstitials.onCountdownResult(requestCode, resultCode, data);

}







    /**
     * Continues through showPreloaded only when the same gates as onCreate pass and isPreloaded is
     * true. Every other case closes the screen.
     */
    class ContinueListener implements View.OnClickListener {

        /**
         * Holds the outer activity. The listener still reads prefs and the *Package fields
         * directly from the enclosing instance.
         */
        final pankaj activity;

        ContinueListener(pankaj activity) {
            this.activity = activity;
         }

        @Override
        public void onClick(View view) {
            // "concept" is parsed on each click, so a changed stored config takes effect without
            // recreating the screen.
            cheaper defaults = new Gson().fromJson(prefs.getString("concept", ""), cheaper.class);
            if (defaults.jawahar32==null) {defaults.jawahar32 = "";}
            AdSlot tempParams = new AdSlot(defaults.jawahar32);

            // Unlike the preload gate in onCreate, this check also requires isLoadDue for
            // secondaryPackage.
            if(Interstitials.showsToday(activity, secondaryPackage)<tempParams.showCap && Interstitials.clicksToday(activity, secondaryPackage)<tempParams.clickCap && prefs.getLong("arvindaarabinda",0)<1 && prefs.getBoolean("faith", false) && Interstitials.isLoadDue(activity, secondaryPackage, tempParams.initialDelay, tempParams.loadModulo, tempParams.maxLoads)){
                if (Interstitials.isPreloaded(activity)) {
                    Interstitials.showPreloaded(activity, tempParams.countdownMillis, secondaryPackage);
                }else {
                    activity.finish();
                }
            }else {
                activity.finish();
            }


        }
    }
/**
 * Wired to the square button, and closes the screen on every click.
 */
class CloseListener implements View.OnClickListener {
    final pankaj activity;
    CloseListener(pankaj activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
    class OpenListener implements View.OnClickListener {
        /**
         * This field initializer runs when onCreate builds the listener, so "concept" is read once
         * at that point rather than on each click.
         */
        cheaper defaults = new Gson().fromJson(prefs.getString("concept", ""), cheaper.class);

        final pankaj activity;

        OpenListener(pankaj activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {




           // The store path needs three things: no primaryPackage showing today, a store-open
           // count below 1, and fewer than 5 bins. For example, once arvindaCount reaches 1, later
           // clicks fall through to the branches below.
           if(Interstitials.showsToday(activity, primaryPackage) == 0 && activity.arvindaCount<1 && activity.binsCount<5){
               try{
                   openStorePage(activity, activity.getPackageName());
                   // The count is persisted only when openStorePage returns without
                   // ActivityNotFoundException.
                   editor = prefs.edit();
                   editor.putLong("arvindaarabinda",prefs.getLong("arvindaarabinda",0)+1);
                   editor.apply();
                   // The file is reloaded so that later reads through prefs see the new count.
                   prefs = getSharedPreferences("bharat", MODE_PRIVATE);
                   activity.arvindaCount = activity.arvindaCount+1;

               }catch (ActivityNotFoundException e){
                   activity.finish();
               }

           }else if(((activity.cheersCount+ activity.sonomaCount) % 2 == 0 &&  defaults.coloring.toLowerCase().equals(todaysValue)) || defaults.coloring.toLowerCase().equals(hampshireValue)){
               // The URI is linkPrefix followed directly by the "purity" value.
               Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkPrefix+activity.prefs.getString("purity","")));
               intent.addFlags(flagValue);

               try {
                   SharedPreferences.Editor temp_editor = getSharedPreferences("bharat", MODE_PRIVATE).edit();
                   // returnState is stored before the link starts, so onResume sees it on return.
                   // It is still stored if the start throws.
                   temp_editor.putString("wilkins",returnState );
                   temp_editor.apply();


                   activity.startActivity(intent);
               } catch (ActivityNotFoundException e){
                   activity.finish();
               }

           }else {
               // Any other case opens the residual screen.
               Intent in = new Intent(activity, residual.class);
               activity.startActivity(in);


           }







        }
    }
    /**
     * Builds the view intent from marketUrl+appName and scans the activities that resolve it. The
     * first activity whose package equals targetPackage is started explicitly with task flags, and
     * the loop stops there. If none matches, including when the list is empty, webUrl+appName is
     * started as a plain view intent. Either start can throw ActivityNotFoundException, which
     * OpenListener catches.
     */
    public void openStorePage(Context context,String appName){
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl+ appName));
        boolean marketFound = false;
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> otherApps = pm.queryIntentActivities(i, 0);
        for (ResolveInfo otherApp: otherApps) {
            String otherAppName = otherApp.activityInfo.applicationInfo.packageName;
            if (otherAppName.equals(targetPackage)) {
                marketFound = true;
                ActivityInfo otherActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherActivity.applicationInfo.packageName,
                        otherActivity.name
                );
                // These flags are added only on the matching path, just before setComponent makes
                // the intent explicit.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.setComponent(componentName);
                context.startActivity(i);
                break;
            }
        }
        if (!marketFound) {
            Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl+ appName));
            context.startActivity(browser);
        }




    }


}
