/*
 * Part of the in-process replacement for the Firebase Realtime Database (see FirebaseDatabase): a
 * slash-separated path into its tree.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> keys = new ArrayList<>();

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(database, String.join("/", keys) + "/" + path);
    }

    /** Stores value at this path, replacing what was there; null removes it. */
    public void setValue(Object value) {
        synchronized (database) {
            JsonObject node = database.root;
            for (String key : keys.subList(0, keys.size() - 1)) {
                JsonElement next = node.get(key);
                if (next == null || !next.isJsonObject()) {
                    next = new JsonObject();
                    node.add(key, next);
                }
                node = next.getAsJsonObject();
            }
            String last = keys.get(keys.size() - 1);
            if (value == null) {
                node.remove(last);
            } else {
                node.add(last, new Gson().toJsonTree(value));
            }
        }
    }

    /** Reads the value at this path once and hands it to the listener on the main thread. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        JsonElement found;
        synchronized (database) {
            found = database.root;
            for (String key : keys) {
                found = found != null && found.isJsonObject() ? found.getAsJsonObject().get(key) : null;
            }
            found = found == null ? null : found.deepCopy();
        }
        final DataSnapshot snapshot = new DataSnapshot(found);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }
}
