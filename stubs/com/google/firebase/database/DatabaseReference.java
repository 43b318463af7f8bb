/*
 * Replacement for a Firebase database reference: a path into FirebaseDatabase's JSON tree.
 * Values are written through Gson and read back by a listener called on the main thread.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String childPath) {
        // No key check here, unlike Firebase, which throws on '.', '#', '$', '[' or ']'.
        return new DatabaseReference(database, path + "/" + childPath);
    }

    private String[] keys() {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }

    /** Stores value under this path, replacing what was there; null removes it. */
    public void setValue(Object value) {
        synchronized (database) {
            String[] keys = keys();
            JsonObject parent = database.root;
            for (int i = 0; i < keys.length - 1; i++) {
                JsonElement next = parent.get(keys[i]);
                if (next == null || !next.isJsonObject()) {
                    next = new JsonObject();
                    parent.add(keys[i], next);
                }
                parent = next.getAsJsonObject();
            }
            if (value == null) {
                parent.remove(keys[keys.length - 1]);
            } else {
                parent.add(keys[keys.length - 1], new Gson().toJsonTree(value));
            }
        }
    }

    /** Reads this path when the main thread gets to the callback, as a fetch from a server would. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JsonElement value;
                synchronized (database) {
                    value = database.root;
                    for (String key : keys()) {
                        value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(key) : null;
                    }
                    value = value == null ? null : value.deepCopy();
                }
                listener.onDataChange(new DataSnapshot(value));
            }
        });
    }
}
