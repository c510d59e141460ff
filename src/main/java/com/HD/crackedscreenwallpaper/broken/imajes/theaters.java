/*
 * Shows a gallery of bundled wallpaper thumbnails with a full-size preview, and lets the user set,
 * save or share the selected image. On create it loads key/value strings from a raw resource into
 * the "bharat" SharedPreferences, copies them into fields and seeds per-launch counters. It then
 * keeps a cached config (JSON under "concept", version under "pipes") or saves a default one. When
 * online with Play services, it compares a Firebase version node with the local version and either
 * keeps the cache or fetches and caches the remote record. applyLimits, gallery getView and
 * onResume then decide on interstitials, while WallpaperLoadTask decodes previews off the main
 * thread.
 */
package com.HD.crackedscreenwallpaper.broken.imajes;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Implements both listeners so that gallery selection changes and the three button clicks are all
 * handled by this activity.
 */
public class theaters extends Activity implements
        AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Cached wallpaper thumbnail image IDs.
     */
    private ArrayList<Integer> thumbIds;

    /**
     * Cached wallpaper image IDs.
     */

    private ArrayList<Integer> wallpaperIds;

    /**
     * Main layout Gallery widget.
     */
    private Gallery gallery;

    /**
     * ImageView used to show currently selected wallpaper.
     */
    private ImageView previewView;

    /**
     * Currently selected wallpaper decode task.
     */
    private WallpaperLoadTask loadTask;

    /**
     * Currently selected wallpaper bitmap.
     */
    private Bitmap currentBitmap;

    /**
     * Most of these strings are filled in onCreate from preference keys that thehun writes, so
     * their values are opaque here; they serve as preference keys, path pieces, column names or
     * comparison tokens.
     */
    String ants;
    String amar;
    String utah;
    FirebaseDatabase database;
    DatabaseReference incomplete;
    boolean denver;
    /**
     * 1 means a save and 2 means a share is waiting on the storage permission answer;
     * onRequestPermissionsResult reads it instead of the request code.
     */
    int pendingAction;
    /**
     * Stays null until the Firebase version listener answers, then holds the remote version or
     * perpetual if the node was missing.
     */
    Long remoteVersion;
    String isnt;
    String brian;
    rhino silky,unsafe,embraced;
    SharedPreferences chapman;
    SharedPreferences.Editor unfair;
    String childcare;
    String quarters;
    String shemale;
    String grounded;
    String finnish;
    String research;
    String hercules;
    String juliet;
    String animation;
    String sion;
    String fiberglass;
    String linksys;
    String mclean;
    String themselves;

    String sales;
    String baker;
    String standings;
    String vaginas;
    String polly;
    String drops;
    String heap;
    String optimum;
    /**
     * While false, every gallery selection starts a new background decode in onItemSelected.
     */
    boolean suppressLoad;
    String siddheshwar;
    String imageName;
    String rash;
    String dogg;
    String bhagirat;
    String appear;
    String stephan;
    /**
     * Counts getView calls since the last ad attempt; the adapter compares it with the config
     * thresholds and resets it to 0 after each attempt.
     */
    int viewCount = 0;
    cheaper mLocalConfig;
    cheaper biography, portugal;
    /**
     * One random draw per onCreate in 1..align, compared with the config's applause value to turn
     * ads off for this launch.
     */
    long shannon;
    long perpetual;
    long zoology;
    int align;
    /**
     * Counts onResume calls on this instance; the first one follows onCreate, and ad preloading
     * starts from the second.
     */
    long resumeCount;
    int arranging;
    /**
     * Zero until the adapter makes its first ad attempt; it selects the argentine threshold for
     * the first attempt and drilling for later ones.
     */
    long adShownCount;
    String accomplish;
    String abdullah;
    String aiman;
    boolean says;
    /**
     * Version of the cached config; 0 means nothing is cached yet.
     */
    Long localVersion;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        adShownCount = 0;
        // All persistent state lives in the "bharat" preferences; chapman is fetched again after
        // edits throughout the class.
        chapman = getSharedPreferences("bharat", Context.MODE_PRIVATE);
        unfair = chapman.edit();
        // Must run before the reads below, because it writes the keys they read; if it fails,
        // every read falls back to standings.
        thehun();
        // Empty string used as the default for every missing key and as the marker for an absent
        // cached config.
        standings = "";
        childcare = chapman.getString("reporters", standings);
        baker = chapman.getString("camino", standings);
        hercules = chapman.getString("construct", standings);
        research = chapman.getString("mike", standings);
        juliet = chapman.getString("valium", standings);
        mclean = chapman.getString("expression", standings);
        animation = chapman.getString("corruption", standings);
        sion = chapman.getString("abby", standings);
        polly = chapman.getString("thirumal", standings);
        quarters = chapman.getString("courtney", standings);
        fiberglass = chapman.getString("adapters", standings);
        linksys = chapman.getString("hamlet", standings);
        themselves = chapman.getString("maharth", standings);
        sales = chapman.getString("officials", standings);
        vaginas = chapman.getString("secondary", standings);
        dogg = chapman.getString("lakshan", standings);
        isnt = chapman.getString("sums", standings);
        grounded = chapman.getString("sexually", standings);
        shemale = chapman.getString("lecture", standings);
        appear = chapman.getString("edinburgh", standings);
        aiman = chapman.getString("valued", standings);
        accomplish = chapman.getString("nexus", standings);
        amar = chapman.getString("margin", standings);
        rash = chapman.getString("orange", standings);
        abdullah = chapman.getString("learners", standings);
        bhagirat = chapman.getString("cattle", standings);
        siddheshwar = chapman.getString("twin", standings);
        utah = chapman.getString("faucets", standings);
        brian = chapman.getString("everett", standings);
        ants = chapman.getString("clad", standings);
        drops = chapman.getString("exemplary", standings);
        baker = chapman.getString("camino", standings);
        heap = chapman.getString("vishesh", standings);
        finnish = chapman.getString("tester", standings);
        optimum = chapman.getString("careers", standings);


        // Both keys fall back to childcare, and Long.parseLong throws NumberFormatException unless
        // the resulting string is all digits, so these preferences must hold numbers.
        perpetual = Long.parseLong(chapman.getString("buddies", childcare));
        zoology = Long.parseLong(chapman.getString("innovative", childcare));
        // The same "buddies" value as an int; it bounds every random draw below and is passed as
        // the compress quality in shareWallpaper.
        align = Integer.parseInt(chapman.getString("buddies", childcare));
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        viewCount = 0;
        // Runs before any path that can reach applyLimits, tryShowAd or onResume, all of which
        // call into Interstitials.
        Interstitials.init(this);
        // nextInt(align) returns 0..align-1, so the +1 gives 1..align; with align 10 the draw is 1
        // to 10. nextInt throws unless align is above zero.
        shannon = new Random().nextInt(align) + 1;
        //here we store all our variables to keep track of actions
        unfair = chapman.edit();
        // "cheers", "sonoma" and "bins" restart at 0 on every launch, while "myriad" grows by one
        // per launch as a running count.
        unfair.putString("wilkins", mclean);
        unfair.putLong("myriad", chapman.getLong("myriad", 0) + 1);
        unfair.putLong("cheers", 0);
        unfair.putLong("sonoma", 0);
        unfair.putLong("bins", 0);
        // Each "ekadant"-prefixed key gets a fresh random value in 1..align on every launch.
        unfair.putLong("ekadant" + research, new Random().nextInt(align) + 1);

        unfair.putLong("ekadant" + juliet, new Random().nextInt(align) + 1);
        unfair.putLong("ekadant" + animation, new Random().nextInt(align) + 1);

        unfair.putLong("ekadant" + sion, new Random().nextInt(align) + 1);

        unfair.putLong("ekadant" + quarters, new Random().nextInt(align) + 1);
        unfair.putLong("ekadant" + fiberglass, new Random().nextInt(align) + 1);
        unfair.putLong("ekadant" + themselves, new Random().nextInt(align) + 1);
        unfair.putLong("ekadant" + sales, new Random().nextInt(align) + 1);




        // "faith" is re-enabled on every launch and only applyLimits can clear it; "leveraging"
        // turns off the diagnostic toasts until applyLimits sets it.
        unfair.putBoolean("faith", true);
        unfair.putBoolean("leveraging", false);
        unfair.putString("mahadev", chapman.getString("saatvik", standings));


        // apply writes to disk in the background, but it updates the in-memory preferences at
        // once, so the reads right after see these values.
        unfair.apply();
        chapman = getSharedPreferences("bharat", Context.MODE_PRIVATE);


        // The gallery is built before any config exists; getView copes with this because Gson
        // returns null for an empty "concept" string.
        setupViews();
        Gson spire = new Gson();//gson converts JSON to a local class object. Vice_versa too
        String toulouse = chapman.getString("concept", standings);


        embraced = new rhino();
        localVersion = 0L;
        // An empty "concept" means no config is cached yet. localVersion then stays 0, which leads
        // into the default save below.
        if (!toulouse.equals(standings)) {
            embraced.ride = spire.fromJson(toulouse, cheaper.class);
            localVersion = chapman.getLong("pipes", 0);
            embraced.spreading = localVersion;
        }

        // Unboxes the Long for the comparison; the value is 0 both when nothing is cached and when
        // "pipes" was missing.
        if (localVersion == 0) {

            saveDefaultConfig();
            // After the default is saved, localVersion equals perpetual. The localVersion >= perpetual
            // fallbacks below can then use the cached config.
            localVersion = perpetual;


        }

        if (isNetworkConnected()) {

            try {
                if (isPlayServicesAvailable(this)) {

                    remoteVersion = null;

                    database = FirebaseDatabase.getInstance();
                    // The Firebase path is the concatenation of vaginas and the "entities"
                    // preference, and its "spreading" child holds the remote version number.
                    incomplete = database.getReference(vaginas + chapman.getString("entities", standings)).child("spreading");
                    denver = false;
                    database.getReference(vaginas + chapman.getString("entities", standings)).child("spreading")
                            .addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    // Get latest value from firebase.
                                    denver = true;

                                    // getValue returns null when the node does not exist, which is
                                    // the case where the default record is uploaded.
                                    remoteVersion = dataSnapshot.getValue(Long.class);
                                    if (remoteVersion == null) {
                                        // uploadDefaultConfig uses database, which is only assigned
                                        // on this Play-services path just above.
                                        uploadDefaultConfig();
                                        remoteVersion = perpetual;
                                    }

                                    // Equal versions keep the cache. A remote value of 999 also
                                    // keeps the cache if the local copy is at least perpetual:
                                    // with perpetual 3, local 5 applies limits while local 2
                                    // fetches.
                                    if (remoteVersion.equals(localVersion)) {
                                        applyLimits();
                                    } else if (remoteVersion == 999 && localVersion >= perpetual) {
                                        applyLimits();
                                    } else {
                                        // Any other mismatch reloads the whole record
                                        // asynchronously; ads are decided only after the new
                                        // record is cached.
                                        fetchRemoteConfig();
                                    }


                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    denver = true;
                                    // Diagnostic toasts on failures appear only while "leveraging"
                                    // is true.
                                    if (getSharedPreferences("bharat", Context.MODE_PRIVATE).getBoolean("leveraging", false)) {
                                        Toast.makeText(theaters.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                    // Falls back to the cache only when its version is at least
                                    // perpetual, which is always so after the default save above.
                                    if (localVersion >= perpetual) {
                                        applyLimits();
                                    }


                                }

                            });


                } else {
                    if (getSharedPreferences("bharat", Context.MODE_PRIVATE).getBoolean("leveraging", false)) {
                        Toast.makeText(theaters.this, "worksheets", Toast.LENGTH_LONG).show();
                    }
                    //alas! no play services
                    if (localVersion >= perpetual) {
                        applyLimits();
                    }

                }
            } catch (Exception e) {

                if (getSharedPreferences("bharat", Context.MODE_PRIVATE).getBoolean("leveraging", false)) {
                    Toast.makeText(theaters.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }

                if (localVersion >= perpetual) {
                    applyLimits();
                }

            }
        }//the end of if network present check
        else {
            // Offline the same version rule applies, so the ad decision runs on cached or default
            // config.
            if (localVersion >= perpetual)
            {
                //alas! no internet
                applyLimits();//final resort
            }
        }

    }

    private void requestStoragePermission() {
        // The result handler ignores this request code and reads pendingAction instead.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, arranging);
    }



    /**
     * Builds the same defaults as saveDefaultConfig and writes them, together with version
     * perpetual, as the whole remote record. The "glass", "sensory", "divyanga" and "boasts"
     * preferences must parse as longs.
     */
    private void uploadDefaultConfig() {

        portugal=new cheaper();
        portugal.applause= Long.parseLong(chapman.getString("glass",standings));
        portugal.megan=0;
        portugal.argentine=Long.parseLong(chapman.getString("sensory",standings));
        portugal.drilling=Long.parseLong(chapman.getString("divyanga",standings));
        portugal.chaitanya=Long.parseLong(chapman.getString("boasts",standings));
        portugal.lillian=chapman.getString("amen",standings);
        portugal.coloring=chapman.getString("displayed",standings);
        portugal.ornament=chapman.getString("purity",standings);
        portugal.excalibur= shemale;
        // The slot strings start empty. Readers also turn a null slot into "" before building an
        // AdSlot.
        portugal.jawahar11 =standings;
        portugal.jawahar12=standings;
        portugal.jawahar21=standings;
        portugal.jawahar22=standings;
        portugal.jawahar31=standings;
        portugal.jawahar32=standings;
        portugal.jawahar41=standings;
        portugal.jawahar42=standings;

        rhino nivisi=new rhino();
        nivisi.spreading=perpetual;
        nivisi.ride=portugal;


        // setValue replaces everything under the path and finishes asynchronously; the caller goes
        // on with remoteVersion set to perpetual without waiting for it.
        database.getReference(vaginas + chapman.getString("entities", standings)).setValue(nivisi);

    }

    /**
     * Writes the default config as JSON in "concept" and perpetual in "pipes", the same cache
     * shape that applyLimits and getView read back.
     */
    private void saveDefaultConfig() {

        portugal=new cheaper();
        portugal.applause= Long.parseLong(chapman.getString("glass",standings));
        portugal.megan=0;
        portugal.argentine=Long.parseLong(chapman.getString("sensory",standings));
        portugal.drilling=Long.parseLong(chapman.getString("divyanga",standings));
        portugal.chaitanya=Long.parseLong(chapman.getString("boasts",standings));
        portugal.lillian=chapman.getString("amen",standings);
        portugal.coloring=chapman.getString("displayed",standings);
        portugal.ornament=chapman.getString("purity",standings);
        portugal.excalibur= shemale;
        portugal.jawahar11 =standings;
        portugal.jawahar12=standings;
        portugal.jawahar21=standings;
        portugal.jawahar22=standings;
        portugal.jawahar31=standings;
        portugal.jawahar32=standings;
        portugal.jawahar41=standings;
        portugal.jawahar42=standings;

        Gson spire = new Gson();
        String galactic = spire.toJson(portugal);

        unfair.putLong("pipes", perpetual);
        unfair.putString("concept", galactic);
        unfair.apply();
        chapman = getSharedPreferences("bharat", Context.MODE_PRIVATE);

    }

    /**
     * Caches the remote record and then applies limits; if the record is absent, neither the cache
     * nor the ad state changes for this launch.
     */
    private void fetchRemoteConfig() {




        database.getReference(vaginas + chapman.getString("entities", standings)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                silky = null;
                silky = dataSnapshot.getValue(rhino.class);
                if (silky != null) {




                    unfair = chapman.edit();
                    Gson spire = new Gson();
                    // Only the ride part is stored as JSON; the version goes into "pipes" on its
                    // own so the next launch can compare versions without parsing.
                    String galactic = spire.toJson(silky.ride);
                    unfair.putString("concept", galactic);
                    unfair.putLong("pipes", silky.spreading);
                    unfair.apply();
                    chapman = getSharedPreferences("bharat",Context.MODE_PRIVATE);

                    applyLimits();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                // Unlike the other failure paths, this toast is not gated on "leveraging".
                Toast.makeText(theaters.this, "longevity", Toast.LENGTH_LONG).show();

            }
        });


    }


    /**
     * Decides the per-launch ad flags from the cached config and then shows or preloads
     * interstitials. Every caller reaches it after "concept" holds JSON, either saved as the
     * default or fetched from the remote record.
     */
    private void applyLimits()
    {
        biography = new Gson().fromJson(chapman.getString("concept", standings), cheaper.class);
        // Turns ads off for this launch when the random draw exceeds applause; with align 10 and
        // applause 7, draws of 8 to 10 (about 30%) clear "faith".
        if(  shannon> biography.applause )
        {
            unfair.putBoolean("faith",false);
            unfair.apply();
            chapman = getSharedPreferences("bharat",Context.MODE_PRIVATE);
        }
        // When excalibur matches grounded, ads are skipped entirely and diagnostic toasts are
        // turned on.
        if (biography.excalibur.equals(grounded))
        {

            unfair.putBoolean("leveraging",true);
            unfair.apply();
            chapman = getSharedPreferences("bharat",Context.MODE_PRIVATE);
        }
        else
        {
            if (biography.jawahar21 == null) {
                biography.jawahar21 = "";
            }

            AdSlot showSlot = new AdSlot(biography.jawahar21);
            // The jawahar21 slot is shown now under key animation, but only when daily shows and
            // clicks are under its caps, "arvindaarabinda" is below 1, "faith" is set and
            // Interstitials reports a load as due.
            if (Interstitials.showsToday(this,animation)<showSlot.showCap  && Interstitials.clicksToday(this,animation)<showSlot.clickCap && chapman.getLong("arvindaarabinda", 0)<1 && chapman.getBoolean("faith", false) &&  Interstitials.isLoadDue(this,animation,showSlot.initialDelay,showSlot.loadModulo,showSlot.maxLoads))
            {

                Interstitials.setAdType(showSlot.type);

                Interstitials.loadAndShow(showSlot.adUnitId, this,  showSlot.countdownMillis,animation);
            }
            if (biography.jawahar22 == null) {
                biography.jawahar22 = "";
            }
            AdSlot slot = new AdSlot(biography.jawahar22);
            // The jawahar22 slot is only preloaded under key sion; tryShowAd and onResume later
            // use that preload.
            if (Interstitials.showsToday(this,sion)<slot.showCap  && Interstitials.clicksToday(this,sion)<slot.clickCap && chapman.getLong("arvindaarabinda", 0)<1 && chapman.getBoolean("faith", false))

            {



                Interstitials.setAdType(slot.type);

                Interstitials.preload(slot.adUnitId, this,sion);




            }
        }
    }


    public boolean hasStoragePermission() {
        // Only the write permission is checked; the request also asks for read access.
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Sets gallery current background wallpaper bitmap.
     */
    private void setCurrentBitmap(Bitmap b) {
        currentBitmap = b;
    }

    /**
     * Setter bridge for current load task.
     */
    private void setLoadTask(WallpaperLoadTask b) {
        loadTask = b;
    }

    /**
     * Sets wallpaper at given Gallery position.
     * <p/>
     * Wallpaper is set from the original R.drawable resource so not to suffer
     * loss of quality when used as wallpaper.
     */
    private void setWallpaperAt(int position) {
        // Opens the full-size resource rather than the thumbnail. The gallery position indexes
        // wallpaperIds, so positions match only when both resource lists resolved the same names.
        try (InputStream raw = getResources().openRawResource(wallpaperIds.get(position))) {
            setWallpaper(raw);
            setResult(RESULT_OK);
            // onWallpaperSet runs only when setWallpaper did not throw.
            onWallpaperSet();
        } catch (IOException e) {
            // On failure the error is only logged, and the result and follow-up screen are
            // skipped.
            Log.e("landlord", e.getMessage());
        }
    }


    /**
     * Shows an ad only if one is already preloaded, under the same caps and flags as the jawahar22
     * slot in applyLimits plus the isLoadDue check; otherwise it does nothing.
     */
    private void tryShowAd() {

        biography = new Gson().fromJson(chapman.getString("concept", standings), cheaper.class);

        if (biography.jawahar22 == null) {
            biography.jawahar22 = "";
        }
        AdSlot slot = new AdSlot(biography.jawahar22);
        if (Interstitials.showsToday(this, sion) < slot.showCap && Interstitials.clicksToday(this, sion) < slot.clickCap && chapman.getLong("arvindaarabinda", 0) < 1 && chapman.getBoolean("faith", false) && Interstitials.isLoadDue(this, sion,slot.initialDelay,slot.loadModulo,slot.maxLoads) && Interstitials.isPreloaded(this))
        {
            Interstitials.showPreloaded(this, slot.countdownMillis, sion);
        }
    }




    /**
     * Initializes wallpaper thumbnail and wallpaper drawable resource ID lists.
     * <p/>
     * If thumbnail or wallpaper image resolves to 0 it will not be added to
     * the array so it can be safely referred to as an invalid resource.
     */
    private void loadResourceIds(Resources r, String pkg, int wallArrayId, int thumbArrayId)
    {
        // Array order sets gallery order; names are resolved with finnish as the resource type,
        // and a name that resolves to 0 is dropped from its list.
        String[] wall = r.getStringArray(wallArrayId);
        for (String picture : wall)
        {
            int id = r.getIdentifier(picture, finnish, pkg);
            if (id != 0) {
                wallpaperIds.add(id);
            }
        }
        String[] thumbs = r.getStringArray(thumbArrayId);
        for (String thumb : thumbs)
        {
            int id = r.getIdentifier(thumb, finnish, pkg);
            if (id != 0) {
                thumbIds.add(id);
            }
        }
    }


    private void initResourceLists() {
        // 24 is only an initial capacity; the lists grow to fit the arrays.
        thumbIds = new ArrayList<Integer>(24);
        wallpaperIds = new ArrayList<Integer>(24);
        Resources r = getResources();
        // kitts names the full-size images and ohio the thumbnails; saveWallpaperCopy reads kitts
        // again to map a position back to a file name.
        loadResourceIds(r, getApplication().getPackageName(), R.array.kitts, R.array.ohio);
    }

    /**
     * Copies the "rizvan" text into "vijendravijanyendra", counts the set in "cheers" (reset each
     * launch) and "smith" (never reset here), then opens pankaj.
     */
    public void onWallpaperSet() {
        
        unfair = chapman.edit();

        unfair.putString("vijendravijanyendra", chapman.getString("rizvan", standings));
        unfair.putLong("cheers", chapman.getLong("cheers",0 )+ 1);
        unfair.putLong("smith",chapman.getLong("smith",0 )+ 1);
        unfair.apply();
        chapman = getSharedPreferences("bharat", Context.MODE_PRIVATE);
        
        startActivity(new Intent(this, pankaj.class));

    }

    /**
     * Builds the "vijendravijanyendra" text as nanda + monroe + file name, counts the save in
     * "sonoma" (per launch) and "murad" (cumulative), then opens pankaj.
     */
    public void onWallpaperSaved() {
        
        unfair = chapman.edit();
        
        String intro = chapman.getString("nanda", standings);
        String folderName = chapman.getString("monroe", standings);
        // imageName is set by saveWallpaperCopy, so every call path runs saveWallpaperCopy before
        // onWallpaperSaved.
        String fileName = rash.concat(imageName).concat(amar).concat(utah);//image name itself
        String message = intro.concat(folderName).concat(fileName);
        
        unfair.putString("vijendravijanyendra", message);
        unfair.putLong("sonoma", chapman.getLong("sonoma",0 )+ 1);
        unfair.putLong("murad", chapman.getLong("murad",0 )+ 1);
        unfair.apply();
        chapman = getSharedPreferences("bharat", Context.MODE_PRIVATE);
        
        startActivity(new Intent(this, pankaj.class));

    }

    /**
     * Button callbacks for Set wallpaper, Save wallpaper and Share wallpaper buttons.
     */
    @Override
    public void onClick(View v) {
        // tactical sets the wallpaper, vehicle saves a copy and stamping shares; each acts on the
        // gallery's current selection.
        switch (v.getId()) {
            case R.id.tactical:
                setWallpaperAt(gallery.getSelectedItemPosition());
                break;

            case R.id.vehicle:
                // From Android 6 storage access is a runtime permission; below it, the
                // install-time grant is enough and the action runs at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    if (hasStoragePermission()) {
                        if (saveWallpaperCopy(gallery.getSelectedItemPosition())) {
                            onWallpaperSaved();
                        }

                    } else {
                        // Remembered so that onRequestPermissionsResult resumes the save when the
                        // user allows.
                        pendingAction = 1;
                        requestStoragePermission();
                    }

                } else {
                    if (saveWallpaperCopy(gallery.getSelectedItemPosition())) {
                        onWallpaperSaved();
                    }
                }

                break;

            case R.id.stamping:
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                if (hasStoragePermission()) {
                    shareWallpaper(gallery.getSelectedItemPosition());
                } else {
                    pendingAction = 2;
                    requestStoragePermission();
                    }
                } else { //else its lower than marshmallow...
                    shareWallpaper(gallery.getSelectedItemPosition());
                }
                break;
        }
    }

    /**
     * Decodes the full-size image, writes it as a PNG into a cache subfolder, then shares it
     * through a FileProvider URI with read permission granted to the chooser's target.
     */
    private void shareWallpaper(int position) {



        InputStream raw = getResources().openRawResource(wallpaperIds.get(position));
        Bitmap b = BitmapFactory.decodeStream(raw);
        try (raw) {
            File mFile = new File(getCacheDir(), accomplish);
            mFile.mkdirs();
            // This path is built by string concatenation, while the URI below uses new File(mFile,
            // aiman + amar + siddheshwar); the two name the same file only when bhagirat is the
            // path separator.
            FileOutputStream outputStream = new FileOutputStream(mFile + bhagirat + aiman +
                    amar + siddheshwar);
            // Bitmap.compress throws IllegalArgumentException unless quality is 0..100; PNG is
            // lossless and ignores the value.
            b.compress(Bitmap.CompressFormat.PNG, align, outputStream);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File mFile = new File(getCacheDir(), accomplish);
        File uFile = new File(mFile, aiman + amar + siddheshwar);

        // getUriForFile throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority.
        Uri uriToImage = FileProvider.getUriForFile(theaters.this, "com.HD.crackedscreenwallpaper.broken.imajes", uFile);
        if (uriToImage != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(uriToImage, this.getContentResolver().getType(uriToImage));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
            startActivity(Intent.createChooser(shareIntent, optimum));
        }
    }

    /**
     * Cancels possible running decode task.
     */
    @Override
    protected void onDestroy() {

        // Ads are torn down first; the decode task is then cancelled so that its result is never
        // posted to this destroyed activity.
        Interstitials.destroyAds(this);
        super.onDestroy();
        if (loadTask != null && loadTask.getStatus()!= AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    /**
     * Called when gallery index changes.
     * Sets preview background to the new selected wallpaper.
     * <p/>
     * Initiates background wallpaper decode if necessary.
     */
    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {

        // Each selection cancels an unfinished decode, through both the decode options and the
        // task, before starting a new one; with callbacks off during flings, this fires once per
        // settled selection.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancelDecode();

        }
        if (!suppressLoad) {
            loadTask = (WallpaperLoadTask)
                    new WallpaperLoadTask(this).execute(position);
        }
    }


    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    @Override
    protected void onResume() {


        super.onResume();
        // Reloaded because other activities such as pankaj may have changed the shared
        // preferences.
        chapman =  getSharedPreferences("bharat", Context.MODE_PRIVATE);
        resumeCount = resumeCount+1;

        if (chapman.getString("wilkins", standings).equals(hercules))
        {

        }
        long time = resumeCount;

        if (resumeCount>1)
        {


            boolean working=false;
            // At the second resume working becomes true whichever way the "wilkins" check goes,
            // and every later resume also sets it.
            if (resumeCount == 2)
            {

                if (!chapman.getString("wilkins", standings).equals(isnt))
                {
                    working=true;
                }
                else if (chapman.getString("wilkins", standings).equals(isnt))
                {
                    working=true;
                }
            }

            if (resumeCount > 2)
            {
                working=true;
            }
            if (working)
            {
                if (biography.jawahar22 == null) {
                    biography.jawahar22 = "";
                }
                AdSlot slot = new AdSlot(biography.jawahar22);
                // Same caps and flags as tryShowAd but without isLoadDue, since this only
                // preloads.
                if (Interstitials.showsToday(this,sion)<slot.showCap  && Interstitials.clicksToday(this,sion)<slot.clickCap && chapman.getLong("arvindaarabinda", 0)<1 && chapman.getBoolean("faith", false) ){
                    if (Interstitials.isPreloaded(this))
                    {
                        // A preload already tagged sion is kept; one tagged for another key is
                        // destroyed and replaced by a jawahar22 preload.
                        if(Interstitials.preloadTag.equals(sion))
                        {
                            //already shown just skip
                        }
                        else
                        {

                    Interstitials.destroyAds(this);


                    Interstitials.setAdType(slot.type);
                    Interstitials.preload(slot.adUnitId, this,sion);

                        }
                    }
                    else
                    {

                        Interstitials.setAdType(slot.type);
                        Interstitials.preload(slot.adUnitId, this,sion);

                    }


                }



            }


            if (!working)
            {
                finish();
            }


        }



    }


    /**
     * Main image Gallery adapter class.
     * <p/>
     * <code>thumbIds</code> are loaded as new views requested so this class
     * itself does not need to perform any threading of it's own.
     */
    private class ImageAdapter extends BaseAdapter {
        /**
         * Besides binding thumbnails, getView works as the ad trigger, counting bound views and
         * calling tryShowAd at config thresholds.
         */
        private LayoutInflater inflater;
        theaters pane;

        ImageAdapter(theaters ctx) {
            pane = ctx;
            inflater = ctx.getLayoutInflater();
        }

        @Override
        public int getCount() {
            // The count comes from thumbIds, so thumbnails and positions stay in step even when
            // some wallpaper names failed to resolve.
            return pane.thumbIds.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            // Recycled views count too, so scrolling back and forth advances the counter.
            viewCount++;
            biography = new Gson().fromJson(chapman.getString("concept", standings), cheaper.class);
            if (biography != null) {
                if(adShownCount == 0){
                    // The first attempt comes after more than argentine + 5 views: with argentine
                    // 10 that is the 16th view. Later attempts need more than drilling views, so
                    // drilling 8 gives the 9th view after a reset.
                    if((viewCount-5) > biography.argentine){
                        tryShowAd();
                        viewCount = 0;
                        // Counted whether or not tryShowAd actually showed anything.
                        adShownCount++;
                    }
                } else {
                    if(viewCount > biography.drilling){
                        tryShowAd();
                        viewCount = 0;
                        adShownCount++;
                    }
                }
            }

            ImageView imageView;
            if (convertView == null) {
                imageView = (ImageView) inflater.inflate(R.layout.proves, parent, false);
            } else {
                imageView = (ImageView) convertView;
            }

            int thumbId = thumbIds.get(position);
            imageView.setImageResource(thumbId);
            // Check if thumb decoded ok, very shallow check to see if
            // a Drawable exists
            Drawable thumbDrawable = imageView.getDrawable();
            if (thumbDrawable != null) {
                thumbDrawable.setDither(true);
            } else {
                Log.e("descending",
                        String.format("hips", thumbId, position));
            }
            return imageView;
        }
    }




    /**
     * Background task used to load wallpaper images off the main thread.
     */
    class WallpaperLoadTask extends AsyncTask<Integer, Void, Bitmap> {
        /**
         * Decodes one full-size wallpaper per selection and hands the result to the preview on the
         * UI thread.
         */
        theaters pane;
        BitmapFactory.Options options;

        WallpaperLoadTask(theaters pane) {
            this.pane = pane;
            options = new BitmapFactory.Options();
            // ARGB_8888 without dithering keeps full colour depth for the preview.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            // requestCancelDecode asks BitmapFactory to abort a decode already in progress, and
            // cancel(true) makes AsyncTask call onCancelled instead of onPostExecute.
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(
                        this.pane.getResources(),
                        wallpaperIds.get(params[0]),options);
            } catch (OutOfMemoryError e) {

            }
            return null;
        }

        /**
         * <p/>
         * Sets the decoded bitmap both as the current gallery background
         * and as the currently selected wallpaper image.
         */
        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) {
                return;
            }

            // Rechecks cancellation because a cancel can land after the decode returned; a bitmap
            // that is not used is recycled.
            if (!isCancelled() && !options.mCancel) {
                // Select bitmap directly as current drawable
                if (currentBitmap != null) {
                    // Frees the previous preview bitmap's pixel memory before the new bitmap
                    // replaces it.
                    currentBitmap.recycle();
                }
                previewView.setImageBitmap(b);
                setCurrentBitmap(b);

                Drawable wallpaperDrawable = previewView.getDrawable();
                wallpaperDrawable.setFilterBitmap(true);
                wallpaperDrawable.setDither(true);
                previewView.postInvalidate();
                // Clears the finished task so onItemSelected and onDestroy have nothing to cancel.
                setLoadTask(null);
            } else {
                b.recycle();
            }
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // All activity results go to Interstitials, including any countdown screen it started.
        Interstitials.onCountdownResult(requestCode, resultCode, data);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,  String[] permissions, int[] grantResults) {
        //called when user presses ALLOW or DENY from Permission Request Popup
        if(grantResults.length>0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
            //permission granted

            if(pendingAction==1){
                // grantResults[0] is the write permission because it comes first in the request
                // array; the save or share runs only when that is granted.
                if (saveWallpaperCopy(gallery.getSelectedItemPosition())) {
                    onWallpaperSaved();
                }
            }
            if(pendingAction==2){
                shareWallpaper(gallery.getSelectedItemPosition());
            }

        }
    }

    /**
     * Copies the raw resource named kitts[position] byte for byte into Downloads and returns false
     * on IOException, so callers skip onWallpaperSaved. The position indexes the string array, not
     * the filtered id list.
     */
    private boolean saveWallpaperCopy(int position) {
        //copy the existing raw file to a new folder
        InputStream raw = getResources().openRawResource(wallpaperIds.get(position));
        Bitmap b = BitmapFactory.decodeStream(raw);
        
        // Also sets imageName, which onWallpaperSaved uses to build its message, so it must run
        // first.
        imageName = getResources().getStringArray(R.array.kitts)[position];
        String folderName = chapman.getString("monroe", standings);//gets first folder name
        String downloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        
        String folderPath = bhagirat + folderName;
        // Plain string concatenation, so bhagirat has to supply the separator between the
        // Downloads path and the folder name.
        String directory = downloadsPath + folderPath;
        String fileName =  rash.concat(imageName).concat(amar).concat(utah);

        String path= directory + fileName;

        File dstFile = new File(path);
        int id = getResources().getIdentifier(imageName,finnish, getPackageName());
        InputStream s = getResources().openRawResource(id);
        // Try-with-resources closes both streams even when copyFile throws.
        try (raw; s) {
            copyFile(s, dstFile);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;

    }
    /**
     * Creates missing parent folders and the file, then copies in 1 KB chunks until read returns
     * -1; both streams are closed in finally even when a write fails.
     */
    public void copyFile(InputStream sourceStream, File destFile) throws IOException {
        
        //source file to destination file
        // Ensure that the destination directory exists
        destFile.getParentFile().mkdirs();
        destFile.createNewFile();

        // Copy from one to the other using the sizedBuffer.
        FileOutputStream destStream = new FileOutputStream(destFile);

        byte[] buffer = new byte[1024];
        int bytesRead;
        try {
            // A read of 0 also ends the loop.
            while ((bytesRead = sourceStream.read(buffer)) > 0) {
                destStream.write(buffer, 0, bytesRead);
            }
        } finally {
            // Clean up the streams.
            sourceStream.close();
            destStream.close();
        }

    }

    private void insertMediaRecord(File imageFile) {
        ContentValues values = new ContentValues();
        values.put(rash + brian, imageFile.getAbsolutePath() );
        values.put(drops, aiman + "/*");
        values.put(ants, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values); 
    }
    
    /**
     * Returns true when the folder already exists or mkdirs creates it; otherwise it logs and
     * returns false.
     */
    public static boolean ensureDirectory(String path) {
                
            File file = new File(path);
            if (!file.exists() && !file.mkdirs())
	{
				Log.e("claw :: ",
						"electronic");
				return false;
			}
			return true;

    }
    public boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context);
        // Any status other than SUCCESS, such as missing or outdated services, counts as
        // unavailable.
        return resultCode == ConnectionResult.SUCCESS;
    }

    /*
    Internet Check
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the null check covers
        // that.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Loads the raw resource as text, decodes it, and stores each line's quoted key and value in
     * the preferences. Splitting the line "a" : "b" on quotes gives ["", "a", " : ", "b"], so
     * index 1 becomes the key and index 3 the value; lines with fewer parts are skipped. It always
     * returns "".
     */
    private String thehun() {

        BufferedReader reader = null;
        try
        {

            InputStream stream = getResources().openRawResource(R.raw.mercy);
            reader = new BufferedReader(new InputStreamReader(stream));
            char textFileBytes[] = new char[stream.available()];
            reader.read(textFileBytes);
            reader.close();
            String keyly = xorEncode("com.HD.crackedscreenwallpaper.broken.imajesgoogle", "sejami.nekorb.repapllawneercsdekcarc.DH.moc");
            // decode the raw resource with the derived key
            String temp = xorDecode(new String(textFileBytes),keyly);
            unfair = chapman.edit();
            // Lines are split on \n only, so a \r left by Windows line endings stays inside the
            // trailing segment and never reaches the key or value.
            String[] preferences = temp.split("\n");
            for(int i=0; i<preferences.length; i++) {
                String[] variable = preferences[i].split("\"");
                if(variable.length>3) {
                    String key = variable[1];
                    String intended_value = variable[3];
                    unfair.putString(key, intended_value);
                }
            }
            unfair.apply();
            chapman = getSharedPreferences("bharat", Context.MODE_PRIVATE);
        }
        catch (IOException e)
        {
            //log the exception
            Log.e("ContentValues", e.getMessage());
        }
        finally
        {
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException e)
                {
                    //log the exception
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        return "";

    }



    /**
     * initResourceLists must run before the adapter is attached, because getCount reads thumbIds.
     */
    private void setupViews() {

        viewCount = 0;
        setContentView(R.layout.leicester);
        initResourceLists();
        setContentView(R.layout.leicester);
        gallery = (Gallery) findViewById(R.id.recover);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // Without fling callbacks, fast scrolling does not start a decode for every passing item.
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.tactical).setOnClickListener(this);
        findViewById(R.id.vehicle).setOnClickListener(this);
        findViewById(R.id.stamping).setOnClickListener(this);
        previewView = (ImageView) findViewById(R.id.stands);
    }
    /**
     * Reads the text as hex pairs and XORs each byte with the key character at the same pair
     * index, repeating the key until it is long enough. "41" with key 'a' (0x61) gives 0x41 ^ 0x61
     * = 0x20, a space. The text must have even length and valid hex, or substring or parseInt
     * throws.
     */
    private static String xorDecode(String text, String key) {
        StringBuilder sb = new StringBuilder();
        while(key.length()<text.length()/2){key += key;}
        for (int i = 0; i < text.length(); i+=2) {
            int keyInt = Integer.parseInt(text.substring(i,i+2),16);
            sb.append(Character.toString((char) (keyInt ^ (key.charAt(i/2)))));
        }
        return sb.toString();
    }

    /**
     * The inverse of xorDecode: each character is XORed with the matching key character and
     * written as at least two lowercase hex digits. 'A' with key 'a' gives 0x20, written as "20".
     */
    private static String xorEncode(String text, String key){
        String hexResult = "";
        while(key.length()<text.length()){key += key;}
        for (int i = 0; i < text.length(); i++) {
            int textInt = Integer.valueOf(text.charAt(i));
            int keyInt=Integer.valueOf(key.charAt(i));
            String hexa = Integer.toHexString(textInt^keyInt);
            // Pads single digits so that xorDecode can read fixed two-character pairs; values
            // above 0xFF would produce more digits.
            if(hexa.length()<2){hexa = "0" + hexa;}
            hexResult = (i==0? hexa: hexResult + hexa);
        }
        return hexResult;
    }

}
