package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's FirebaseApp, which isn't served here: an app's context and the key its
 * stored state is kept under, the members the app's code calls.
 */
public class FirebaseApp {
    private final Context applicationContext;
    private final String name;

    public FirebaseApp(Context context, String name) {
        this.applicationContext = context.getApplicationContext();
        this.name = name;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getPersistenceKey() {
        return name;
    }
}
