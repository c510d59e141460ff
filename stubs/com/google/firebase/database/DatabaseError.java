/*
 * Part of the in-process replacement for the Firebase Realtime Database (see FirebaseDatabase): a
 * failed read. The in-process tree never fails, so none is made.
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
