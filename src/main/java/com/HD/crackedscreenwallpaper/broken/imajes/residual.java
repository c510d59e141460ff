/*
 * Shows eight entries. Each has a title from its own preference, a "sustain" label and an image
 * that opens a store page for the package name stored under its own key. On creation it writes the
 * "hamlet" value into "wilkins" and reads the URL parts and targetPackage. It may also load and
 * show an interstitial for mainPackage under the same gates pankaj uses. The machines button and
 * exits both close the screen. Results are forwarded to Interstitials.onCountdownResult.
 */
package com.HD.crackedscreenwallpaper.broken.imajes;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class residual extends Activity {

    /**
     * The public View parameter lets a layout onClick attribute bind to this method.
     */
    public void exits(View v)
    {
        finish();
    }
    SharedPreferences prefs;
    String homeState, orangeValue, scenesValue,
            mainPackage,
            targetPackage, marketUrl, linkPrefix, webUrl, pictureValue, blank;
    SharedPreferences.Editor editor;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is set first because every findViewById below depends on it.
        setContentView(R.layout.hearted);

        Button bacon = (Button) findViewById(R.id.machines);
        bacon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                finish();
            }
        });

        prefs = getSharedPreferences("bharat", MODE_PRIVATE);

        blank = "";

        // homeState here comes from "hamlet", not pankaj's "thirumal". On a return to pankaj,
        // "wilkins" then matches there only if this value equals one of the values pankaj checks.
        homeState = prefs.getString("hamlet", blank);
        mainPackage = prefs.getString("maharth", blank);
        marketUrl = prefs.getString("bloomberg", blank);
        webUrl = prefs.getString("games", blank);
        linkPrefix = prefs.getString("fork", blank);
        pictureValue = prefs.getString("pictured", blank);
        targetPackage = prefs.getString("refinement", blank);
        scenesValue = prefs.getString("scenes", blank);
        orangeValue = prefs.getString("orange", blank);


        SharedPreferences.Editor temp_editor = getSharedPreferences("bharat", MODE_PRIVATE).edit();
        temp_editor.putString("wilkins",homeState );
        temp_editor.apply();

        TextView textView;
        ImageView imageView;



        // Each of the eight blocks sets a title and a "sustain" label, and gives one image a click
        // handler.
        textView= (TextView) findViewById(R.id.hardware);
        textView.setText(prefs.getString("dhanraj",blank));
        textView= (TextView) findViewById(R.id.niche);
        textView.setText(prefs.getString("patents",blank));
        imageView= (ImageView) findViewById(R.id.faded);
        textView= (TextView) findViewById(R.id.powerpc);
        textView.setText(prefs.getString("sustain",blank));

        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The package key is read at click time, so the latest stored value is used.
                openStorePage(residual.this, prefs.getString("mannath", blank));
            }
        });

        textView= (TextView) findViewById(R.id.ajaatshatru);
        textView.setText(prefs.getString("megapixels",blank));
        imageView= (ImageView) findViewById(R.id.video);
        textView= (TextView) findViewById(R.id.cancers);
        textView.setText(prefs.getString("sustain",blank));

        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStorePage(residual.this, prefs.getString("kaushal", blank));
            }
        });


        textView= (TextView) findViewById(R.id.ednit);
        textView.setText(prefs.getString("scientific",blank));
        imageView= (ImageView) findViewById(R.id.lexisnexis);
        textView= (TextView) findViewById(R.id.reputation);
        textView.setText(prefs.getString("sustain",blank));

        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStorePage(residual.this, prefs.getString("prepares", blank));
            }
        });

        textView= (TextView) findViewById(R.id.dryer);
        textView.setText(prefs.getString("reyes",blank));
        imageView= (ImageView) findViewById(R.id.lower);
        textView= (TextView) findViewById(R.id.attributed);
        textView.setText(prefs.getString("sustain",blank));

        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStorePage(residual.this, prefs.getString("fucks", blank));
            }
        });



        textView= (TextView) findViewById(R.id.making);
        textView.setText(prefs.getString("ramana",blank));
        imageView= (ImageView) findViewById(R.id.asthma);
        textView= (TextView) findViewById(R.id.pope);
        textView.setText(prefs.getString("sustain",blank));

        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStorePage(residual.this, prefs.getString("endure", blank));
            }
        });



        textView= (TextView) findViewById(R.id.sectional);
        textView.setText(prefs.getString("utensils",blank));
        imageView= (ImageView) findViewById(R.id.four);
        textView= (TextView) findViewById(R.id.manasyu);
        textView.setText(prefs.getString("sustain",blank));

        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStorePage(residual.this, prefs.getString("lenny", blank));
            }
        });


        textView= (TextView) findViewById(R.id.andorra);
        textView.setText(prefs.getString("classroom",blank));
        imageView= (ImageView) findViewById(R.id.thanx);
        textView= (TextView) findViewById(R.id.bulldog);
        textView.setText(prefs.getString("sustain",blank));

        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStorePage(residual.this, prefs.getString("clemson", blank));
            }
        });


        textView= (TextView) findViewById(R.id.envelope);
        textView.setText(prefs.getString("campaign",blank));
        imageView= (ImageView) findViewById(R.id.toss);
        textView= (TextView) findViewById(R.id.joanna);
        textView.setText(prefs.getString("sustain",blank));

        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStorePage(residual.this, prefs.getString("bookmarks", blank));
            }
        });

        RelativeLayout linear = (RelativeLayout) findViewById(R.id.mainLL);
        // Color.rgb(0, 0, 0) is opaque black and overrides the layout's background.
        linear.setBackgroundColor(Color.rgb(0, 0, 0));

        // "concept" must hold a JSON object. A null jawahar41 becomes "" before AdSlot uses it.
        cheaper defaults = new Gson().fromJson(prefs.getString("concept", ""), cheaper.class);
        if (defaults.jawahar41==null) {defaults.jawahar41 = "";}

        // init runs before the count queries and loadAndShow below.
        Interstitials.init(residual.this);
        AdSlot tempParams = new AdSlot(defaults.jawahar41);

        // These are the same five gates as pankaj.onCreate, but with the jawahar41 slot and
        // mainPackage as the tag.
        if(Interstitials.showsToday(this, mainPackage)<tempParams.showCap && Interstitials.clicksToday(this, mainPackage)<tempParams.clickCap && prefs.getLong("arvindaarabinda",0)<1 && prefs.getBoolean("faith", false) && Interstitials.isLoadDue(this, mainPackage, tempParams.initialDelay, tempParams.loadModulo, tempParams.maxLoads)){
            Interstitials.setAdType(tempParams.type);
            Interstitials.loadAndShow(tempParams.adUnitId, this, tempParams.countdownMillis, mainPackage);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed unchanged to Interstitials.onCountdownResult.
        Interstitials.onCountdownResult(requestCode, resultCode, data);
    }

    /**
     * Same lookup as pankaj.openStorePage: the resolved targetPackage activity is used first, with
     * webUrl+appName as the fallback.
     */
    public void openStorePage(Context context,String appName){
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl+ appName));
        boolean marketFound = false;
        PackageManager pm = context.getPackageManager();
        // An empty result list skips the loop and goes straight to the webUrl intent.
        List<ResolveInfo> otherApps = pm.queryIntentActivities(i, 0);
        for (ResolveInfo otherApp: otherApps) {
            String otherAppName = otherApp.activityInfo.applicationInfo.packageName;
            // Only the first activity from targetPackage is used, because break ends the loop.
            if (otherAppName.equals(targetPackage)) {
                marketFound = true;
                ActivityInfo otherActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherActivity.applicationInfo.packageName,
                        otherActivity.name
                );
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
