/*
 * Replacement for a Firebase database error. The in-process database never refuses a read, so
 * nothing makes one here; the type is what ValueEventListener.onCancelled takes.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
