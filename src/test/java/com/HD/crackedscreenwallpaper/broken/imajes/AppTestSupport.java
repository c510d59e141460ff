package com.HD.crackedscreenwallpaper.broken.imajes;

import android.content.SharedPreferences;
import android.support.v4.content.FileProvider;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/** What the tests share: a fresh process for each test, and launches of theaters. */
abstract class AppTestSupport {

    /** Empties what a new process would not hold yet: the app's and its libraries' static state. */
    @Before
    public void freshProcess() throws Exception {
        for (Class<?> type : new Class<?>[]{Interstitials.class, FirebaseDatabase.class, UnityAds.class, FileProvider.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(null);
                if (value instanceof Collection) {
                    ((Collection<?>) value).clear();
                } else if (value instanceof Map) {
                    ((Map<?, ?>) value).clear();
                } else if (!Modifier.isFinal(field.getModifiers())) {
                    field.set(null, !field.getType().isPrimitive() ? null : field.getType() == boolean.class ? (Object) false : (Object) 0);
                }
            }
        }
        Interstitials.unityGameId = Interstitials.unityPlacementId = Interstitials.preloadUnityGameId = Interstitials.preloadUnityPlacementId = "";
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("bharat", 0);
    }

    static ActivityController<theaters> launch() {
        return Robolectric.buildActivity(theaters.class).setup();
    }

    /**
     * Launches theaters once for its settings, caches a config with the given slots as a past
     * launch would have, and launches it again. Each slot is a field name and an ad type key.
     */
    static ActivityController<theaters> launchWithSlots(long countdown, String... fieldAndTypeKey) throws Exception {
        launch().pause().stop().destroy();
        cheaper config = new Gson().fromJson(prefs().getString("concept", ""), cheaper.class);
        for (int i = 0; i < fieldAndTypeKey.length; i += 2) {
            cheaper.class.getField(fieldAndTypeKey[i]).set(config, slot(fieldAndTypeKey[i + 1], fieldAndTypeKey[i], countdown));
        }
        prefs().edit().putString("concept", new Gson().toJson(config)).commit();
        return launch();
    }

    /** A slot of the type that the settings name under typeKey, with caps that let ads through. */
    static String slot(String typeKey, String id, long countdown) {
        String unit = typeKey.equals("wayne") ? "game" + id + "#place" + id : "unit-" + id;
        return prefs().getString(typeKey, "") + ";" + unit + ";5;5;0;1;1000;" + countdown;
    }
}
