package com.google.firebase.database;

/**
 * Replacement for Firebase's value listener.
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
